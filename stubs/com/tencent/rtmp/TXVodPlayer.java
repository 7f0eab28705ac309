// Stand-in for the streaming SDK's VOD player (the served SDK's signatures). It decodes nothing; it
// keeps its state and reports PLAY_EVT_PLAY_BEGIN on start and PLAY_EVT_PLAY_PROGRESS on seek.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Events reach the listener synchronously, inside startPlay and seek, rather than later from the
 * SDK's playback threads.
 */
public class TXVodPlayer {
    private ITXVodPlayListener listener;
    private boolean playing;
    private boolean paused;
    private boolean muted;
    private int position;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /**
     * Answers true whenever asked to enable, while the SDK's answer depends on the device's
     * decoder.
     */
    public boolean enableHardwareDecode(boolean enable) {
        return enable;
    }

    public void setRenderRotation(int rotation) {
    }

    public void setRenderMode(int mode) {
    }

    /**
     * @return 0, or -1 for a null or empty url
     */
    public int startPlay(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        playing = true;
        paused = false;
        position = 0;
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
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

    public void seek(int seconds) {
        position = seconds;
        Bundle param = new Bundle();
        param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, position);
        report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, param);
    }

    public void setMute(boolean mute) {
        muted = mute;
    }

    private void report(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }
}
