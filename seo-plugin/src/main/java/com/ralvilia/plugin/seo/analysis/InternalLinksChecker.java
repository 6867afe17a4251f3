/*
 * Names an "Internal Links" section for the checker framework through a label and a description;
 * its check and run hooks add no properties or counters of their own.
 */
package com.ralvilia.plugin.seo.analysis;

import com.ralvilia.plugin.seo.checker.BaseChecker;
import com.narrowteq.util.html.parser.HtmlData;

public class InternalLinksChecker extends BaseChecker{
    
    private static final String label = "Internal Links";

    @Override
    public void run() {
        //TODO: Implement
    }

    @Override
    public String getDescription() {
        return "SEO analysis of the internal links specified in this page.";
    }

    @Override
    public void check(HtmlData data) {
        //TODO: Implement
    }
    
    @Override
    public String getName() {
        return label;
    }
}
