/*
 * Grades a page's title. check takes the title texts from the parsed page and appends a Value
 * entry, then the presence, multiplicity and length verdicts, and finally a check of whether the
 * first title matches an H1 heading. Each failing verdict is also counted in the shared stats.
 * Only the first title is measured and compared, and a missing title is graded as an empty string.
 */
package com.ralvilia.plugin.seo.analysis;

import com.ralvilia.plugin.seo.checker.BaseChecker;
import com.ralvilia.plugin.seo.stats.CheckerResultProperty;
import com.ralvilia.plugin.seo.stats.Status;
import com.narrowteq.util.html.parser.HtmlData;
import com.narrowteq.util.html.parser.HtmlDataType;

import java.util.List;

public class PageTitleChecker extends BaseChecker{
    
    private static final String label = "Page Title";

    @Override
    public void run() {
        //TODO: Implement        
    }

    @Override
    public void check(HtmlData data){
        List<String> titles = data.getStringList(HtmlDataType.TITLE);
        // The empty default makes a missing title also count as too short, since 0 is under the
        // 15-character minimum.
        String title = "";
        if (titles != null && titles.size() > 0){
            title = titles.get(0);
        }
        addValueProperty(titles);
        checkPresent(titles);
        checkMultiple(titles);
        checkLength(title);
        checkH1Occurrence(title,data);
    }

    private void addValueProperty(List<String> titles) {
        CheckerResultProperty value = new CheckerResultProperty("Value", Status.TITLE_VALUE);
        result.add(value);
        value.setMessages(titles);
    }
    
    private void checkLength(String title){
        Status titleStatus;
        int length = title.length();
        // The OK range is 15 to 65 characters. For example, a 14-character title gives
        // TITLE_TOO_SHORT and a 66-character one gives TITLE_TOO_LONG.
        if (length > 65){
            titleStatus = Status.TITLE_TOO_LONG;
            stats.increment(Status.TITLE_TOO_LONG);
        } else if (length < 15){
            titleStatus = Status.TITLE_TOO_SHORT;
            stats.increment(Status.TITLE_TOO_SHORT);
        } else {
            titleStatus = Status.OK;
        }
        String messageString = length+" characters";
        result.add(new CheckerResultProperty("Length",messageString, titleStatus));
    }
    
    private void checkPresent(List<String> titles){
        if (titles == null || titles.isEmpty()){
            result.add(new CheckerResultProperty("Is Present","No", Status.TITLE_MISSING));
            stats.increment(Status.TITLE_MISSING);
        } else {
            result.add(new CheckerResultProperty("Is Present","Yes", Status.OK));
        }
    }

    private void checkMultiple(List<String> titles){
        if (titles == null){
            result.add(new CheckerResultProperty("Is Multiple","No", Status.OK));
        } else if (titles.size()>1){
            result.add((new CheckerResultProperty("Is Multiple","Yes", Status.TITLE_MULTIPLE)));
            stats.increment(Status.TITLE_MULTIPLE);
        } else {
            result.add(new CheckerResultProperty("Is Multiple","No", Status.OK));
        }
    }
    
    private void checkH1Occurrence(String title, HtmlData data){
        // A "No" entry is always added first. A match adds a second "H1 Occurence" entry marked
        // TITLE_H1 rather than replacing the first.
        result.add(new CheckerResultProperty("H1 Occurence","No", Status.OK));
        List<String> h1tags = data.getStringList(HtmlDataType.H1);
        if (h1tags == null || h1tags.isEmpty()){
           //No H1 tags to parse
        } else if (h1tags.contains(title)){
            result.add(new CheckerResultProperty("H1 Occurence","Yes", Status.TITLE_H1));
            stats.increment(Status.TITLE_H1);
        }
    }

    @Override
    public String getName() {
        return label;
    }

    @Override
    public String getDescription() {
        return "SEO analysis of the page link.";
    }
}
