// Stand-in for the streaming SDK's pusher (the served SDK's signatures). Its encoder and network
// core can't run here, and its licence check always refuses: startPusher answers -5.
package com.tencent.rtmp;

import android.content.Context;

public class TXLivePusher {
    private TXLivePushConfig config;
    private ITXLivePushListener listener;
    private boolean paused;
    private boolean muted;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public int startPusher(String url) {
        return -5;
    }

    public void stopPusher() {
    }

    public void startScreenCapture() {
    }

    public void stopScreenCapture() {
    }

    public void pausePusher() {
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }

    public void setMute(boolean mute) {
        muted = mute;
    }
}
