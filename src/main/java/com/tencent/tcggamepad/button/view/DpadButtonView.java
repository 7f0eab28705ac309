/*
 * Draws a directional pad as a square view with an outer ring bitmap and an inner knob bitmap.
 * updateWithModel derives the radii and rectangles from the model and loads the icons, layoutView
 * and setOuterCenter place the square, and setInnerCenter and setPressedStatus move the knob and
 * swap its bitmap while the pad is in use. Nothing is drawn unless the model lists exactly four
 * child buttons.
 */
package com.tencent.tcggamepad.button.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.button.model.DpadButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonModel;
import com.tencent.tcggamepad.utils.EditUtil;

import java.util.List;

public class DpadButtonView extends View implements IBaseButtonView {
    public int mCenterX;
    public int mCenterY;

    /**
     * Outer radius is half the converted model width; layoutView and setOuterCenter size the view
     * as a square of twice this.
     */
    public int mOuterRadius;
    public int mInnerRadius;

    private DpadButtonModel mModel;

    private Paint mTextPaint;

    private Rect mInnerRect;
    private Rect mOuterRect;

    private Bitmap mInnerBitmap;

    private Bitmap mInnerNormalBitmap;

    private Bitmap mInnerPressedBitmap;

    private Bitmap mOuterBitmap;

    public DpadButtonView(Context context, DpadButtonModel model) {
        super(context);
        this.setClickable(false);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextSize(EditUtil.absoluteValue(30));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        
        updateWithModel(model);
    }

    @Override
    public void layoutView(int left, int top, int right, int bottom){
        // Only left and top are used, and the view becomes a square of side 2 * mOuterRadius: with
        // an outer radius of 150, layoutView(10, 20, ...) gives center (160, 170) and bounds
        // 10..310 by 20..320.
        mCenterX = left + mOuterRadius;
        mCenterY = top + mOuterRadius;
        super.layout(left, top, left + mOuterRadius * 2, top + mOuterRadius * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(mModel.buttonList == null || mModel.buttonList.size() != 4) {
            return;
        }

        if(mOuterBitmap != null && mOuterRadius > 0) {
            canvas.drawBitmap(mOuterBitmap, null, mOuterRect, null);
        }

        if(mInnerBitmap != null && mInnerRadius > 0) {
            canvas.drawBitmap(mInnerBitmap, null, mInnerRect, null);
        }
    }

    public void setInnerCenter(int x , int y) {
        // Callers pass parent coordinates, and subtracting the view's left and top makes them
        // canvas-local: with left 100, x 180 and inner radius 40, the knob spans 40..120.
        x = x - this.getLeft();
        y = y - this.getTop();

        mInnerRect = new Rect(x - mInnerRadius, y - mInnerRadius, x + mInnerRadius, y + mInnerRadius);

        invalidate();
    }

    public void setOuterCenter(int center_x, int center_y) {
        mCenterX = center_x;
        mCenterY = center_y;
        // Centers the view on the point from its current width and height, which equal 2 *
        // mOuterRadius after layoutView.
        int l = center_x - this.getWidth() / 2;
        int t = center_y - this.getHeight() / 2;

        super.layout(l, t, l + mOuterRadius * 2, t + mOuterRadius * 2);
    }

    public void setPressedStatus(boolean pressed) {
        mInnerBitmap = pressed ? mInnerPressedBitmap : mInnerNormalBitmap;
        // Releasing snaps the knob back to the pad's center; while pressed it stays where
        // setInnerCenter last put it.
        if(!pressed) {
            mInnerRect = new Rect(mOuterRadius - mInnerRadius, mOuterRadius - mInnerRadius, mOuterRadius - mInnerRadius + 2 * mInnerRadius, mOuterRadius - mInnerRadius + 2 * mInnerRadius);
        }
        invalidate();
    }

    @Override
    public void updateWithModel(BaseButtonModel model) {
        mModel = (DpadButtonModel)model;

        // Geometry is set before the four-button check, so it changes even for a model the view
        // will not draw.
        mOuterRadius = EditUtil.absoluteValue(mModel.width) / 2;
        mInnerRadius = EditUtil.absoluteValue(mModel.innerRadius);
        mInnerRect = new Rect(mOuterRadius - mInnerRadius, mOuterRadius - mInnerRadius, mOuterRadius - mInnerRadius + 2 * mInnerRadius, mOuterRadius - mInnerRadius + 2 * mInnerRadius);
        mOuterRect = new Rect(0, 0, 2 * mOuterRadius,  2 * mOuterRadius);

        if(mModel.buttonList == null || mModel.buttonList.size() != 4) {
            return;
        }

        // Icons load only for non-empty names; an empty name keeps the bitmap from an earlier
        // model.
        if(mModel.outerIconName != null && mModel.outerIconName.length() > 0) {
            mOuterBitmap = EditUtil.getBitmap(this, mModel.outerIconName);
        }

        if(mModel.innerNormalIconName != null && mModel.innerNormalIconName.length() > 0) {
            mInnerNormalBitmap = EditUtil.getBitmap(this, mModel.innerNormalIconName);
            // The knob shows the normal icon until setPressedStatus switches it.
            mInnerBitmap = mInnerNormalBitmap;
        }

        if(mModel.innerPressedIconName != null && mModel.innerPressedIconName.length() > 0) {
            mInnerPressedBitmap = EditUtil.getBitmap(this, mModel.innerPressedIconName);
        }

        if(mModel.textColor != null && mModel.textColor.length() > 0) {
            mTextPaint.setColor(Color.parseColor(mModel.textColor));
        }

        if(mModel.textSize != null && mModel.textSize.length() > 0) {
            // Integer.parseInt throws NumberFormatException if textSize is not a whole number.
            mTextPaint.setTextSize(EditUtil.absoluteValue(Integer.parseInt(mModel.textSize)));
        }

    }
}
