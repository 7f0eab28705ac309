/*
 * Draws one button state from a NormalButtonViewModel: an optional background color, an icon
 * stretched over the whole view, and centered text. updateWithModel copies the model's values into
 * the paint and fields that onDraw reads, and layoutView passes the bounds straight to
 * View.layout.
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
import com.tencent.tcggamepad.button.model.NormalButtonViewModel;
import com.tencent.tcggamepad.utils.EditUtil;

public class NormalButtonView extends View implements IBaseButtonView {
    private static final String TAG = "TCGNormalButtonView";

    private NormalButtonViewModel mModel;

    private Paint mTextPaint;
    private Rect mTextBounds;

    private Bitmap mIconBitmap;

    private String mTextContent;

    public NormalButtonView(Context context, NormalButtonViewModel model) {
        super(context);

        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.setClickable(false);

        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextSize(EditUtil.absoluteValue(30));
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        mTextBounds = new Rect();

        updateWithModel(model);
    }

    @Override
    public void layoutView(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(mIconBitmap != null && getWidth() > 0) {
            // A null source rectangle scales the whole bitmap to fill the view.
            canvas.drawBitmap(mIconBitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }

        if(mTextContent != null && mTextContent.length() > 0) {
            final int length = mTextContent.length();

            mTextPaint.getTextBounds(mTextContent, 0, length, mTextBounds);
            // Centers the text bounds: for a 200 by 200 view and bounds 60 wide and 20 high, x is
            // 70 and the baseline y is 110.
            float textX = (getWidth() - mTextBounds.width()) / 2.0F;
            float textY = (getHeight() + mTextBounds.height()) / 2.0F;

            canvas.drawText(mTextContent, 0, length, textX, textY, mTextPaint);
        }
    }

    @Override
    public void updateWithModel(BaseButtonModel model) {
        mModel = (NormalButtonViewModel) model;

        // Null or empty fields leave the earlier background, icon, color and text in place, so
        // reusing the view with a sparser model keeps old values.
        if(mModel.bgColor != null && mModel.bgColor.length() > 0) {
            // Color.parseColor throws IllegalArgumentException for an unrecognized color string.
            this.setBackgroundColor(Color.parseColor(mModel.bgColor));
        }

        if(mModel.iconFileName != null && mModel.iconFileName.length() > 0) {
            mIconBitmap = EditUtil.getBitmap(this, mModel.iconFileName);
        }

        if(mModel.textColor != null && mModel.textColor.length() > 0) {
            mTextPaint.setColor(Color.parseColor(mModel.textColor));
        }

        if(mModel.textContent != null && mModel.textContent.length() > 0) {
            mTextContent = mModel.textContent;
        }

        if(mModel.textSize != null && mModel.textSize.length() > 0) {
            // Integer.parseInt throws NumberFormatException if textSize is not a whole number.
            mTextPaint.setTextSize(EditUtil.absoluteValue(Integer.parseInt(mModel.textSize)));
        }
    }
}
