/*
 * Catalogues the outcomes of SEO checks on a page as enum constants. Each constant pairs a
 * severity from StatusType with an HTML-escaped message, a numeric code and a tooltip key. Codes
 * are grouped by thousands per checked element: 2xxx link, 3xxx title, 4xxx meta description, 5xxx
 * H1, 6xxx H2 and 7xxx content images. Constructors fill only some fields, so constants built with
 * fewer arguments keep nulls and a code of -1. The display icon is chosen from the type on first
 * request and cached on the constant.
 */
package com.ralvilia.plugin.seo.stats;

import com.app.base.ui.IconKey;
import com.app.base.ui.IconLoader;
import com.ralvilia.plugin.seo.SeoUiResources;
import com.ralvilia.plugin.seo.TooltipKey;

import javax.swing.Icon;

public enum Status {

	/**
	 * TITLE_VALUE, OK and CUSTOM use the two-argument constructor, so they carry no tooltip key
	 * and their code stays -1.
	 */
	TITLE_VALUE(StatusType.OK, ""),
	/**
	 * These three constants have only a tooltip key: their type and message are null and their
	 * code is -1.
	 */
	ERROR_CODES_CLIENT(TooltipKey.SEO_PROP_ERROR_CODES_CLIENT),
	ERROR_CODES_SERVER(TooltipKey.SEO_PROP_ERROR_CODES_SERVER),
	REDIRECT_CODES(TooltipKey.SEO_PROP_REDIRECT_CODES),
	OK(StatusType.OK, ""), CUSTOM(StatusType.WARNING, ""),
	LINK_TOO_LONG(StatusType.WARNING, "The link is too long (it exceeds 115 characters).", 2001,
			TooltipKey.SEO_PROP_TOO_LONG),
	LINK_HAS_UNDERLINE(StatusType.WARNING, "The link contains underline characters ('_').", 2002,
			TooltipKey.SEO_PROP_LINK_UNDERLINE_CHARS),
	LINK_HAS_UPPERCASE(StatusType.WARNING, "The link contains upper-case characters.", 2003,
			TooltipKey.SEO_PROP_UPPERCASE_CHARS),
	LINK_HAS_NONASCII(StatusType.WARNING, "The link contains non-ASCII characters.", 2004,
			TooltipKey.SEO_PROP_NON_ASCII_CHARS),
	/**
	 * LINK_PROTOCOL has a code but a null tooltip key and an empty message.
	 */
	LINK_PROTOCOL(StatusType.OK, "", 2005, null),
	/**
	 * Messages escape angle brackets as HTML entities, so they are meant to be shown in
	 * HTML-rendered text.
	 */
	TITLE_MISSING(StatusType.WARNING, "Page does not contain a title (no &lt;title&gt; tag was found in the page).",
			3001, TooltipKey.SEO_PROP_TITLE_MISSING),
	TITLE_MULTIPLE(StatusType.WARNING,
			"Page contains multiple titles (more &lt;title&gt; tags were found in the page).", 3002,
			TooltipKey.SEO_PROP_TITLE_MULTIPLE),
	TITLE_TOO_LONG(StatusType.WARNING, "Page title is too long (it exceeds 65 characters).", 3003,
			TooltipKey.SEO_PROP_TITLE_TOO_LONG),
	TITLE_TOO_SHORT(StatusType.WARNING, "Page title is too short (it does not exceed 15 characters).", 3004,
			TooltipKey.SEO_PROP_TITLE_TOO_SHORT),
	TITLE_IS_DUPLICATE(StatusType.WARNING, "Page title is associated with multiple pages.", 3005,
			TooltipKey.SEO_PROP_TITLE_DUPLICATE),
	TITLE_H1(StatusType.WARNING, "Page title was found also as a H1 value, in the page.", 3006,
			TooltipKey.SEO_PROP_TITLE_H1),
	DESCRIPTION_MISSING(StatusType.WARNING,
			"Page does not contain a meta description (no &lt;meta name='description'&gt; tag was found in the page).",
			4001, TooltipKey.SEO_PROP_DESCRIPTION_MISSING),
	DESCRIPTION_MULTIPLE(StatusType.WARNING,
			"Page contains multiple meta descriptions (more &lt;meta name='description'&gt; tags were found in the page).",
			4002, TooltipKey.SEO_PROP_DESCRIPTION_MULTIPLE),
	DESCRIPTION_TOO_LONG(StatusType.WARNING, "Page meta description is too long (it exceeds 156 characters)", 4003,
			TooltipKey.SEO_PROP_DESCRIPTION_TOO_LONG),
	DESCRIPTION_TOO_SHORT(StatusType.WARNING,
			"Page meta description is too short (it does not exceed 40 characters).", 4004,
			TooltipKey.SEO_PROP_DESCRIPTION_TOO_SHORT),
	H1_MISSING(StatusType.WARNING, "Page does not contain any H1 tags (no &lt;h1&gt; tag was found in the page).", 5001,
			TooltipKey.SEO_PROP_TITLE_H1),
	H1_MULTIPLE(StatusType.WARNING, "Page contains multiple titles (more &lt;h1&gt; tags were found in the page).",
			5002, TooltipKey.SEO_PROP_TITLE_H1),
	H1_TOO_LONG(StatusType.WARNING, "H1 content is too long (it exceeds 70 characters)", 5003,
			TooltipKey.SEO_PROP_TITLE_H1),
	H1_TOO_SHORT(StatusType.WARNING, "H1 content is too short (it does not exceeds 1 character)", 5004,
			TooltipKey.SEO_PROP_TITLE_H1),
	H2_MISSING(StatusType.WARNING, "Page does not contain any H2 tags (no &lt;h2&gt; tag was found in the page).", 6001,
			TooltipKey.SEO_PROP_TITLE_H1),
	H2_MULTIPLE(StatusType.WARNING, "Page contains multiple titles (more &lt;h2&gt; tags were found in the page).",
			6002, TooltipKey.SEO_PROP_TITLE_H1),
	H2_TOO_LONG(StatusType.WARNING, "H2 content is too long (it exceeds 70 characters)", 6003,
			TooltipKey.SEO_PROP_TITLE_H1),
	H2_TOO_SHORT(StatusType.WARNING, "H2 content is too short (it does not exceeds 1 character)", 6004,
			TooltipKey.SEO_PROP_TITLE_H1),

	CONTENT_IMG_MISSING_REF(StatusType.WARNING, "&lt;img&gt tag is missing the 'src' attribute.", 7011,
			TooltipKey.SEO_PROP_TITLE_H1),
	CONTENT_IMG_MISSING_ALT(StatusType.WARNING, "&lt;img&gt tag is missing the 'alt' attribute.", 7012,
			TooltipKey.SEO_PROP_TITLE_H1);

	private StatusType type;
	private String message;
	private TooltipKey description;
	/**
	 * Stays -1 for every constant not built with the four-argument constructor. It is public and
	 * non-final, so a write from any caller changes it for every user of the constant.
	 */
	public int code = -1;

	Status() {
	}

	Status(TooltipKey description) {
		this.description = description;
	}

	Status(StatusType type, String message, int code, TooltipKey description) {
		this.code = code;
		this.type = type;
		this.message = message;
		this.description = description;
	}

	Status(StatusType type, String message) {
		this.type = type;
		this.message = message;
	}

	public StatusType getType() {
		return type;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Cache for getIcon. Each enum constant is a single shared instance, so one loaded icon serves
	 * every place the status is shown.
	 */
	public Icon icon;

	// Loaded lazily: OK statuses get the OK icon, all others the warning icon.
	public Icon getIcon() {
		if (icon == null) {
			// A null type, as on the tooltip-only constants, fails this test and gets the warning
			// icon.
			if (StatusType.OK.equals(this.type)) {
				icon = IconLoader.getIcon(IconKey.STATUS_OK);
			} else {
				icon = IconLoader.getIcon(IconKey.STATUS_WARNING);
			}
		}
		return icon;
	}

	/**
	 * Returns -1 for statuses without a catalogue code, such as OK or REDIRECT_CODES.
	 */
	public int getCode() {
		return code;
	}

	/**
	 * Resolves the tooltip text at call time from the stored key; for TITLE_VALUE, OK, CUSTOM and
	 * LINK_PROTOCOL that key is null.
	 */
	public String getDescription() {
		return SeoUiResources.getTooltip(description);
	}
}
