/*
 * Shows a single on-screen button that sends key press and release messages, each wrapped as a
 * key_seq JSON string for the listener. The model's clickMode sets how touches become messages.
 * Normal presses on down and releases on up or cancel. Instant sends both on down. Hold alternates
 * between press and release on each touch-down. Every status change swaps the child view's look to
 * the model's normal or pressed view model.
 */
package com.tencent.tcggamepad.button;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.tencent.tcggamepad.button.model.NormalButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonViewModel;
import com.tencent.tcggamepad.button.view.NormalButtonView;
import com.tencent.tcggamepad.utils.EditFactory;
import com.tencent.tcggamepad.utils.EditUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * 普通按钮
 */

public class NormalButton extends ViewGroup implements IBaseButton {

    public NormalButtonModel mButtonModel;
    private NormalButtonView mButtonView;
    private ClickMode mClickMode;

    /**
     * In HOLD mode this persists between gestures and decides whether the next touch presses or
     * releases.
     */
    private ButtonStatus mStatus = ButtonStatus.NORMAL;

    private OnInstructionListener mListener;
    public NormalButton(Context context, NormalButtonModel model) {
        super(context);
        mButtonModel = model;
        // clickMode is a numeric string read as a ClickMode ordinal. A non-number throws
        // NumberFormatException, and an out-of-range number throws ArrayIndexOutOfBoundsException.
        mClickMode = ClickMode.values()[Integer.parseInt(model.clickMode)];
        mButtonView = new NormalButtonView(context, model.normalViewModel);
        addView(mButtonView);
    }

    @Override
    public void layoutView(int left, int top, int right, int bottom) {
        // Position and size come from the model through EditUtil.absoluteFloatValue, with width
        // and height added to the resolved left and top.
        int l = (int) EditUtil.absoluteFloatValue(mButtonModel.left, right);
        int t = (int) EditUtil.absoluteFloatValue(mButtonModel.top, bottom);
        int r = l + (int) EditUtil.absoluteFloatValue(mButtonModel.width, right);
        int b = t + (int) EditUtil.absoluteFloatValue(mButtonModel.height, right);
        layout(l, t, r, b);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The child view fills the whole button.
        mButtonView.layoutView(0, 0, getWidth(), getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        ButtonStatus newStatus = mStatus;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (mClickMode == ClickMode.NORMAL) {
                    newStatus = ButtonStatus.PRESSED;
                    sendClickInstrction(true);
                } else if (mClickMode == ClickMode.INSTANT) {
                    // Press and release go out back to back, so the look never changes and the
                    // later up is ignored.
                    newStatus = ButtonStatus.NORMAL;
                    sendClickInstrction(true);
                    sendClickInstrction(false);
                } else if (mClickMode == ClickMode.HOLD) {
                    // Lifting the finger sends nothing in this mode; only touch-downs toggle.
                    if (mStatus == ButtonStatus.NORMAL) {
                        newStatus = ButtonStatus.PRESSED;
                        sendClickInstrction(true);
                    } else if (mStatus == ButtonStatus.PRESSED) {
                        newStatus = ButtonStatus.NORMAL;
                        sendClickInstrction(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mClickMode == ClickMode.NORMAL) {
                    newStatus = ButtonStatus.NORMAL;
                    sendClickInstrction(false);
                }
                break;
        }
        // The view is updated only when the status actually changes.
        if (newStatus != mStatus) {
            mStatus = newStatus;
            updateViewForNewStatus();
        }
        // The base handling still runs, but the event is always consumed so the rest of the
        // gesture arrives here.
        super.onTouchEvent(event);
        return true;
    }

    @Override
    public void setOnInstructionListener(OnInstructionListener listener) {
        mListener = listener;
    }

    private void updateViewForNewStatus() {
        // A status whose view model is null keeps the current look.
        if (mStatus == ButtonStatus.NORMAL && mButtonModel.normalViewModel != null) {
            mButtonView.updateWithModel(mButtonModel.normalViewModel);
            mButtonView.invalidate();
        } else if (mStatus == ButtonStatus.PRESSED && mButtonModel.pressedViewModel != null) {
            mButtonView.updateWithModel(mButtonModel.pressedViewModel);
            mButtonView.invalidate();
        }
    }

    /**
     * Nothing is sent without a listener or when EditFactory returns a null or empty instruction.
     * onTouchEvent still changes the status in that case.
     */
    private void sendClickInstrction(boolean isDown) {
        String instruction = EditFactory.getClickInstruction(mButtonModel.key, isDown);
        if (instruction != null && instruction.length() > 0 && mListener != null) {
            JsonArray seq = new JsonArray();
            seq.add(instruction);
            JsonObject editEvent = new JsonObject();
            editEvent.addProperty("type", "key_seq");
            editEvent.add("keys", seq);
            mListener.onSend(editEvent.toString());
        }
    }
}
