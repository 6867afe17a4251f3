/*
 * Holds the plugin's icons and tooltip texts in static maps that loadResources fills. getIcon
 * falls back to a generic help icon while the icon cache is still null. getTooltip has no
 * fallback: it reads tooltipTexts directly, so loadResources must have run first. Tooltips are
 * keyed by TooltipKey.getKey() strings, not by the enum constants themselves.
 */
package com.ralvilia.plugin.license;

import com.ralvilia.app.util.ImageUtils;

import java.net.URL;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class SeoResources
{

	public static void loadResources()
	{
		// Icons load before tooltips, so an exception while loading an icon leaves tooltipTexts
		// unset.
		loadIcons();
		loadTooltips();
	}

	/**
	 * Null until loadIcons runs; getIcon checks this to choose the fallback icon.
	 */
	private static Map iconCache;
	/**
	 * Maps key strings to tooltip text, most of it HTML; null until loadTooltips runs.
	 */
	private static Map tooltipTexts;

	// Icons
	private static void loadIcons()
	{
		SeoIconType[] iconTypes = SeoIconType.values();
		// A new map replaces any earlier one, and it gets one entry per SeoIconType constant. The
		// paths start with "/", so getResource resolves them from the classpath root rather than
		// from this class's package.
		iconCache = new EnumMap<SeoIconType, Icon>(SeoIconType.class);
		for (SeoIconType type : iconTypes)
		{
			String path = type.getPath();
			URL res = SeoResources.class.getResource(path);
			iconCache.put(type, new ImageIcon(res));
		}
	}

	public static Icon getIcon(SeoIconType iconType)
	{
		if (iconCache == null)
		{
			// A new help icon is built on every call made before loading, so a component created
			// before loadResources keeps this icon.
			return new ImageIcon(ImageUtils.class.getResource("/help-icon.png"));
		}
		return (Icon) iconCache.get(iconType);
	}
	
	// Tooltips
	private static void loadTooltips()
	{
		// A fresh map is built on each call, so loading twice replaces the texts rather than
		// merging them. Texts starting with <html> are rendered as HTML by Swing.
		tooltipTexts = new HashMap<String, String>();
		tooltipTexts.put(TooltipKey.OVERALL_SHOW_ALL.getKey(), "<html>Display <font color='yellow'>All</font> SEO overall<br/> statistics.</html>");
		tooltipTexts.put(TooltipKey.OVERALL_SHOW_ERRORS.getKey(), "<html>Display <font color='yellow'>Only Error</font> SEO overall<br/> statistics.</html>");
		
		tooltipTexts.put(TooltipKey.OVERALL_EXPORT.getKey(), "<html>Export statistics to an external format.</html>");
		tooltipTexts.put(TooltipKey.OVERALL_EXPORT_PDF.getKey(), "<html>Export statistics to a PDF file.</html>");
				
		// SEO OVERALL STATISTICS (SP)
		tooltipTexts.put(TooltipKey.SEO_PROP_ERROR_CODES_CLIENT.getKey(), "Total number of links that <br/>returned a <font color='yellow'>4**</font> HTTP status code.");
		tooltipTexts.put(TooltipKey.SEO_PROP_ERROR_CODES_SERVER.getKey(), "Total number of links that <br/>returned a <font color='yellow'>5**</font> HTTP status code.");
		tooltipTexts.put(TooltipKey.SEO_PROP_REDIRECT_CODES.getKey(), "Total number of links that <br/>returned a <font color='yellow'>3**</font> HTTP status code.");
		tooltipTexts.put(TooltipKey.SEO_PROP_LINK_UNDERLINE_CHARS.getKey(), "Total number of links containing <br/>underline characters.");
		tooltipTexts.put(TooltipKey.SEO_PROP_UPPERCASE_CHARS.getKey(), "Total number of links containing <br/>upper-case characters.");
		tooltipTexts.put(TooltipKey.SEO_PROP_NON_ASCII_CHARS.getKey(), "Total number of links containing <br/>non-ASCII characters.");
		tooltipTexts.put(TooltipKey.SEO_PROP_TOO_LONG.getKey(), "Total number of links that <br/>have too many characters.");

		tooltipTexts.put(TooltipKey.SEO_PROP_TITLE_MISSING.getKey(), "Total number of pages that <br/>are missing the title.");
		tooltipTexts.put(TooltipKey.SEO_PROP_TITLE_MULTIPLE.getKey(), "Total number of pages that <br/>contain multiple titles.");
		tooltipTexts.put(TooltipKey.SEO_PROP_TITLE_TOO_LONG.getKey(), "Total number of pages that <br/>contain a title with too many characters.");
		tooltipTexts.put(TooltipKey.SEO_PROP_TITLE_TOO_SHORT.getKey(), "Total number of pages that <br/>contain a title with too few characters.");
		tooltipTexts.put(TooltipKey.SEO_PROP_TITLE_DUPLICATE.getKey(), "Total number of pages that <br/>share the same title.");
		tooltipTexts.put(TooltipKey.SEO_PROP_TITLE_H1.getKey(), "Total number of pages that contain <br/>an occurence of the title in a header tag.");
		
		tooltipTexts.put(TooltipKey.SEO_PROP_DESCRIPTION_MISSING.getKey(), "Total number of pages that are missing the meta description.");
		tooltipTexts.put(TooltipKey.SEO_PROP_DESCRIPTION_MULTIPLE.getKey(), "Total number of pages that contain <br/>multiple meta descriptions.");
		tooltipTexts.put(TooltipKey.SEO_PROP_DESCRIPTION_TOO_LONG.getKey(), "Total number of pages that contain <br/>a meta description with too many characters.");
		tooltipTexts.put(TooltipKey.SEO_PROP_DESCRIPTION_TOO_SHORT.getKey(), "Total number of pages that contain <br/>a meta description with too few characters.");		
	}
	
	public static String getTooltip(TooltipKey tooltipKey)
	{
		if (tooltipKey == null)
		{
			return "";
		}
		// A key with no registered text returns null, while a null key returns an empty string.
		return (String) tooltipTexts.get(tooltipKey.getKey());
	}
}
