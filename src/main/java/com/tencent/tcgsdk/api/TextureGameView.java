/*
 * Game stream view that builds its renderer as a TextureViewRendererEx obtained from a.b,
 * otherwise matching GameView's constructors.
 */
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 纯java接口游戏流画布，使用TextureViewRenderer显示
 */
public class TextureGameView extends PCGameView<TextureViewRendererEx> {
    public TextureGameView(Context context) {
        super(context);
    }

    public TextureGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected TextureViewRendererEx onCreateViewRenderer(Context context) {
        return a.b(context);
    }
}
