/*
 * Grades the page's own URI. check passes it to checkUri, which adds the URL as the Value entry,
 * counts its upper-cased scheme in the shared protocol stats and grades its length. It then calls
 * run to add default "No" entries for the three character checks before scanning the characters. A
 * hit in the scan adds a "Yes" entry with a failure status under the same name.
 */
package com.ralvilia.plugin.seo.analysis;

import com.ralvilia.plugin.seo.checker.BaseChecker;
import com.ralvilia.plugin.seo.stats.CheckerResultProperty;
import com.ralvilia.plugin.seo.stats.Status;
import com.narrowteq.util.UrlUtils;
import com.narrowteq.util.html.parser.HtmlData;

import java.net.MalformedURLException;
import java.net.URI;

public class LinkChecker extends BaseChecker {

    private static final String label = "Link";
    
    /**
     * Called by checkUri right before the character scan, so each of the three names always has an
     * OK "No" entry, even when the scan later adds a "Yes" entry.
     */
    @Override
    public void run() {
        result.add(new CheckerResultProperty("Underline chars",Status.OK,"No"));
        result.add(new CheckerResultProperty("Uppercase chars",Status.OK,"No"));
        result.add(new CheckerResultProperty("Non-ASCII chars",Status.OK,"No"));
    }

    @Override
    public void check(HtmlData data) {
        checkUri(data.getUri());
    }
    
    @Override
    public String getName() {
        return label;
    }

    @Override
    public String getDescription() {
        return "SEO analysis of the page link.";
    }
    
    /**
     * Records the link, its protocol and length, and flags underscores,
     * uppercase and non-ASCII characters (each at most once).
     * @param uri 
     */
    private void checkUri(URI uri){
        try {
            // When toURL throws MalformedURLException, only the Value entry is skipped; the
            // remaining checks still run.
            result.add(new CheckerResultProperty("Value",Status.TITLE_VALUE,uri.toURL()));
        } catch (MalformedURLException ex) {}
        // toString keeps non-ASCII characters as written, unlike toASCIIString, so the scan below
        // can see them.
        String uriString = uri.toString();
        recordProtocol(uri);
        char[] chars = uriString.toCharArray();
        checkLength(chars.length);
        run();
        boolean underlines = false;
        boolean uppercase = false;
        boolean nonAscii = false;
        for (char curChar : chars){
            // Once all three flags are set, no further character can add an entry, so the scan
            // stops early.
            if (underlines && uppercase && nonAscii){
                break;
            }
            // The else-if chain lets each character count toward one category only. For example,
            // "My_Page" flags uppercase at 'M' and then underline at '_'.
            if (!underlines && curChar == '_'){
                addProperty("Underline chars", "Yes", Status.LINK_HAS_UNDERLINE);
                underlines = true;
            } else if (!uppercase && curChar >= 'A' && curChar <= 'Z'){
                addProperty("Uppercase chars", "Yes", Status.LINK_HAS_UPPERCASE);
                uppercase = true;
            } else if (!nonAscii && curChar > 127){
                addProperty("Non-ASCII chars", "Yes", Status.LINK_HAS_NONASCII);
                nonAscii = true;
            }
        }
    }
    
    private void checkLength(int length){
        Status status = Status.OK;
        // 115 characters is still OK and 116 gives LINK_TOO_LONG. This status is recorded only in
        // the result, not in the stats.
        if (length > 115){
            status = Status.LINK_TOO_LONG;
        } 
        addProperty("Length", ""+length+" characters",status);
    }
    
    private void recordProtocol(URI uri){
        String protocol = UrlUtils.getUriSchema(uri).toUpperCase();
        stats.incrementProtocol(protocol);
    }
    
}
