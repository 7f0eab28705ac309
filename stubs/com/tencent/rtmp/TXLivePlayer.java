// Stand-in for the streaming SDK's live player (the served SDK's signatures and constants). It
// decodes nothing; it keeps its state and reports PLAY_EVT_PLAY_BEGIN on start.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private ITXLivePlayListener listener;
    private boolean playing;
    private boolean paused;
    private boolean muted;
    private int playType;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /**
     * @return 0, or -1 for a null or empty url
     */
    public int startPlay(String url, int playType) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        this.playType = playType;
        playing = true;
        paused = false;
        if (listener != null) {
            listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        }
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        paused = false;
        return 0;
    }

    public boolean isPlaying() {
        return playing && !paused;
    }

    public void pause() {
        paused = playing;
    }

    public void resume() {
        paused = false;
    }

    public void setMute(boolean mute) {
        muted = mute;
    }

    public void setRenderMode(int mode) {
    }
}
