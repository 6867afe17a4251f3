// Stand-in for the host program's page data extractor, on Jericho.
package com.narrowteq.util.html.parser;

import java.net.URI;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.HTMLElementName;
import net.htmlparser.jericho.Source;

public class HtmlDataExtractor {

    private final HtmlData data;
    private Source source;

    public HtmlDataExtractor(URI uri) {
        data = new HtmlData(uri);
    }

    public void setSource(Source source) {
        this.source = source;
    }

    /** Without a source the data keeps its empty lists. */
    public void process() {
        if (source == null) {
            return;
        }
        addTexts(HTMLElementName.TITLE, HtmlDataType.TITLE);
        addTexts(HTMLElementName.H1, HtmlDataType.H1);
        addTexts(HTMLElementName.H2, HtmlDataType.H2);
        for (Element meta : source.getAllElements(HTMLElementName.META)) {
            String content = meta.getAttributeValue("content");
            if ("description".equalsIgnoreCase(meta.getAttributeValue("name")) && content != null) {
                data.add(HtmlDataType.META_DESCRIPTION, content);
            }
        }
        for (Element img : source.getAllElements(HTMLElementName.IMG)) {
            data.add(HtmlDataType.IMG, img);
        }
    }

    private void addTexts(String element, HtmlDataType type) {
        for (Element e : source.getAllElements(element)) {
            data.add(type, e.getTextExtractor().toString());
        }
    }

    public HtmlData getHtmlData() {
        return data;
    }
}
