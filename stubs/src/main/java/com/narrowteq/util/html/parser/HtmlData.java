// Stand-in for the host program's data taken from one page; lists are empty, never null.
package com.narrowteq.util.html.parser;

import java.net.URI;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.htmlparser.jericho.Element;

public class HtmlData {

    private final URI uri;
    private final Map<HtmlDataType, List> lists = new EnumMap<HtmlDataType, List>(HtmlDataType.class);

    public HtmlData(URI uri) {
        this.uri = uri;
        for (HtmlDataType type : HtmlDataType.values()) {
            lists.put(type, new ArrayList());
        }
    }

    public URI getUri() {
        return uri;
    }

    public List<String> getStringList(HtmlDataType type) {
        return lists.get(type);
    }

    public List<Element> getElementList(HtmlDataType type) {
        return lists.get(type);
    }

    void add(HtmlDataType type, Object value) {
        lists.get(type).add(value);
    }
}
