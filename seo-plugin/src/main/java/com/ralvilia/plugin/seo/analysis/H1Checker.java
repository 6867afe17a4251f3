/*
 * Grades a page's H1 headings. check pulls the H1 text list from the parsed page and appends, in a
 * fixed order, a Value entry listing every heading, then the presence, multiplicity and length
 * verdicts, all to the inherited result. Each failing verdict is also counted once in the shared
 * stats under its status. Only the first heading's text is measured for length, so later headings
 * affect only the multiplicity verdict.
 */
package com.ralvilia.plugin.seo.analysis;

import com.ralvilia.plugin.seo.checker.BaseChecker;
import com.ralvilia.plugin.seo.stats.CheckerResultProperty;
import com.ralvilia.plugin.seo.stats.Status;
import com.narrowteq.util.html.parser.HtmlData;
import com.narrowteq.util.html.parser.HtmlDataType;

import java.util.List;

public class H1Checker extends BaseChecker{
    
    private static final String label = "H1 Tags";

    @Override
    public void check(HtmlData data){
        List<String> headers = data.getStringList(HtmlDataType.H1);
        // Defaults to the empty string so checkLength always has text to measure. A page with no
        // H1 therefore scores 0 characters and is counted as too short as well as missing.
        String headerValue = "";
        if (headers != null && headers.size() > 0){
            headerValue = headers.get(0);
        }
        addValueProperty(headers);
        checkPresent(headers);
        checkMultiple(headers);
        checkLength(headerValue);
    }

    private void addValueProperty(List<String> headers) {
        CheckerResultProperty value = new CheckerResultProperty("Value", Status.TITLE_VALUE);
        result.add(value);
        value.setMessages(headers);
    }

    private void checkPresent(List<String> headers) {
        if (headers == null || headers.isEmpty()){
            result.add(new CheckerResultProperty("Is Present","No", Status.H1_MISSING));
            stats.increment(Status.H1_MISSING);
        } else {
            result.add(new CheckerResultProperty("Is Present","Yes", Status.OK));
        }
    }

    private void checkMultiple(List<String> headers) {
        // A null list and an empty list both end up as "No", since a size of 0 is not above 1.
        if (headers == null){
            result.add(new CheckerResultProperty("Is Multiple","No", Status.OK));
        } else if (headers.size()>1){
            result.add((new CheckerResultProperty("Is Multiple","Yes - "+headers.size() + " occurences", Status.H1_MULTIPLE)));
            stats.increment(Status.H1_MULTIPLE);
        } else {
            result.add(new CheckerResultProperty("Is Multiple","No", Status.OK));
        }
    }

    private void checkLength(String headerValue) {
        Status h1Status;
        int length = headerValue.length();
        // The OK range is 1 to 65 characters. For example, 66 characters gives H1_TOO_LONG and 0
        // gives H1_TOO_SHORT.
        if (length > 65){
            h1Status = Status.H1_TOO_LONG;
            stats.increment(Status.H1_TOO_LONG);
        } else if (length < 1){
            h1Status = Status.H1_TOO_SHORT;
            stats.increment(Status.H1_TOO_SHORT);
        } else {
            h1Status = Status.OK;
        }
        String messageString = length+" characters";
        result.add(new CheckerResultProperty("Length",messageString, h1Status));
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
        return "SEO analysis of the H1 tags in the page.";
    }
   
}
