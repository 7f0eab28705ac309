/*
 * Demo screen that switches between three stored button layouts and an editor for the layout in
 * use. The constructor fills mGamepadMap with one model list per config name. createSubviews
 * builds the title menu before showing a gamepad, so the menu buttons exist when showGamepad marks
 * one selected. showGamepad and showEditor each replace their own view and hide the other, and
 * both use mGamepadName as the current layout. When editing ends, a saved list replaces the map
 * entry and is written back as JSON under the same name, and the gamepad is then rebuilt from the
 * map.
 */
package com.tencent.tcggamepad;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tcggamepad.button.IBaseButton;
import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.edit.BaseEditView;
import com.tencent.tcggamepad.edit.MenuButtonView;
import com.tencent.tcggamepad.utils.EditFactory;
import com.tencent.tcggamepad.utils.EditUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GamepadDemo extends BaseEditView {
    private static final String TAG = "TCGGamepadManger";

    private String mGamepadName;
    /**
     * Keyed by config name, and each value is the model list shown for that layout. Lists are
     * copied before they go to a gamepad or editor, so those views do not change the stored entry.
     */
    private Map<String, List> mGamepadMap = new HashMap<>();
    private GamepadEditor mEditor;
    private VirtualGamepad mGamepad;

    private MenuButtonView mGamepad1;
    private MenuButtonView mGamepad2;
    private MenuButtonView mGamepad3;

    public GamepadDemo(Context context) {
        this(context, null, 0);
    }

    public GamepadDemo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamepadDemo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGamepadMap.put("tcg_game_1.cfg", TCGTestConfig.testCfg("tcg_game_1.cfg"));
        mGamepadMap.put("tcg_game_2.cfg", TCGTestConfig.testCfg("tcg_game_2.cfg"));
        mGamepadMap.put("tcg_game_3.cfg", TCGTestConfig.testCfg("tcg_game_3.cfg"));
    }

    private void createMenu() {
        // Each menu button is placed by its four numeric arguments. The layout buttons step 190
        // apart in the first argument (1160, 1350, 1540), and the edit button comes next at 1730.
        TextView editBtn = new MenuButtonView(getContext(), "编辑模式", 1730, 24, 160, 72);
        mTitleView.addView(editBtn);
        editBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditor();
            }
        });

        mGamepad3 = new MenuButtonView(getContext(), "布局-3", 1540, 24, 160, 72);
        mTitleView.addView(mGamepad3);
        mGamepad3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showGamepad("tcg_game_3.cfg");
            }
        });

        mGamepad2 = new MenuButtonView(getContext(), "布局-2", 1350, 24, 160, 72);
        mTitleView.addView(mGamepad2);
        mGamepad2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showGamepad("tcg_game_2.cfg");
            }
        });

        mGamepad1 = new MenuButtonView(getContext(), "布局-1", 1160, 24, 160, 72);
        mTitleView.addView(mGamepad1);
        mGamepad1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showGamepad("tcg_game_1.cfg");
            }
        });
    }

    private void showEditor() {
        Log.d(TAG, "showEditor");
        // Only one editor is kept. An earlier one stays in place, hidden, after its last edit and
        // is removed here first.
        if (mEditor != null) {
            removeView(mEditor);
            mEditor = null;
        }

        mEditor = new GamepadEditor(getContext());
        mEditor.setOnEditListener(new OnEditListener() {
            @Override
            public void onFinishEdit(boolean success, List<BaseButtonModel> list) {
                // On save, the edited list becomes the map entry and is written to the file named
                // by mGamepadName; on cancel the map is untouched. Both paths rebuild the gamepad
                // from the map.
                if (success) {
                    updateModelList(list);
                    String cfg = EditFactory.toJsonCfg(list);
                    TCGTestConfig.saveConfigFile(mGamepadName, cfg);
                }
                showGamepad(mGamepadName);
            }
        });
        // Uses the layout currently shown. If that name has no map entry, the editor starts with
        // no buttons loaded.
        List modelList = mGamepadMap.get(mGamepadName);
        if (modelList != null) {
            mEditor.loadModelList(new ArrayList<BaseButtonModel>(modelList));
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Added last, so the full-size editor sits above the gamepad and the title.
        addView(mEditor, layoutParams);
        if (mGamepad != null) {
            mGamepad.setVisibility(View.INVISIBLE);
        }
        mEditor.setVisibility(View.VISIBLE);
        mTitleView.setVisibility(INVISIBLE);
    }

    private void showGamepad(String gamepadName) {
        Log.d(TAG, "showGamepad:" + gamepadName);
        // The previous gamepad is discarded rather than reused, so each call builds its buttons
        // from the current map entry.
        if (mGamepad != null) {
            removeView(mGamepad);
            mGamepad = null;
        }

        mGamepad = new VirtualGamepad(getContext());
        mGamepad.setOnInstructionListener(new IBaseButton.OnInstructionListener() {
            @Override
            public void onSend(String instruction) {
                Log.d(TAG, "按钮: " + instruction);
            }
        });
        mGamepadName = gamepadName;
        List modelList = mGamepadMap.get(mGamepadName);

        // Clears all three, then selects the one whose config name matches. A name outside the
        // three, such as the startup default, leaves none selected. These fields are set in
        // createMenu, so that must have run first.
        mGamepad1.setSelected(false);
        mGamepad2.setSelected(false);
        mGamepad3.setSelected(false);
        if (mGamepadName.equals("tcg_game_1.cfg")){
            mGamepad1.setSelected(true);
        }
        if (mGamepadName.equals("tcg_game_2.cfg")){
            mGamepad2.setSelected(true);
        }
        if (mGamepadName.equals("tcg_game_3.cfg")){
            mGamepad3.setSelected(true);
        }

        if (modelList != null) {
            mGamepad.loadModelList(new ArrayList<BaseButtonModel>(modelList));
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mGamepad.setLayoutParams(layoutParams);
        // Index 0 puts the gamepad beneath the title bar and any editor child.
        addView(mGamepad, 0);

        if (mEditor != null) {
            mEditor.setVisibility(View.INVISIBLE);
        }
        mGamepad.setVisibility(View.VISIBLE);
        mTitleView.setVisibility(VISIBLE);
    }

    private void updateModelList(List<BaseButtonModel> list) {
        List modelList = list;
        // A null list is stored as an empty one, so the layout shows no buttons but keeps its
        // entry. The current gamepad is dropped here, and the caller's following showGamepad call
        // builds the new one.
        if (modelList == null) {
            modelList = new ArrayList();
        }
        mGamepadMap.put(mGamepadName, modelList);
        if (mGamepad != null) {
            removeView(mGamepad);
            mGamepad = null;
        }
    }

    @Override
    protected void createSubviews() {
        super.createSubviews();
        createMenu();
        // This name has no map entry, so the first gamepad shows no buttons and no layout button
        // is selected until one is clicked.
        String defaultGame = "lol_select_gamepad";
        showGamepad(defaultGame);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Clears EditUtil's shared cache when this view is finalized by the garbage collector.
        EditUtil.clearAllCache();
    }
}
