// Stand-in for the streaming SDK's pusher settings (the served SDK's signatures); it only keeps them.
package com.tencent.rtmp;

import android.graphics.Bitmap;

/**
 * Setters only store the pusher settings here (pause image, watermark placement, resolution and
 * auto-rotation), and no getter reads them back.
 */
public class TXLivePushConfig {
    private Bitmap pauseImg;
    private Bitmap watermark;
    private float watermarkX, watermarkY, watermarkWidth;
    private int videoResolution = 1;
    private boolean screenCaptureAutoRotate;

    public void setPauseImg(Bitmap bitmap) {
        pauseImg = bitmap;
    }

    public void setWatermark(Bitmap bitmap, float x, float y, float width) {
        watermark = bitmap;
        watermarkX = x;
        watermarkY = y;
        watermarkWidth = width;
    }

    public void setVideoResolution(int resolution) {
        videoResolution = resolution;
    }

    public void enableScreenCaptureAutoRotate(boolean enable) {
        screenCaptureAutoRotate = enable;
    }
}
