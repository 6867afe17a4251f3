/*
 * Catalogues the kinds of SEO finding, each with a severity, a user message, a numeric code and a
 * tooltip key. Coded constants group by thousand: 2xxx link, 3xxx title, 4xxx meta description,
 * 5xxx H1 and 6xxx H2. Constants built by the shorter constructors keep code -1, which SeoSection
 * skips when building its path. getIcon picks and caches an icon from the severity, and
 * getPropertyLabel resolves the tooltip key through SeoResources.
 */
package com.ralvilia.plugin.seo;

import com.ralvilia.app.util.IconResources;
import com.ralvilia.app.util.ImageUtils;
import com.ralvilia.plugin.license.SeoResources;
import com.ralvilia.plugin.license.TooltipKey;

import javax.swing.Icon;

public enum SeoIssueType {

    /**
     * Built with severity and message only, so code stays -1 and property stays null, as for OK
     * and CUSTOM.
     */
    TITLE_VALUE(SeoSeverity.OK, ""),
    /**
     * Built from a tooltip key only, so severity and message stay null and code stays -1; a null
     * severity later gets the warning icon.
     */
    ERROR_CODES_CLIENT(TooltipKey.SEO_PROP_ERROR_CODES_CLIENT),
    ERROR_CODES_SERVER(TooltipKey.SEO_PROP_ERROR_CODES_SERVER),
    REDIRECT_CODES(TooltipKey.SEO_PROP_REDIRECT_CODES),
    OK(SeoSeverity.OK, ""),

    CUSTOM(SeoSeverity.WARNING, ""),
    /**
     * The limits named in these messages (115, 65, 15, 156, 40, 70 and 1 characters) are text
     * only; nothing in this type enforces them.
     */
    LINK_TOO_LONG(SeoSeverity.WARNING, "The link is too long (it exceeds 115 characters).",
            2001, TooltipKey.SEO_PROP_TOO_LONG),
    LINK_HAS_UNDERLINE(SeoSeverity.WARNING, "The link contains underline characters ('_').",
            2002, TooltipKey.SEO_PROP_LINK_UNDERLINE_CHARS),
    LINK_HAS_UPPERCASE(SeoSeverity.WARNING, "The link contains upper-case characters.",
            2003, TooltipKey.SEO_PROP_UPPERCASE_CHARS),
    LINK_HAS_NONASCII(SeoSeverity.WARNING, "The link contains non-ASCII characters.",
            2004, TooltipKey.SEO_PROP_NON_ASCII_CHARS),
    /**
     * Angle brackets are written as HTML entities so the tag names show as text when the message
     * is rendered as HTML.
     */
    TITLE_MISSING(SeoSeverity.WARNING, "Page does not contain a title (no &lt;title&gt; tag was found in the page).",
            3001, TooltipKey.SEO_PROP_TITLE_MISSING),
    TITLE_MULTIPLE(SeoSeverity.WARNING, "Page contains multiple titles (more &lt;title&gt; tags were found in the page).",
            3002, TooltipKey.SEO_PROP_TITLE_MULTIPLE),
    TITLE_TOO_LONG(SeoSeverity.WARNING, "Page title is too long (it exceeds 65 characters).",
            3003, TooltipKey.SEO_PROP_TITLE_TOO_LONG),
    TITLE_TOO_SHORT(SeoSeverity.WARNING, "Page title is too short (it does not exceed 15 characters).",
            3004, TooltipKey.SEO_PROP_TITLE_TOO_SHORT),
    TITLE_IS_DUPLICATE(SeoSeverity.WARNING, "Page title is associated with multiple pages.",
            3005, TooltipKey.SEO_PROP_TITLE_DUPLICATE),
    TITLE_H1(SeoSeverity.WARNING, "Page title was found also as a H1 value, in the page.",
            3006, TooltipKey.SEO_PROP_TITLE_H1),
    DESCRIPTION_MISSING(SeoSeverity.WARNING, "Page does not contain a meta description (no &lt;meta name='description'&gt; tag was found in the page).",
            4001, TooltipKey.SEO_PROP_DESCRIPTION_MISSING),
    DESCRIPTION_MULTIPLE(SeoSeverity.WARNING, "Page contains multiple meta descriptions (more &lt;meta name='description'&gt; tags were found in the page).",
            4002, TooltipKey.SEO_PROP_DESCRIPTION_MULTIPLE),
    DESCRIPTION_TOO_LONG(SeoSeverity.WARNING, "Page meta description is too long (it exceeds 156 characters)",
            4003, TooltipKey.SEO_PROP_DESCRIPTION_TOO_LONG),
    DESCRIPTION_TOO_SHORT(SeoSeverity.WARNING, "Page meta description is too short (it does not exceed 40 characters).",
            4004, TooltipKey.SEO_PROP_DESCRIPTION_TOO_SHORT),
    H1_MISSING(SeoSeverity.WARNING, "Page does not contain any H1 tags (no &lt;h1&gt; tag was found in the page).",
            5001, TooltipKey.SEO_PROP_TITLE_H1),
    H1_MULTIPLE(SeoSeverity.WARNING, "Page contains multiple titles (more &lt;h1&gt; tags were found in the page).",
            5002, TooltipKey.SEO_PROP_TITLE_H1),
    H1_TOO_LONG(SeoSeverity.WARNING, "H1 content is too long (it exceeds 70 characters)",
            5003, TooltipKey.SEO_PROP_TITLE_H1),
    H1_TOO_SHORT(SeoSeverity.WARNING, "H1 content is too short (it does not exceeds 1 character)",
            5004, TooltipKey.SEO_PROP_TITLE_H1),
    H2_MISSING(SeoSeverity.WARNING, "Page does not contain any H2 tags (no &lt;h2&gt; tag was found in the page).",
            6001, TooltipKey.SEO_PROP_TITLE_H1),
    H2_MULTIPLE(SeoSeverity.WARNING, "Page contains multiple titles (more &lt;h2&gt; tags were found in the page).",
            6002, TooltipKey.SEO_PROP_TITLE_H1),
    H2_TOO_LONG(SeoSeverity.WARNING, "H2 content is too long (it exceeds 70 characters)",
            6003, TooltipKey.SEO_PROP_TITLE_H1),
    H2_TOO_SHORT(SeoSeverity.WARNING, "H2 content is too short (it does not exceeds 1 character)",
            6004, TooltipKey.SEO_PROP_TITLE_H1);
    /**
     * Defaults to -1 before any constructor body runs, so only the four-argument constructor gives
     * a real code; the field is public and so also reachable directly.
     */
    public int code = -1;

    private SeoSeverity severity;
    private String message;
    /**
     * Filled by the first getIcon call and reused after that, per constant.
     */
    public Icon icon;
    /**
     * Null for constants built without a tooltip key.
     */
    private TooltipKey property;

    private SeoIssueType() {
    }

    /**
     * Only constructor that sets all four fields; used by every constant with a numeric code.
     */
    private SeoIssueType(SeoSeverity severity, String message, int code, TooltipKey property) {
        this.code = code;
        this.severity = severity;
        this.message = message;
        this.property = property;
    }

    private SeoIssueType(SeoSeverity severity, String message) {
        this.severity = severity;
        this.message = message;
    }

    private SeoIssueType(TooltipKey property) {
        this.property = property;
    }

    public SeoSeverity getSeverity() {
        return severity;
    }

    public String getMessage() {
        return message;
    }

    // Lazily loaded; OK severities get the OK icon, all others the warning icon
    public Icon getIcon() {

        if (icon == null) {
            // Calling equals on SeoSeverity.OK keeps a null severity from throwing; anything but
            // OK, including null, gets the warning icon.
            if (SeoSeverity.OK.equals(severity)) {
                icon = ImageUtils.loadIcon(IconResources.OK_ICON);
            } else {
                icon = ImageUtils.loadIcon(IconResources.WARNING_ICON);
            }
        }

        return icon;
    }

    public int getCode() {
        return code;
    }

    public String getPropertyLabel() {
        // Passes the key straight on, so constants without a key pass null.
        return SeoResources.getTooltip(property);
    }
}
