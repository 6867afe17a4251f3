// Stand-in for the host program's date formatting.
package com.ralvilia.app.util;

import com.narrowteq.util.DateUtils;

public final class FormatUtils {

    private FormatUtils() {
    }

    public static String formatDate(long millis) {
        return DateUtils.getDate(millis);
    }
}
