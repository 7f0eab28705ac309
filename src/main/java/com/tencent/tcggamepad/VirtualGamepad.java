package com.tencent.tcggamepad;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.tcggamepad.button.IBaseButton;
import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.utils.EditFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a layout: one button per model, each laid out over the whole gamepad, their instructions
 * passed on to mListener and the touches none of them takes to mTouchDelegate.
 */
public class VirtualGamepad extends ViewGroup implements IBaseButton.OnInstructionListener {
    private final List<IBaseButton> mButtonList = new ArrayList<>();
    private IBaseButton.OnInstructionListener mListener;
    private IGamepadTouchDelegate mTouchDelegate;

    public VirtualGamepad(Context context) {
        super(context);
    }

    public void setOnInstructionListener(IBaseButton.OnInstructionListener listener) {
        mListener = listener;
    }

    public void setGamePadTouchDelegate(IGamepadTouchDelegate delegate) {
        mTouchDelegate = delegate;
    }

    /**
     * Models that EditFactory can't build a button for are skipped.
     */
    public void loadModelList(List<BaseButtonModel> modelList) {
        removeAllViews();
        mButtonList.clear();
        if (modelList == null) {
            return;
        }
        for (BaseButtonModel model : modelList) {
            IBaseButton button = EditFactory.createButton(getContext(), model);
            if (button != null) {
                button.setOnInstructionListener(this);
                addView((View) button);
                mButtonList.add(button);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (IBaseButton button : mButtonList) {
            button.layoutView(0, 0, getWidth(), getHeight());
        }
    }

    /**
     * Reached only by touches that no button took.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchDelegate != null && mTouchDelegate.onTouchEvent(event);
    }

    @Override
    public void onSend(String instruction) {
        if (mListener != null) {
            mListener.onSend(instruction);
        }
    }
}
