/*
 * Draws and drives a horizontal size slider strip pinned to the bottom of a RelativeLayout parent:
 * a label on the left, a rounded track, a white filled part up to the current value, and a thumb
 * bitmap. The value runs from 0 to 1 and starts at 0.5. A drag must begin near the thumb. During
 * the drag, the touch x is turned into a ratio along the track, and changes larger than 0.01 are
 * stored, redrawn and passed to the IProgressListener. All geometry is fixed once in commonInit
 * from EditUtil.absoluteValue results.
 */
package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.tcggamepad.utils.EditUtil;

public class EditSeekBar extends View {
    private static final String mTips = "调整大小";
    public Paint mProgressPaint;
    public Paint mProgressBgPaint;
    /**
     * Current value in the range 0 to 1; drawProgress maps it to an x position on the track.
     */
    public float mProgressValue;
    /**
     * After commonInit, mProgressRect is the line the track is drawn along, and mProgressBoundRect
     * is the outline around it.
     */
    private RectF mProgressRect;
    private RectF mProgressBoundRect;
    private float mProgressWidth;
    private float mProgressHeight;
    private float mProgressLeft;

    private Bitmap mCircleBitmap;
    private Rect mCircleRect;
    private int mCircleWidth;
    /**
     * Extra hit margin around the thumb rect, in raw pixels, checked when a touch starts.
     */
    private int mCircleTouchInset;


    private Paint mTextPaint;
    private int mTextCenterX,mTextCenterY;

    public EditSeekBar(Context context) {
        this(context,null);
    }

    public EditSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EditSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, EditUtil.absoluteValue(210));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,1);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,1);
        setClickable(true);
        setLayoutParams(layoutParams);
        setBackgroundColor(Color.argb(255 * 30/100,0,0,0));

        commonInit();
    }

    private void commonInit() {
        float strokeWidth = EditUtil.absoluteValue(2);
        mProgressHeight = EditUtil.absoluteValue(16);

        mProgressValue=0.5f;
        mProgressPaint = new Paint();
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeWidth(EditUtil.absoluteValue(16));

        mProgressBgPaint = new Paint();

        mProgressBgPaint.setARGB(255 * 80/100, 255, 255, 255);
        mProgressBgPaint.setStrokeWidth(strokeWidth);
        mProgressBgPaint.setStyle(Paint.Style.STROKE);

        // mProgressLeft and mProgressWidth describe the full track span used for touch mapping,
        // before the insets applied below.
        mProgressLeft = EditUtil.absoluteValue(272);
        mProgressWidth = EditUtil.absoluteValue(1743 - 272);
        mProgressRect = new RectF(mProgressLeft,EditUtil.absoluteValue(100),EditUtil.absoluteValue(1743),EditUtil.absoluteValue(116));
        // Inset by half the outline stroke so the stroke stays inside the track bounds.
        mProgressBoundRect = new RectF(mProgressRect.left+strokeWidth/2,mProgressRect.top+strokeWidth/2,mProgressRect.right-strokeWidth/2,mProgressRect.bottom-strokeWidth/2);
        // Shrunk by half the track height on every side. The round caps of the thick line then fit
        // inside the outline, and the top edge lies midway between the outline's top and bottom,
        // which is where the lines are drawn.
        mProgressRect = new RectF(mProgressRect.left + mProgressHeight /2,
                mProgressRect.top + mProgressHeight /2,
                mProgressRect.right - mProgressHeight /2,
                mProgressRect.bottom - mProgressHeight /2);

        mCircleBitmap = EditUtil.getBitmap(this,"tcg_edit_process_btn");
        mCircleWidth = EditUtil.absoluteValue(40);
        // Only the horizontal position of this rect changes later: drawProgress centres it on the
        // current value, and onTouchEvent tests touches against it.
        mCircleRect = new Rect(0,EditUtil.absoluteValue(80),mCircleWidth,EditUtil.absoluteValue(132));
        mCircleTouchInset = 20;

        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextSize(EditUtil.absoluteValue(36));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.parseColor("#FFE2E2E2") );
        Rect textBounds = new Rect();
        mTextPaint.getTextBounds(mTips,0,mTips.length(),textBounds);


        mTextCenterX = EditUtil.absoluteValue(137);
        // The text is centred horizontally at mTextCenterX, and half the text height is added to
        // the baseline so the text sits roughly centred on the absoluteValue(101) row.
        mTextCenterY = EditUtil.absoluteValue(101) + textBounds.height()/2;

    }

    private void drawMyText(Canvas canvas) {
        // Draws characters 0 to 4 of mTips, which is its full length.
        canvas.drawText(mTips,0,4,mTextCenterX,mTextCenterY,mTextPaint);
    }

    private void drawProgress(Canvas canvas) {
        //背景
        mProgressPaint.setARGB(255 * 80/100, 0, 0, 0);
        canvas.drawLine(mProgressRect.left,mProgressRect.top,mProgressRect.right,mProgressRect.top,mProgressPaint);
        canvas.drawRoundRect(mProgressBoundRect,mProgressHeight/2,mProgressHeight/2,mProgressBgPaint);
        // Pixel x of the current value. For example, with a line from 280 to 1735 and a value of
        // 0.5, this is 727 + 280 = 1007.
        int curPro = (int)(mProgressValue * (mProgressRect.right - mProgressRect.left)) + (int)mProgressRect.left;


        mProgressPaint.setARGB(255 * 80/100,255,255,255);
        mProgressPaint.setColor(Color.WHITE);
        //已完成进度
        canvas.drawLine(mProgressRect.left,mProgressRect.top,curPro,mProgressRect.top,mProgressPaint);
        //滑块
        if (mCircleBitmap != null) {
            // Centres the thumb on curPro. Because the hit test in onTouchEvent reads this rect,
            // the touchable area follows the last drawn position.
            int left = (int)(curPro - mCircleWidth / 2.0);
            mCircleRect.left = left;
            mCircleRect.right = left+mCircleWidth;
            canvas.drawBitmap(mCircleBitmap,null,mCircleRect,null);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMyText(canvas);
        drawProgress(canvas);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 只有按在滑块附近才开始拖动
                if (event.getX() < mCircleRect.left - mCircleTouchInset ||
                        event.getX() > mCircleRect.right + mCircleTouchInset ||
                        event.getY() < mCircleRect.top - mCircleTouchInset ||
                        event.getY() > mCircleRect.bottom + mCircleTouchInset) {
                    // Returning false on the down event declines the whole gesture, so no move
                    // events follow for it.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float curTouchX = event.getX();
                // Maps x over the full track span. For example, with left 272 and width 1471, a
                // touch at 1007.5 gives 0.5. Values below 0.00001 snap to 0, and values above
                // 1.00001 are cut to 1.
                float ratio = (curTouchX - mProgressLeft)/mProgressWidth;
                if (ratio < 0.000010) {
                    ratio = 0;
                }
                if (ratio > (1 + 0.000010)) {
                    ratio = 1;
                }
                float updateDelta = Math.abs(ratio - mProgressValue);
                // Moves smaller than 0.01 are ignored, so the listener, which rebuilds the button
                // in DpadButtonEditor, fires only on visible steps. Starting from 0.5, a move to
                // 0.505 changes nothing.
                if (updateDelta > 0.01f) {
                    setProgress(ratio);
                    if (mProgressListener != null) {
                        mProgressListener.onProgressChange(ratio);
                    }
                }
                break;
        }
        // Every event after an accepted down, including up, is consumed.
        return true;
    }

    /**
     * Stores the value as given, without clamping, and redraws; callers must keep it between 0 and
     * 1.
     */
    public void setProgress(float progress) {
        Log.d("Sam Debug","setProgress:"+progress);
        mProgressValue = progress;
        invalidate();
    }


    public interface IProgressListener {
        void onProgressChange(float progressRatio);
    }

    private IProgressListener mProgressListener;

    public void setProgressListener(IProgressListener progressListener) {
        this.mProgressListener = progressListener;
    }

}
