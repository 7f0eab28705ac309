// Stand-in for the RongCloud push SDK's log, which no registry here serves: writes to Android's log.
package io.rong.push.common;

import android.util.Log;

public class RLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
