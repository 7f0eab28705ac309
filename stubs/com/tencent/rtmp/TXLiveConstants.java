// Stand-in for the streaming SDK's constants: the ones used here, with the served SDK's values.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final String EVT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
}
