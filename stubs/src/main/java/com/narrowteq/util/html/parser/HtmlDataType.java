// Stand-in for the host program's kinds of data taken from a page.
package com.narrowteq.util.html.parser;

public enum HtmlDataType {
    TITLE, META_DESCRIPTION, H1, H2, IMG
}
