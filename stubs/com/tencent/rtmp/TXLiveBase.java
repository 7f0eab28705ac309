// Stand-in for the streaming SDK's TXLiveBase (signatures as the served SDK's): its native core
// can't load here. It keeps the licence it is given; the licence check itself always refuses.
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase instance = new TXLiveBase();
    private static boolean consoleEnabled;
    private String licenceUrl;
    private String licenceKey;

    public static TXLiveBase getInstance() {
        return instance;
    }

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    public void setLicence(Context context, String url, String key) {
        licenceUrl = url;
        licenceKey = key;
    }
}
