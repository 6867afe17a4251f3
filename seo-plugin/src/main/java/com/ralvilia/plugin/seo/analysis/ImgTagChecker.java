/*
 * Walks the page's image elements once. It appends a Value entry holding each tag's markup and
 * tallies the tags whose src or alt attribute is absent or empty. After the loop it adds the total
 * count and the two tallies, and each tally is marked with its failure status only when it is
 * non-zero. These statuses go into the result only; no shared stats counter is incremented here.
 */
package com.ralvilia.plugin.seo.analysis;

import com.ralvilia.plugin.seo.checker.BaseChecker;
import com.ralvilia.plugin.seo.stats.CheckerResultProperty;
import com.ralvilia.plugin.seo.stats.Status;
import com.narrowteq.util.html.parser.HtmlData;
import com.narrowteq.util.html.parser.HtmlDataType;

import java.util.List;

import net.htmlparser.jericho.Element;

/**
 * Reports image tags only when the page has at least one, listing each tag and counting those with
 * an absent or empty "src" or "alt" attribute.
 */
public class ImgTagChecker extends BaseChecker {

    private static final String label = "Content - <img> Tags";

    @Override
    public void check(HtmlData data) {
        List<Element> images = data.getElementList(HtmlDataType.IMG);
        // An empty list returns before anything is added, so a page without images gets no
        // properties at all rather than a zero count.
        if (images.size()==0){
            return;
        } else {
            CheckerResultProperty value = new CheckerResultProperty("Value", Status.TITLE_VALUE);
            result.add(value);
            int missingRef = 0;
            int missingAlt = 0;
            for (Element el : images){
                // The Element's toString gives the tag's source text as it appeared in the page.
                value.addMessage(el.toString());
                String src = el.getAttributeValue("src");
                if (src == null || src.isEmpty()){
                    missingRef++;
                }
                String alt = el.getAttributeValue("alt");
                // Checked independently of src, so a tag lacking both is counted in both tallies.
                // For example, three tags where one has src="" and no alt give Missing ref 1 and
                // Missing alt 1.
                if (alt == null || alt.isEmpty()){
                    missingAlt++;
                }
            }
            result.add(new CheckerResultProperty("Number", String.valueOf(images.size()),Status.OK));
            if (missingRef > 0){
                result.add(new CheckerResultProperty("Missing ref", String.valueOf(missingRef),Status.CONTENT_IMG_MISSING_REF));
            } else {
                result.add(new CheckerResultProperty("Missing ref", String.valueOf(missingRef),Status.OK));
            }
            if (missingAlt > 0){
                result.add(new CheckerResultProperty("Missing alt", String.valueOf(missingAlt),Status.CONTENT_IMG_MISSING_ALT));
            } else {
                result.add(new CheckerResultProperty("Missing alt", String.valueOf(missingAlt),Status.OK));
            }
        }
    }
    
     @Override
    public void run() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getName() {
        return label;
    }

    @Override
    public String getDescription() {
        return "SEO analysis of the &lt;img&gt; tags in the page.";
    }
   
}
