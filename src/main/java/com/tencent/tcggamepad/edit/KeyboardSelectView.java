/*
 * Builds an on-screen keyboard panel of selectable keys and hands a restyled copy of the tapped
 * key's model to a listener. The constructor sizes and anchors the panel. initAllSubButtonView
 * then fills mModelList through createSubButtonModel, turns each model into a NormalButton via
 * EditFactory and wires its click handler. onLayout places every key from its model against the
 * panel's current size. A click reaches the listener only through convertGamepadButton, so the key
 * models held by the panel are not handed out.
 */
package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.tcggamepad.button.NormalButton;
import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonModel;
import com.tencent.tcggamepad.utils.EditFactory;
import com.tencent.tcggamepad.utils.EditUtil;

import java.util.ArrayList;
import java.util.List;

public class KeyboardSelectView extends RelativeLayout {
    /**
     * Receives the converted copy, not the key's own model, and receives null when cloning the key
     * model yields null.
     */
    public interface KeyboardListener {
        void onButtonClicked(NormalButtonModel btnModel);
    }

    /**
     * Null until setKeyboardListener is called, and clicks made before then are dropped.
     */
    private KeyboardListener mListener;

    public KeyboardSelectView(Context context) {
        super(context);

        // 510 matches the key grid: the last row starts at top 430 and is 80 tall, so 430 + 80 =
        // 510 before EditUtil.absoluteValue scales it.
        int height = EditUtil.absoluteValue(510);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        // The panel spans the full parent width and sits at its bottom-left corner, and these
        // rules take effect only when the parent is a RelativeLayout.
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);

        setLayoutParams(params);
        setBackgroundColor(Color.parseColor("#8DFFFFFF"));

        // 初始化所有按列
        initAllSubButtonView(context);
    }

    /**
     * Clones the key model so the key in the panel keeps its own layout and look. The copy is then
     * recast as a gamepad button, with a percentage position near the top-left, a 110 by 110 size,
     * icon names set and separate normal and pressed colours. A null clone is returned as null.
     */
    private NormalButtonModel convertGamepadButton(NormalButtonModel btn) {
        NormalButtonModel newButton = (NormalButtonModel) btn.clone();
        if (newButton != null) {
            newButton.left = "0.45%";
            newButton.top = "0.3%";
            newButton.height = "110";
            newButton.width = "110";
            newButton.normalViewModel.textSize = "30";
            newButton.normalViewModel.textColor = "#FFFFFF";
            newButton.normalViewModel.bgColor = "#00000000";
            newButton.pressedViewModel.bgColor = "#00000000";
            newButton.pressedViewModel.textColor = "#2684FF";
            newButton.normalViewModel.iconFileName = "tcg_normal_btn_normal";
            newButton.pressedViewModel.iconFileName = "tcg_normal_btn_pressed";
        }
        return newButton;
    }

    /**
     * Builds one key model from numeric layout values and appends it to mModelList. When
     * EditFactory has no default for buttonName, the key is left out without error. mModelList
     * must already exist, which initAllSubButtonView ensures before its first call.
     */
    private void createSubButtonModel(String buttonName, String title, int left, int top, int width, int height) {
        NormalButtonModel button = EditFactory.defaultNormalButtonModel(buttonName, title);
        if (button != null) {
            button.top = String.valueOf(top);
            button.left = String.valueOf(left);
            button.width = String.valueOf(width);
            button.height = String.valueOf(height);
            button.normalViewModel.textSize = "32";
            button.normalViewModel.textColor = "#FFEEEEEC";
            button.normalViewModel.bgColor = "#CC000000";
            button.pressedViewModel.bgColor = "#88000000";
            button.pressedViewModel.textColor = "#FF2684FF";
            button.normalViewModel.iconFileName = "";
            button.pressedViewModel.iconFileName = "";
            mModelList.add(button);
        }
    }

    private List<BaseButtonModel> mModelList;
    /**
     * Holds only the buttons EditFactory actually created, and these are the ones onLayout
     * iterates.
     */
    private List<NormalButton> mButtonList;

    private void initAllSubButtonView(Context context) {
        mModelList = new ArrayList<>();
        // Keys sit on an 85-unit row pitch: six rows of height 80 at tops 5, 90, 175, 260, 345 and
        // 430. Neighbours have a 5-unit gap, so F1 at 240 follows Esc at 5 + 230 + 5.
        createSubButtonModel("keyboard_Esc", "Esc", 5, 5, 230, 80);
        createSubButtonModel("keyboard_F1", "F1", 240, 5, 135, 80);
        createSubButtonModel("keyboard_F2", "F2", 380, 5, 135, 80);
        createSubButtonModel("keyboard_F3", "F3", 520, 5, 135, 80);
        createSubButtonModel("keyboard_F4", "F4", 660, 5, 135, 80);
        createSubButtonModel("keyboard_F5", "F5", 800, 5, 135, 80);
        createSubButtonModel("keyboard_F6", "F6", 940, 5, 135, 80);
        createSubButtonModel("keyboard_F7", "F7", 1080, 5, 135, 80);
        createSubButtonModel("keyboard_F8", "F8", 1220, 5, 135, 80);
        createSubButtonModel("keyboard_F9", "F9", 1360, 5, 135, 80);
        createSubButtonModel("keyboard_F10", "F10", 1500, 5, 135, 80);
        createSubButtonModel("keyboard_F11", "F11", 1640, 5, 135, 80);
        // Each full row ends at the same right edge, 1915: F12 is 1780 + 135 and Delete is 1785 +
        // 130.
        createSubButtonModel("keyboard_F12", "F12", 1780, 5, 135, 80);
        createSubButtonModel("keyboard_`", "`", 5, 90, 155, 80);
        createSubButtonModel("keyboard_1", "1", 165, 90, 130, 80);
        createSubButtonModel("keyboard_2", "2", 300, 90, 130, 80);
        createSubButtonModel("keyboard_3", "3", 435, 90, 130, 80);
        createSubButtonModel("keyboard_4", "4", 570, 90, 130, 80);
        createSubButtonModel("keyboard_5", "5", 705, 90, 130, 80);
        createSubButtonModel("keyboard_6", "6", 840, 90, 130, 80);
        createSubButtonModel("keyboard_7", "7", 975, 90, 130, 80);
        createSubButtonModel("keyboard_8", "8", 1110, 90, 130, 80);
        createSubButtonModel("keyboard_9", "9", 1245, 90, 130, 80);
        createSubButtonModel("keyboard_0", "0", 1380, 90, 130, 80);
        createSubButtonModel("keyboard_-", "-", 1515, 90, 130, 80);
        createSubButtonModel("keyboard_=", "=", 1650, 90, 130, 80);
        createSubButtonModel("keyboard_Delete", "Delete", 1785, 90, 130, 80);
        createSubButtonModel("keyboard_Tab", "Tab", 5, 175, 155, 80);
        createSubButtonModel("keyboard_q", "Q", 165, 175, 130, 80);
        createSubButtonModel("keyboard_w", "W", 300, 175, 130, 80);
        createSubButtonModel("keyboard_e", "E", 435, 175, 130, 80);
        createSubButtonModel("keyboard_r", "R", 570, 175, 130, 80);
        createSubButtonModel("keyboard_t", "T", 705, 175, 130, 80);
        createSubButtonModel("keyboard_y", "Y", 840, 175, 130, 80);
        createSubButtonModel("keyboard_u", "U", 975, 175, 130, 80);
        createSubButtonModel("keyboard_i", "I", 1110, 175, 130, 80);
        createSubButtonModel("keyboard_o", "O", 1245, 175, 130, 80);
        createSubButtonModel("keyboard_p", "P", 1380, 175, 130, 80);
        createSubButtonModel("keyboard_[", "[", 1515, 175, 130, 80);
        createSubButtonModel("keyboard_]", "]", 1650, 175, 130, 80);
        createSubButtonModel("keyboard_\\", "\\", 1785, 175, 130, 80);
        createSubButtonModel("keyboard_CapsLock", "Caps", 5, 260, 220, 80);
        createSubButtonModel("keyboard_a", "A", 230, 260, 130, 80);
        createSubButtonModel("keyboard_s", "S", 365, 260, 130, 80);
        createSubButtonModel("keyboard_d", "D", 500, 260, 130, 80);
        createSubButtonModel("keyboard_f", "F", 635, 260, 130, 80);
        createSubButtonModel("keyboard_g", "G", 770, 260, 130, 80);
        createSubButtonModel("keyboard_h", "H", 905, 260, 130, 80);
        createSubButtonModel("keyboard_j", "J", 1040, 260, 130, 80);
        createSubButtonModel("keyboard_k", "K", 1175, 260, 130, 80);
        createSubButtonModel("keyboard_l", "L", 1310, 260, 130, 80);
        createSubButtonModel("keyboard_;", ";", 1445, 260, 130, 80);
        createSubButtonModel("keyboard_'", "'", 1580, 260, 130, 80);
        createSubButtonModel("keyboard_Enter", "Enter", 1715, 260, 200, 80);
        createSubButtonModel("keyboard_Shift", "Shift", 5, 345, 265, 80);
        createSubButtonModel("keyboard_z", "Z", 275, 345, 118, 80);
        createSubButtonModel("keyboard_x", "X", 398, 345, 118, 80);
        createSubButtonModel("keyboard_c", "C", 521, 345, 118, 80);
        createSubButtonModel("keyboard_v", "V", 644, 345, 118, 80);
        createSubButtonModel("keyboard_b", "B", 767, 345, 118, 80);
        createSubButtonModel("keyboard_n", "N", 889, 345, 118, 80);
        createSubButtonModel("keyboard_m", "M", 1012, 345, 118, 80);
        createSubButtonModel("keyboard_,", ",", 1135, 345, 118, 80);
        createSubButtonModel("keyboard_.", ".", 1258, 345, 118, 80);
        createSubButtonModel("keyboard_/", "/", 1381, 345, 125, 80);
        createSubButtonModel("keyboard_↑", "↑", 1510, 345, 200, 80);
        // The right Shift reuses the name keyboard_Shift, so both Shift keys yield equivalent
        // models once convertGamepadButton resets position and size.
        createSubButtonModel("keyboard_Shift", "Shift", 1715, 345, 200, 80);
        createSubButtonModel("keyboard_Ctrl", "Ctrl", 5, 430, 210, 80);
        createSubButtonModel("keyboard_Alt", "Alt", 220, 430, 210, 80);
        // Space fills the span between Alt, which ends at 430, and ← at 1296: 435 + 856 = 1291,
        // leaving the usual 5-unit gap.
        createSubButtonModel("keyboard_Space", "Space", 435, 430, 856, 80);
        createSubButtonModel("keyboard_←", "←", 1296, 430, 210, 80);
        createSubButtonModel("keyboard_↓", "↓", 1510, 430, 200, 80);
        createSubButtonModel("keyboard_→", "→", 1715, 430, 200, 80);
        mButtonList = new ArrayList<>();
        for (BaseButtonModel model : mModelList) {
            // The cast throws ClassCastException if the factory returns another button type. A
            // null result skips the key, so it gets neither a view nor a list entry.
            final NormalButton button = (NormalButton) EditFactory.createButton(context, model);
            if (button != null) {
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The model is read from the clicked view, and the listener is looked up
                        // at click time, so a later setKeyboardListener call still applies.
                        NormalButtonModel btn = ((NormalButton) v).mButtonModel;
                        if (mListener != null) {
                            mListener.onButtonClicked(convertGamepadButton(btn));
                        }
                    }
                });
                addView(button);
                mButtonList.add(button);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Each key lays itself out from its model against the panel's full width and height.
        // Because super.onLayout is not called, RelativeLayout's own rules do not place the keys.
        for (NormalButton subBtn : mButtonList) {
            subBtn.layoutView(0, 0, getWidth(), getHeight());
        }
    }

    /**
     * Replaces any previous listener, and passing null stops click delivery.
     */
    public void setKeyboardListener(KeyboardListener listener) {
        mListener = listener;
    }
}
