/*
 * Grades a page's H2 headings in the same sequence as the H1 check: a Value entry with all
 * headings, then the presence, multiplicity and length verdicts, all added to the inherited
 * result. Each failure is also counted in the shared stats. Unlike the H1 check, a missing heading
 * is not also reported as too short, because the length verdict depends on the presence flag.
 */
package com.ralvilia.plugin.seo.analysis;

import com.ralvilia.plugin.seo.checker.BaseChecker;
import com.ralvilia.plugin.seo.stats.CheckerResultProperty;
import com.ralvilia.plugin.seo.stats.Status;
import com.narrowteq.util.html.parser.HtmlData;
import com.narrowteq.util.html.parser.HtmlDataType;

import java.util.List;

public class H2Checker extends BaseChecker{
    
        private static final String label = "H2 Tags";
        /**
         * Written by checkPresent and read by checkLength within the same check call, so
         * checkPresent must run first. The value is overwritten on each call.
         */
        private boolean present = false;
        
    @Override
    public void check(HtmlData data){
        List<String> headers = data.getStringList(HtmlDataType.H2);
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
            result.add(new CheckerResultProperty("Is Present","No", Status.H2_MISSING));
            stats.increment(Status.H2_MISSING);
            present = false;
        } else {
            present = true;
            result.add(new CheckerResultProperty("Is Present","Yes", Status.OK));
        }
    }

    private void checkMultiple(List<String> headers) {
        if (headers == null){
            result.add(new CheckerResultProperty("Is Multiple","No", Status.OK));
        } else if (headers.size()>1){
            // The message here is a bare "Yes", with no occurrence count.
            result.add((new CheckerResultProperty("Is Multiple","Yes", Status.H2_MULTIPLE)));
            stats.increment(Status.H2_MULTIPLE);
        } else {
            result.add(new CheckerResultProperty("Is Multiple","No", Status.OK));
        }
    }

    private void checkLength(String headerValue) {
        Status h2Status;
        int length = headerValue.length();
        // When no heading exists, the reported length is 0 characters but the status stays OK. The
        // too-short branch below is reached only when the first heading is an empty string.
        if (present){
            if (length > 65){
                h2Status = Status.H2_TOO_LONG;
                stats.increment(Status.H2_TOO_LONG);
            } else if (length < 1){
                h2Status = Status.H2_TOO_SHORT;
                stats.increment(Status.H2_TOO_SHORT);
            } else {
                h2Status = Status.OK;
            }
        } else {
            h2Status = Status.OK;
        }
        String messageString = length+" characters";
        result.add(new CheckerResultProperty("Length",messageString, h2Status));
    }
    
    @Override
    public void run() {
    }

    @Override
    public String getName() {
        return label;
    }

    @Override
    public String getDescription() {
        return "SEO analysis of the H2 tags in the page.";
    }
   
}
