/*
 * Fixed string keys for tooltips, grouped into overall controls, overall SEO statistics, and title
 * and description properties. Each constant stores the string passed to its constructor, and
 * getKey returns that string.
 */
package com.ralvilia.plugin.license;

public enum TooltipKey
{
	// Overall
	OVERALL_SHOW_ALL("overall.show.all"),
	OVERALL_SHOW_ERRORS("overall.show.errors"),
	
	OVERALL_EXPORT("overall.export"),
	OVERALL_EXPORT_PDF("overall.export.pdf"),
	
	// SEO Overall Stats
	SEO_PROP_ERROR_CODES_CLIENT("overall.sp.erc"),
	SEO_PROP_ERROR_CODES_SERVER("overall.sp.ers"),
	SEO_PROP_REDIRECT_CODES("overall.sp.rc"),
	SEO_PROP_LINK_UNDERLINE_CHARS("overall.sp.lulc"),
	SEO_PROP_UPPERCASE_CHARS("overall.sp.lucc"),
	SEO_PROP_NON_ASCII_CHARS("overall.sp.nac"),
	SEO_PROP_TOO_LONG("overall.sp.2l"),
	SEO_PROP_TITLE_MISSING("overall.sp.title.missing"),
	SEO_PROP_TITLE_MULTIPLE("overall.sp.title.multiple"),
	SEO_PROP_TITLE_TOO_LONG("overall.sp.title.2l"),
	SEO_PROP_TITLE_TOO_SHORT("overall.sp.title.2s"),
	SEO_PROP_TITLE_DUPLICATE("overall.sp.title.2"),
	SEO_PROP_TITLE_H1("overall.sp.title.h1"),

	SEO_PROP_DESCRIPTION_MISSING("overall.sp.md.missing"),
	SEO_PROP_DESCRIPTION_MULTIPLE("overall.sp.md.multiple"),
	SEO_PROP_DESCRIPTION_TOO_LONG("overall.sp.md.2l"),
	SEO_PROP_DESCRIPTION_TOO_SHORT("overall.sp.md.2s");
	
	/**
	 * Set once in the constructor. Every constant carries a different string, so a key identifies
	 * exactly one constant.
	 */
	private final String key;

	private TooltipKey(String k)
	{
		this.key = k;
	}

	public String getKey()
	{
		return key;
	}
}
