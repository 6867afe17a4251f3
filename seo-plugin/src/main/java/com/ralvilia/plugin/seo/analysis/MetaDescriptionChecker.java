/*
 * Grades a page's meta description. check takes the description texts from the parsed page and
 * appends, in order, a Value entry with all of them, then the presence, multiplicity and length
 * verdicts, all to the inherited result. Each failing verdict is counted once in the shared stats.
 * Only the first description is measured.
 */
package com.ralvilia.plugin.seo.analysis;

import com.ralvilia.plugin.seo.checker.BaseChecker;
import com.ralvilia.plugin.seo.stats.CheckerResultProperty;
import com.ralvilia.plugin.seo.stats.Status;
import com.narrowteq.util.html.parser.HtmlData;
import com.narrowteq.util.html.parser.HtmlDataType;

import java.util.List;

public class MetaDescriptionChecker extends BaseChecker{
    
    private static final String label = "Meta Description";

    @Override
    public void run() {
        
    }

    @Override
    public void check(HtmlData data) {
        List<String> meta = data.getStringList(HtmlDataType.META_DESCRIPTION);
        // With no description this stays empty, so a missing tag is counted both as missing and as
        // too short.
        String metaValue = "";
        if (meta != null && meta.size() > 0){
            metaValue = meta.get(0);
        }
        addValueProperty(meta);
        checkPresent(meta);
        checkMultiple(meta);
        checkLength(metaValue);
    }

    private void addValueProperty(List<String> meta) {
        CheckerResultProperty value = new CheckerResultProperty("Value", Status.TITLE_VALUE);
        result.add(value);
        value.setMessages(meta);
    }
    
    private void checkLength(String metaValue){
        Status metaStatus;
        int length = metaValue.length();
        // The OK range is 40 to 156 characters. For example, 39 gives DESCRIPTION_TOO_SHORT and
        // 157 gives DESCRIPTION_TOO_LONG.
        if (length > 156){
            metaStatus = Status.DESCRIPTION_TOO_LONG;
            stats.increment(Status.DESCRIPTION_TOO_LONG);
        } else if (length < 40){
            metaStatus = Status.DESCRIPTION_TOO_SHORT;
            stats.increment(Status.DESCRIPTION_TOO_SHORT);
        } else {
            metaStatus = Status.OK;
        }
        String messageString = length+" characters";
        result.add(new CheckerResultProperty("Length",messageString, metaStatus));
    }
    
    private void checkPresent(List<String> meta){
        if (meta == null || meta.isEmpty()){
            result.add(new CheckerResultProperty("Is Present","No", Status.DESCRIPTION_MISSING));
            stats.increment(Status.DESCRIPTION_MISSING);
        } else {
            result.add(new CheckerResultProperty("Is Present","Yes", Status.OK));
        }
    }

    private void checkMultiple(List<String> meta){
        // Null and empty lists both yield "No", since only a size above 1 counts as multiple.
        if (meta == null){
            result.add(new CheckerResultProperty("Is Multiple","No", Status.OK));
        } else if (meta.size()>1){
            // The message gives no count of occurrences.
            result.add((new CheckerResultProperty("Is Multiple","Yes", Status.DESCRIPTION_MULTIPLE)));
            stats.increment(Status.DESCRIPTION_MULTIPLE);
        } else {
            result.add(new CheckerResultProperty("Is Multiple","No", Status.OK));
        }
    }

    @Override
    public String getName() {
        return label;
    }

    @Override
    public String getDescription() {
        return "SEO analysis of the Meta Description tags in the page.";
    }
}
