/*
 * Shows a picker for adding one gamepad button on top of the shared title bar that BaseEditView
 * builds. The constructor only stores the button type. The picker is built later, when the first
 * layout pass calls createSubviews, so the type is already set by then. Type 0 gets a
 * KeyboardSelectView, type 1 a MouseButtonSelectView, and any other value gets no picker. Tapping
 * a picked button reports onFinishEdit(true) with a list holding just that model, while the
 * title-bar button or the return icon reports onFinishEdit(false, null).
 */
package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonModel;
import com.tencent.tcggamepad.utils.EditUtil;

import java.util.Arrays;
import java.util.Collections;

public class AddButtonView extends BaseEditView {
    private static final String TAG = "AddNewButtonView";
    public static final int KeyboardType = 0;
    public static final int MouseDpadType = 1;

    private int mButtonType;


    /**
     * Adds a button at the right end of the title bar. It depends on mTitleView, which the base
     * class creates just before createSubviews, so it cannot run any earlier.
     */
    private void createMenu() {

        MenuButtonView returnButton = new MenuButtonView(getContext(),"完成");
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(160), EditUtil.absoluteValue(72));
        lp.addRule(ALIGN_PARENT_TOP,1);
        lp.addRule(ALIGN_PARENT_RIGHT,1);
        lp.topMargin = EditUtil.absoluteValue(24);
        lp.rightMargin = EditUtil.absoluteValue(30);
        mTitleView.addView(returnButton,lp);
        returnButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onReturnClicked();
            }
        });
    }

    @Override
    protected void createSubviews() {
        super.createSubviews();
        createMenu();
        setTitleContent("点击添加按钮");

        if (mButtonType == AddButtonView.KeyboardType) {
            KeyboardSelectView keyboardSelectView = new KeyboardSelectView(getContext());
            keyboardSelectView.setKeyboardListener(new KeyboardSelectView.KeyboardListener() {
                @Override
                public void onButtonClicked(NormalButtonModel model) {
                    if (mEditListener != null) {
                        // The listener always gets a one-element list here, matching the
                        // single-model list used in the mouse/dpad branch below.
                        mEditListener.onFinishEdit(true,Arrays.asList(new BaseButtonModel[]{model}));
                    }
                }
            });
            addView(keyboardSelectView);
        }

        if (mButtonType == AddButtonView.MouseDpadType) {
            MouseButtonSelectView mouseButtonSelectView = new MouseButtonSelectView(getContext());
            mouseButtonSelectView.setKeyboardListener(new MouseButtonSelectView.KeyboardListener() {
                @Override
                public void onButtonClicked(BaseButtonModel model) {
                    if (mEditListener != null) {
                        mEditListener.onFinishEdit(true,Collections.singletonList(model));
                    }
                }
            });
            addView(mouseButtonSelectView);
        }


    }

    @Override
    protected void onReturnClicked() {
        Log.d(TAG,"onReturn");
        if (mEditListener != null) {
            mEditListener.onFinishEdit(false,null);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Children handle the event first, and then the event is always claimed, so touches on
        // empty parts of this view are not passed to views underneath it.
        super.dispatchTouchEvent(event);
        return true;
    }

    @Override
    protected void layoutSubviews() {
        // Nothing is repositioned on relayout; the title bar and the picker keep the positions
        // RelativeLayout gives them.
        Log.d(TAG,"layoutSubviews");
    }

    public AddButtonView(Context context, int buttonType) {
        super(context);
        this.mButtonType = buttonType;
    }


}
