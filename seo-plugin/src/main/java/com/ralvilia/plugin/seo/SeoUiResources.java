/*
 * Keeps static icons for each IconResource and tooltip texts keyed by TooltipKey key strings.
 * initialize has to run first; the plugin calls it from init. Before that, getIcon returns a
 * generic help icon and getTooltip throws NullPointerException for any non-null key, because the
 * tooltip map is still null.
 */
package com.ralvilia.plugin.seo;

import com.app.base.resources.Resources;

import java.net.URL;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class SeoUiResources {

  /**
   * EnumMap filled by loadIcons; null until initialize runs.
   */
  private static Map icons;
  /**
   * Keyed by the key string, not by the enum constant.
   */
  private static Map tooltips;


  public static void initialize() {
    loadIcons();
    loadTooltips();
  }

  private static void loadIcons() {
    IconResource[] iconResources = IconResource.values();
    icons = new EnumMap(IconResource.class);

    for (IconResource iconResource : iconResources) {
      String path = iconResource.getPath();
      // getResource returns null for a missing file, and ImageIcon(URL) dereferences it, so one
      // missing icon makes initialize throw.
      URL url = SeoUiResources.class.getResource(path);
      icons.put(iconResource, new ImageIcon(url));
    }
  }

  public static Icon getIcon(IconResource icon) {
    if (icons == null) {
      // The fallback icon is loaded anew on every call while icons is null.
      return new ImageIcon(Resources.class.getResource("/help-icon.png"));
    }

    return (Icon) icons.get(icon);
  }

  private static void loadTooltips() {
    tooltips = new HashMap();
    // One entry for each of the 21 TooltipKey constants, so getTooltip finds a text for every
    // constant.
    tooltips.put(TooltipKey.OVERALL_SHOW_ALL.getKey(), "<html>Display <font color='yellow'>All</font> SEO overall<br/> statistics.</html>");
    tooltips.put(TooltipKey.OVERALL_SHOW_ERRORS.getKey(), "<html>Display <font color='yellow'>Only Error</font> SEO overall<br/> statistics.</html>");
    tooltips.put(TooltipKey.OVERALL_EXPORT.getKey(), "<html>Export statistics to an external format.</html>");
    tooltips.put(TooltipKey.OVERALL_EXPORT_PDF.getKey(), "<html>Export statistics to a PDF file.</html>");
    tooltips.put(TooltipKey.SEO_PROP_ERROR_CODES_CLIENT.getKey(), "Total number of links that <br/>returned a <font color='yellow'>4**</font> HTTP status code.");
    tooltips.put(TooltipKey.SEO_PROP_ERROR_CODES_SERVER.getKey(), "Total number of links that <br/>returned a <font color='yellow'>5**</font> HTTP status code.");
    tooltips.put(TooltipKey.SEO_PROP_REDIRECT_CODES.getKey(), "Total number of links that <br/>returned a <font color='yellow'>3**</font> HTTP status code.");
    tooltips.put(TooltipKey.SEO_PROP_LINK_UNDERLINE_CHARS.getKey(), "Total number of links containing <br/>underline characters.");
    tooltips.put(TooltipKey.SEO_PROP_UPPERCASE_CHARS.getKey(), "Total number of links containing <br/>upper-case characters.");
    tooltips.put(TooltipKey.SEO_PROP_NON_ASCII_CHARS.getKey(), "Total number of links containing <br/>non-ASCII characters.");
    tooltips.put(TooltipKey.SEO_PROP_TOO_LONG.getKey(), "Total number of links that <br/>have too many characters.");

    tooltips.put(TooltipKey.SEO_PROP_TITLE_MISSING.getKey(), "Total number of pages that <br/>are missing the title.");
    tooltips.put(TooltipKey.SEO_PROP_TITLE_MULTIPLE.getKey(), "Total number of pages that <br/>contain multiple titles.");
    tooltips.put(TooltipKey.SEO_PROP_TITLE_TOO_LONG.getKey(), "Total number of pages that <br/>contain a title with too many characters.");
    tooltips.put(TooltipKey.SEO_PROP_TITLE_TOO_SHORT.getKey(), "Total number of pages that <br/>contain a title with too few characters.");
    tooltips.put(TooltipKey.SEO_PROP_TITLE_DUPLICATE.getKey(), "Total number of pages that <br/>share the same title.");
    tooltips.put(TooltipKey.SEO_PROP_TITLE_H1.getKey(), "Total number of pages that contain <br/>an occurence of the title in a header tag.");

    tooltips.put(TooltipKey.SEO_PROP_DESCRIPTION_MISSING.getKey(), "Total number of pages that are missing the meta description.");
    tooltips.put(TooltipKey.SEO_PROP_DESCRIPTION_MULTIPLE.getKey(), "Total number of pages that contain <br/>multiple meta descriptions.");
    tooltips.put(TooltipKey.SEO_PROP_DESCRIPTION_TOO_LONG.getKey(), "Total number of pages that contain <br/>a meta description with too many characters.");
    tooltips.put(TooltipKey.SEO_PROP_DESCRIPTION_TOO_SHORT.getKey(), "Total number of pages that contain <br/>a meta description with too few characters.");
  }

  public static String getTooltip(TooltipKey key) {
    // A null key yields an empty string instead of a lookup.
    if (key == null) {
      return "";
    }

    return (String) tooltips.get(key.getKey());
  }

}
