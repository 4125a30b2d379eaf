package util;

import android.content.Context;

public class CallerHeaders {

    /**
     * The x-learnings-caller header value: the calling app's package name.
     */
    public static String getCaller(Context context) {
        return context.getPackageName();
    }
}
