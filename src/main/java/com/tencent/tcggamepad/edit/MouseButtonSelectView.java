/*
 * Shows a fixed panel of five mouse buttons and two D-pads that can be picked, and reports a
 * resized copy of the picked model to a listener. The constructor sizes the panel, and
 * initAllSubButtonView turns each model into an EditorButton with canMove cleared. onLayout then
 * places every button from its model against the panel's current size.
 */
package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.button.model.DpadButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonModel;
import com.tencent.tcggamepad.utils.EditFactory;
import com.tencent.tcggamepad.utils.EditUtil;

import java.util.ArrayList;
import java.util.List;

public class MouseButtonSelectView extends RelativeLayout {
    private static final String TAG = "TotalKeyboardView";

    public interface KeyboardListener {
        void onButtonClicked(BaseButtonModel btnModel);
    }

    private KeyboardListener mListener;

    public MouseButtonSelectView(Context context) {
        super(context);

        // 422 keeps both rows vertically centred: (422 - 160) / 2 = 131 is the top of the mouse
        // buttons and (422 - 260) / 2 = 81 the top of the D-pads.
        int height = EditUtil.absoluteValue(422);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);

        setLayoutParams(params);
        setBackgroundColor(Color.parseColor("#CC000000"));

        // 初始化所有按列
        initAllSubButtonView(context);
    }

    /**
     * Clones the picked model, moves it near the top-left and sizes it by type: 160 for normal
     * buttons and 340 for D-pads. Any other model type keeps its size, and a null clone is passed
     * on as null.
     */
    private BaseButtonModel convertGamepadButton(BaseButtonModel btn) {
        BaseButtonModel newButton = btn.clone();
        if (newButton != null) {
            newButton.left = "0.45%";
            newButton.top = "0.3%";
            if (newButton instanceof NormalButtonModel) {
                newButton.height = "160";
                newButton.width = "160";
            } else if (newButton instanceof DpadButtonModel) {
                newButton.height = "340";
                newButton.width = "340";
            }
        }
        return newButton;
    }

    /**
     * Tries a normal-button default first and falls back to a D-pad default, so the name alone
     * decides the model type. A name neither factory resolves adds nothing and returns null.
     */
    private BaseButtonModel createSubButtonModel(String buttonName, int left, int top, int width, int height) {
        BaseButtonModel button = EditFactory.defaultNormalButtonModel(buttonName, "");
         if (button == null) {
            button = EditFactory.defaultDpadButtonModel(buttonName);
        }
        if (button != null) {
            button.top = String.valueOf(top);
            button.left = String.valueOf(left);
            button.width = String.valueOf(width);
            button.height = String.valueOf(height);
            mModelList.add(button);
        }
        return button;
    }


    private List<BaseButtonModel> mModelList;
    private List<EditorButton> mButtonList;
    private void initAllSubButtonView(Context context) {
        mModelList = new ArrayList<>();
        // Mouse buttons sit 220 apart, a 160-unit button plus a 60-unit gap, starting at left 100.
        createSubButtonModel("mouse_left", 100, 131, 160, 160);
        createSubButtonModel("mouse_right", 320, 131, 160, 160);
        createSubButtonModel("mouse_middle", 540, 131, 160, 160);
        createSubButtonModel("mouse_scroll_up", 760, 131, 160, 160);
        createSubButtonModel("mouse_scroll_down", 980, 131, 160, 160);
        createSubButtonModel("dpad_↑→↓←", 1241, 81, 260, 260);
        createSubButtonModel("dpad_wdsa", 1561, 81, 260, 260);

        mButtonList = new ArrayList<>();
        for (BaseButtonModel model : mModelList) {
            final EditorButton button = new EditorButton(context, model);
            button.canMove = false;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the model from the clicked EditorButton and passes on only its
                    // converted clone, so the panel's own models are not handed out.
                    EditorButton btn = (EditorButton)v;
                    if (mListener != null) {
                        mListener.onButtonClicked(convertGamepadButton(btn.model));
                    }
                }
            });
            addView(button);
            mButtonList.add(button);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout is not called, and each button places itself from its model within the
        // panel's full bounds.
        for (EditorButton subBtn : mButtonList) {
            subBtn.layoutView(0, 0, getWidth(), getHeight());
        }
    }

    public void setKeyboardListener(KeyboardListener listener) {
        mListener = listener;
    }
}
