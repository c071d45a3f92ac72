package com.talbeno.logger;

import android.util.Log;

/**
 * Stand-in for the maker's logging library com.talbeno.logger, which no registry serves: only the
 * member that litepack calls, writing to android.util.Log.
 */
public final class L {

    /**
     * Writes the parts, joined into one line, to Log.i under the tag.
     */
    public static void i(String tag, Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            line.append(part);
        }
        Log.i(tag, line.toString());
    }
}
