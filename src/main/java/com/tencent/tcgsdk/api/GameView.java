/*
 * Game stream view that builds its renderer as a SurfaceViewRendererEx obtained from a.a and
 * exposes that renderer through getSurfaceRenderer.
 */
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 纯java接口游戏流画布，使用SurfaceViewRenderer显示
 */
public class GameView extends PCGameView<SurfaceViewRendererEx> {
    public GameView(Context context) {
        super(context);
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected SurfaceViewRendererEx onCreateViewRenderer(Context context) {
        return a.a(context);
    }

    public IViewRenderer getSurfaceRenderer() {
        return mViewRenderer;
    }
}
