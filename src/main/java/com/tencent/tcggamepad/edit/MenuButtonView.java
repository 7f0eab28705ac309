/*
 * A TextView whose background switches with its selected state and whose border is drawn over the
 * text in onDraw from mStrokePaint. Every size goes through EditUtil.absoluteValue, so sizes
 * follow pixelPerUIPoint.
 */
package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tcggamepad.utils.EditUtil;

/**
 * Text button of the edit screens: a translucent box with a border, blue while selected.
 */
public class MenuButtonView extends TextView {
    private final Paint mStrokePaint = new Paint();

    public MenuButtonView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // 30 design units; at a pixelPerUIPoint of 0.5 that is 15 px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, EditUtil.absoluteValue(30));
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first state that matches, so the selected state must come
        // before the empty catch-all, which matches every state.
        background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(Color.parseColor("#FF2684FF")));
        background.addState(new int[]{}, new ColorDrawable(Color.parseColor("#66000000")));
        setBackground(background);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setColor(Color.WHITE);
        setStrokeWidth(EditUtil.absoluteValue(2));
    }

    /**
     * Placed at x, y with width and height, all in design units.
     */
    public MenuButtonView(Context context, String text, int x, int y, int width, int height) {
        this(context, text);
        // These params suit a RelativeLayout parent; for example, x 100 at a pixelPerUIPoint of
        // 0.5 becomes a 50 px left margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(width), EditUtil.absoluteValue(height));
        layoutParams.leftMargin = EditUtil.absoluteValue(x);
        layoutParams.topMargin = EditUtil.absoluteValue(y);
        setLayoutParams(layoutParams);
    }

    /**
     * 0 draws no border.
     */
    public void setStrokeWidth(float width) {
        mStrokePaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = mStrokePaint.getStrokeWidth();
        if (width > 0) {
            // A stroke is centred on its line, so the rectangle is inset by half the width. Width
            // 2 gives 1 to width - 1, which keeps the whole border inside the view.
            canvas.drawRect(width / 2, width / 2, getWidth() - width / 2, getHeight() - width / 2, mStrokePaint);
        }
    }
}
