/*
 * Full-screen layout editor that turns a list of button models into EditorButton views and hands
 * back the edited list through mEditListener. mButtonList holds the button views in add order and
 * mModelList holds the loaded models. addNewButton, removeButton and the clear action update both
 * lists. The title menu offers save, add and clear. Add opens a type panel and then an
 * AddButtonView, and clicking a button opens a per-type editor over the hidden layout. Buttons are
 * built from mModelList only inside createSubviews, so a list loaded after that gets no buttons.
 */
package com.tencent.tcggamepad;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.button.model.DpadButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonModel;
import com.tencent.tcggamepad.edit.AddButtonView;
import com.tencent.tcggamepad.edit.BaseEditView;
import com.tencent.tcggamepad.edit.DpadButtonEditor;
import com.tencent.tcggamepad.edit.EditorButton;
import com.tencent.tcggamepad.edit.MenuButtonView;
import com.tencent.tcggamepad.edit.NormalButtonEditor;
import com.tencent.tcggamepad.utils.EditUtil;

import java.util.ArrayList;
import java.util.List;

public class GamepadEditor extends BaseEditView {
    private static final String TAG = "TCGGamepadEditor";

    /**
     * Button views in the order they were added. This order is also the order of the saved list
     * and of the buttons' child indices.
     */
    final private List<EditorButton> mButtonList = new ArrayList<>();
    /**
     * Replaced by loadModelList with the caller's own list, and new models are appended to it by
     * addNewButton.
     */
    private List<BaseButtonModel> mModelList = new ArrayList<>();

    private MenuButtonView mAddBtn;
    private FrameLayout mSelectTypeView;
    private AddButtonView mAddButtonView;

    public GamepadEditor(Context context) {
        this(context, null, 0);
    }

    public GamepadEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamepadEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void createMenu() {
        MenuButtonView saveBtn = new MenuButtonView(getContext(), "保存");
        saveBtn.setBackgroundColor(Color.parseColor("#FF2684FF"));
        saveBtn.setStrokeWidth(0);
        // The three menu buttons share a 160 by 72 size, aligned top right. Their right margins
        // are 30, 220 and 410, so each step is one 160 width plus a 30 gap.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(160), EditUtil.absoluteValue(72));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.topMargin = EditUtil.absoluteValue(24);
        layoutParams.rightMargin = EditUtil.absoluteValue(30);
        mTitleView.addView(saveBtn, layoutParams);
        saveBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEditListener != null) {
                    // Save reports success with a list rebuilt from the current button views, so
                    // it reflects edits made in this editor.
                    mEditListener.onFinishEdit(true, newModelList());
                }
            }
        });

        mAddBtn = new MenuButtonView(getContext(), "添加按钮");
        layoutParams = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(160), EditUtil.absoluteValue(72));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.topMargin = EditUtil.absoluteValue(24);
        layoutParams.rightMargin = EditUtil.absoluteValue(220);
        mTitleView.addView(mAddBtn, layoutParams);
        mAddBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the type panel, keeping the selection state and the panel's visibility
                // in step.
                mAddBtn.setSelected(!mAddBtn.isSelected());
                mSelectTypeView.setVisibility(mAddBtn.isSelected() ? VISIBLE : INVISIBLE);
            }
        });

        MenuButtonView clearBtn = new MenuButtonView(getContext(), "清空布局");
        layoutParams = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(160), EditUtil.absoluteValue(72));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.topMargin = EditUtil.absoluteValue(24);
        layoutParams.rightMargin = EditUtil.absoluteValue(410);
        clearBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoClearAllButton();
            }
        });
        mTitleView.addView(clearBtn, layoutParams);
    }

    private void createAddButtonView() {
        mSelectTypeView = new FrameLayout(getContext());
        // Panel for choosing what kind of button to add. It is 460 by 132 at left 1200 and top
        // 150, on a translucent black background, and starts hidden.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(460), EditUtil.absoluteValue(132));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParams.topMargin = EditUtil.absoluteValue(150);
        layoutParams.leftMargin = EditUtil.absoluteValue(1200);
        mSelectTypeView.setBackgroundColor(Color.parseColor("#66000000"));
        addView(mSelectTypeView, layoutParams);

        TextView mouseBtn = new MenuButtonView(getContext(), "鼠标及摇杆", 30, 30, 210, 72);
        mSelectTypeView.addView(mouseBtn);
        mouseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 for mouse and joystick and 0 for keyboard; the value is passed unchanged
                // to AddButtonView.
                gotoAddButtonView(1);
            }
        });

        TextView keyboardBtn = new MenuButtonView(getContext(), "键盘", 270, 30, 160, 72);
        mSelectTypeView.addView(keyboardBtn);
        keyboardBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoAddButtonView(0);
            }
        });

        mSelectTypeView.setVisibility(INVISIBLE);
        mAddBtn.setSelected(false);
    }

    private void addNewButton(BaseButtonModel model, boolean newModel) {
        // The view is built on a clone, not on the model passed in. If clone returns null, the
        // model is skipped entirely.
        BaseButtonModel modelCopy = model.clone();
        if (modelCopy == null) return;

        final EditorButton newButton = new EditorButton(getContext(), modelCopy);
        newButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                EditorButton button = (EditorButton) view;
                gotoEditButton(button);
            }
        });
        // Inserting at the current button count keeps the buttons at the front of the child list
        // in add order. Views added before them, such as the type panel, therefore still draw
        // above them.
        addView(newButton, mButtonList.size());
        mButtonList.add(newButton);
        // Placed against the editor's current size, and layoutSubviews repeats this for every
        // button.
        newButton.layoutView(0, 0, getWidth(), getHeight());
        // Only new buttons append their model here. Buttons built from the loaded list already
        // have their model in mModelList.
        if (newModel) {
            // 添加新按钮
            mModelList.add(model);
        }
    }

    private void createButtonWithModels() {
        if (mModelList == null) {
            return;
        }
        for (BaseButtonModel model : mModelList) {
            addNewButton(model, false);
        }
    }

    @Override
    protected void createSubviews() {
        super.createSubviews();
        createMenu();
        setTitleContent("拖动改变按钮位置，点击改变按钮大小");

        // createMenu must run before createAddButtonView, which resets mAddBtn. The panel must
        // exist before buttons are inserted ahead of it.
        createAddButtonView();
        createButtonWithModels();
    }

    @Override
    protected void layoutSubviews() {
        for (EditorButton button : mButtonList) {
            button.layoutView(0, 0, getWidth(), getHeight());
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Method
    ///////////////////////////////////////////////////////////////////////////
    public void loadModelList(List<BaseButtonModel> modelList) {
        // The list is kept by reference, so adds and clears here change the caller's list.
        mModelList = modelList;
    }

    /**
     * The saved list holds each button's own model in button order, not the entries of mModelList.
     */
    private List<BaseButtonModel> newModelList() {
        List<BaseButtonModel> list = new ArrayList<>();
        for (EditorButton button : mButtonList) {
            list.add(button.model);
        }
        return list;
    }

    private void removeButton(EditorButton button) {
        // Removes the view and drops the model from both lists.
        removeView(button);
        mModelList.remove(button.model);
        mButtonList.remove(button);
    }

    /**
     * hideButtons false keeps buttons visible (add flow); true hides them too (single-button edit).
     */
    private void hideSubviews(boolean hideButtons) {
        mTitleView.setVisibility(INVISIBLE);
        // Clearing the add toggle keeps it in step with the type panel, which is hidden just
        // below.
        mAddBtn.setSelected(false);
        if (mSelectTypeView != null) {
            mSelectTypeView.setVisibility(INVISIBLE);
        }
        if (mAddButtonView != null) {
            mAddButtonView.setVisibility(INVISIBLE);
        }
        if (mButtonList == null) {
            return;
        }
        if (hideButtons) {
            for (EditorButton button : mButtonList) {
                button.setVisibility(INVISIBLE);
            }
        }
    }

    private void resetAllSubviews() {
        // Returns to the plain layout: title shown, add toggle cleared, both panels hidden and
        // every button visible again.
        mTitleView.setVisibility(VISIBLE);
        mAddBtn.setSelected(false);
        if (mSelectTypeView != null) {
            mSelectTypeView.setVisibility(INVISIBLE);
        }
        if (mAddButtonView != null) {
            mAddButtonView.setVisibility(INVISIBLE);
        }
        if (mButtonList == null) {
            return;
        }
        for (EditorButton button : mButtonList) {
            button.setVisibility(VISIBLE);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Goto Method
    ///////////////////////////////////////////////////////////////////////////
    private void gotoAddButtonView(int mode) {
        // Only one add view is kept. A previous one is removed before a new one is built for the
        // chosen mode.
        if (mAddButtonView != null) {
            removeView(mAddButtonView);
            mAddButtonView = null;
        }
        mAddButtonView = new AddButtonView(getContext(), mode);
        mAddButtonView.setOnEditListener(new OnEditListener() {
            @Override
            public void onFinishEdit(boolean success, List<BaseButtonModel> buttonList) {
                // A null list means the add flow was left, so the layout is restored. A non-empty
                // list adds only its first model and leaves the add view open for further adds. An
                // empty list does nothing.
                if (buttonList == null) {
                    resetAllSubviews();
                    return;
                }
                if (buttonList.size() > 0) {
                    // 添加按钮
                    BaseButtonModel model = buttonList.get(0);
                    addNewButton(model, true);
                }
            }
        });
        addView(mAddButtonView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Buttons stay visible behind the add view; only the title and panels are hidden.
        hideSubviews(false);
        mAddButtonView.setVisibility(View.VISIBLE);
    }

    private void gotoClearAllButton() {
        if (mButtonList == null || mButtonList.size() == 0) {
            // 当前没有按钮
            resetAllSubviews();
            return;
        }

        for (EditorButton button : mButtonList) {
            removeView(button);
        }
        mButtonList.clear();
        mModelList.clear();
        resetAllSubviews();
    }

    private void gotoEditButton(final EditorButton button) {
        final BaseEditView editView;
        // Only NormalButtonModel and DpadButtonModel have an editor here. For any other model type
        // the click does nothing.
        if (button.model instanceof NormalButtonModel) {
            editView = new NormalButtonEditor(getContext(), (NormalButtonModel) button.model);
        } else if (button.model instanceof DpadButtonModel) {
            editView = new DpadButtonEditor(getContext(), (DpadButtonModel) button.model);
        } else {
            editView = null;
        }
        if (editView == null) {
            return;
        }

        editView.setOnEditListener(new OnEditListener() {
            @Override
            public void onFinishEdit(boolean success, List<BaseButtonModel> modelList) {
                // The edit view is removed in every case. On success the old button is deleted and
                // the returned model, if any, is added as a new button at the end of the order, so
                // success with no model deletes the button. On cancel the button is left as it
                // was.
                removeView(editView);
                BaseButtonModel model = null;
                if (modelList != null && modelList.size() > 0) {
                    model = modelList.get(0);
                }
                if (success) {
                    removeButton(button);
                    if (model != null) {
                        // 添加修改后的按钮
                        addNewButton(model, true);
                    }
                }
                resetAllSubviews();
            }
        });
        editView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Hides every button, so only the edit view, added on top, is seen.
        hideSubviews(true);
        addView(editView);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 重载方法
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onReturnClicked() {
        if (mEditListener != null) {
            // Return reports a cancel with no list, and the parent decides what to show next.
            mEditListener.onFinishEdit(false,null);
        }
    }
}
