// Stand-in for the host program's size and state formatting.
package com.host.app.util;

import de.phleisch.app.itsucks.job.Job;

public final class FormatUtils {

    private FormatUtils() {
    }

    /** Bytes in B, KB or MB, e.g. 1536 gives "1.5 KB". */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format("%.1f KB", bytes / 1024.0);
        }
        return String.format("%.1f MB", bytes / (1024.0 * 1024));
    }

    public static String formatState(int state) {
        switch (state) {
            case Job.STATE_OPEN: return "Open";
            case Job.STATE_IN_PROGRESS: return "In progress";
            case Job.STATE_FINISHED: return "Finished";
            default: return "Error";
        }
    }
}
