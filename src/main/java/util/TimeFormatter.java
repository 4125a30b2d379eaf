package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {

    /**
     * Epoch milliseconds as local time with its offset, e.g. 2026-12-16 23:09:59.123+0000.
     */
    public static String format(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.US).format(new Date(timeMillis));
    }
}
