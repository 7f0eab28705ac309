/*
 * Wraps one gamepad button view in a draggable container for the editor. layoutView converts the
 * model's fractional position and size into pixels against a given parent size and remembers that
 * size. During a drag, the container moves by the raw-screen delta of each move event, and its new
 * left and top are written back into the model as fractions of the remembered parent size. A drag
 * past a small threshold suppresses the click that would otherwise follow.
 */
package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.button.model.DpadButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonModel;
import com.tencent.tcggamepad.button.view.DpadButtonView;
import com.tencent.tcggamepad.button.view.IBaseButtonView;
import com.tencent.tcggamepad.button.view.NormalButtonView;
import com.tencent.tcggamepad.utils.EditUtil;

public class EditorButton extends ViewGroup {
    private static final String TAG = "TCGNormalButton";
    private IBaseButtonView buttonView;
    /**
     * A clone of the model passed in, so drags change only this copy; the owning editor reads it
     * when saving.
     */
    public BaseButtonModel model;

    private int mLastTouchX = 0;
    private int mLastTouchY = 0;
    private int mDownX = 0;
    private int mDownY = 0;
    /**
     * Defaults for the reverse conversion until layoutView supplies the real parent size.
     */
    private int parentWidth = 1920;
    private int parentHeight = 1080;
    private boolean isMoveAction = false;
    private int minMoveActionPixel = 2;

    /**
     * When false, touches go straight to the default View handling and the button stays put.
     */
    public boolean canMove = true;

    /**
     * Must run before any drag, since it sets parentWidth and parentHeight, which are used to turn
     * the dragged position back into fractions.
     */
    public void layoutView(int left, int top, int parentWidth,int parentHeight) {
        if (model == null)
            return;
        // Recomputed here so the threshold uses the current EditUtil scale.
        minMoveActionPixel = EditUtil.absoluteValue(2);
        int buttonLeft = (int) EditUtil.absoluteFloatValue(model.left, parentWidth);
        int buttonTop = (int) EditUtil.absoluteFloatValue(model.top, parentHeight);
        int buttonWidth = (int) EditUtil.absoluteFloatValue(model.width, parentWidth);
        int buttonHeight = (int) EditUtil.absoluteFloatValue(model.height, parentWidth);

        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
        layout(buttonLeft, buttonTop, buttonLeft + buttonWidth, buttonTop + buttonHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The inner button always fills this container.
        buttonView.layoutView(0, 0, getWidth(), getHeight());
    }

    public EditorButton(Context context, BaseButtonModel model) {
        super(context);
        this.model = model.clone();
        if (this.model == null)
            return;

        // The child view type follows the model's class; a model of neither type gets no child
        // view.
        if (model instanceof NormalButtonModel) {
            buttonView = new NormalButtonView(context, ((NormalButtonModel)model).normalViewModel);
        }
        if (model instanceof DpadButtonModel) {
            buttonView = new DpadButtonView(context, (DpadButtonModel) model);
        }

        setClipChildren(false);
        if (buttonView != null) {
            MarginLayoutParams layoutParams = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView((View) buttonView, layoutParams);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates are used because getX and getY are relative to this view,
            // which moves during the drag.
            mLastTouchX = mDownX = (int)event.getRawX();
            mLastTouchY = mDownY = (int)event.getRawY();
            isMoveAction = false;
        }
        if (!canMove)
            return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE: {
                int curX = (int)event.getRawX();
                int curY = (int)event.getRawY();
                // The new position is the current one plus the movement since the last event; for
                // example, left 100 with last x 500 and current x 512 gives 112.
                int updateX = getLeft() + (curX - mLastTouchX);
                int updateY = getTop() + (curY - mLastTouchY);

                // No whole-pixel movement, so there is nothing to move.
                if (updateX == getLeft() && updateY == getTop()) {
                    return super.onTouchEvent(event);
                }

                // The threshold applies to the distance from the down point, so a slow drag passes
                // it too. Passing it once suppresses the click in performClick.
                if (Math.abs(curX - mDownX) >= minMoveActionPixel || Math.abs(curY - mDownY) >= minMoveActionPixel) {
                    isMoveAction = true;
                }
                layout(updateX, updateY, updateX + getWidth(), updateY + getHeight());
                mLastTouchX = curX;
                mLastTouchY = curY;

                // Stored as fractions of the parent size from layoutView, for example 112 / 1920
                // for the left edge.
                model.left = EditUtil.pixelPercentString(((float)updateX)/parentWidth);
                model.top = EditUtil.pixelPercentString(((float)updateY)/parentHeight);
            }
        }
        // Events still reach the default handling, so a tap without movement can become a click.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // isMoveAction is cleared on each down event, so only the gesture that dragged loses its
        // click.
        if (isMoveAction) {
            return false;
        } else {
            return super.performClick();
        }
    }
}
