/*
 * Edits a single normal button by showing a working copy centred in the view. A seek bar resizes
 * it, three menu buttons switch its click mode, and save, delete or cancel are reported through
 * the inherited mEditListener. Size changes always start from origModel, the snapshot taken at
 * construction, and replace mEditButton with a fresh EditorButton. Click-mode changes edit
 * mEditButton's model in place. createMenu must run before updateClickMode or changeClickMode,
 * because those read the three mode buttons it creates.
 */
package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.tcggamepad.button.IBaseButton;
import com.tencent.tcggamepad.button.model.NormalButtonModel;
import com.tencent.tcggamepad.utils.EditUtil;

import java.util.Arrays;

public class NormalButtonEditor extends BaseEditView {
    private static final String TAG = "TCGNormalButtonEditView";
    private EditorButton mEditButton;
    /**
     * Snapshot of the model at construction; every resize scales from its width, so sizes do not
     * compound across seek bar moves.
     */
    private NormalButtonModel origModel;
    private MenuButtonView mNormalBtn, mInstantBtn, mHoldBtn;
    public NormalButtonEditor(Context context, NormalButtonModel model) {
        super(context);
        mEditButton = new EditorButton(context, model);
        addView(mEditButton);
        origModel = (NormalButtonModel) model.clone();
    }

    /**
     * Maps a seek bar fraction to a square size relative to the original width. The two branches
     * meet at 0.5, where both give 1.0, while 0.25 gives 0.75 times and 0.75 gives 1.5 times the
     * original width.
     */
    private void changeButtonSize(float percentage) {
        // 进度不超过 0.5 时按 0.5+进度 缩放，超过时按 2 倍进度缩放
        float scaleTimes = percentage > 0.500001 ? 2.0f * percentage : 0.5f + percentage;
        // The original width string is resolved to pixels against the current view width, scaled,
        // then turned back into a fraction of that width. For example, 200 px in a 1000 px view at
        // 1.5 times gives 300, which becomes 0.3.
        int targetSize = (int) (scaleTimes * (int) EditUtil.absoluteFloatValue(origModel.width, getWidth()));
        float newSize = ((float)targetSize) / getWidth();
        NormalButtonModel newModel = (NormalButtonModel) origModel.clone();
        // The click mode chosen so far stays; only the size comes from origModel.
        newModel.clickMode = ((NormalButtonModel) mEditButton.model).clickMode;
        // Height takes the same value as width, so the result is square even if origModel was not.
        newModel.width = newModel.height = EditUtil.pixelPercentString(newSize);
        // The button view is replaced rather than updated, and layoutSubviews recentres the new
        // one straight away.
        removeView(mEditButton);
        mEditButton = new EditorButton(getContext(), newModel);
        addView(mEditButton);
        layoutSubviews();
    }

    /**
     * Writes the mode name into the current model in place, then refreshes the highlight.
     */
    private void changeClickMode(IBaseButton.ClickMode mode) {
        NormalButtonModel model = (NormalButtonModel) mEditButton.model;
        model.clickMode = mode.getName();
        updateClickMode();
    }

    private void createMenu() {
        MenuButtonView saveBtn = new MenuButtonView(getContext(), "保存");
        saveBtn.setBackgroundColor(Color.parseColor("#FF2684FF"));
        saveBtn.setStrokeWidth(0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(160), EditUtil.absoluteValue(72));
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.topMargin = EditUtil.absoluteValue(24);
        params.rightMargin = EditUtil.absoluteValue(30);
        mTitleView.addView(saveBtn, params);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditListener != null) {
                    // Saving sends a one-element list holding the current button model.
                    mEditListener.onFinishEdit(true, Arrays.asList(mEditButton.model));
                }
            }
        });

        MenuButtonView delBtn = new MenuButtonView(getContext(), "删除按钮");
        RelativeLayout.LayoutParams delParams = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(160), EditUtil.absoluteValue(72));
        delParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        delParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        delParams.topMargin = EditUtil.absoluteValue(24);
        // Save sits 30 units from the right edge and delete at 220; with both 160 wide, a 30-unit
        // gap separates them, from 190 to 220 measured from the right.
        delParams.rightMargin = EditUtil.absoluteValue(220);
        mTitleView.addView(delBtn, delParams);
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditListener != null) {
                    // Delete also reports true but with a null list, which separates it from save;
                    // return sends false.
                    mEditListener.onFinishEdit(true, null);
                }
            }
        });

        // On screen the order is instant at 150, normal at 349 and hold at 548, each 200 wide.
        mNormalBtn = new MenuButtonView(getContext(), "普通模式", 349, 24, 200, 72);
        mNormalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeClickMode(IBaseButton.ClickMode.NORMAL);
            }
        });
        mInstantBtn = new MenuButtonView(getContext(), "单击模式", 150, 24, 200, 72);
        mInstantBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeClickMode(IBaseButton.ClickMode.INSTANT);
            }
        });
        mHoldBtn = new MenuButtonView(getContext(), "锁定模式", 548, 24, 200, 72);
        mHoldBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeClickMode(IBaseButton.ClickMode.HOLD);
            }
        });

        // Runs only after all three mode buttons exist, because updateClickMode dereferences each
        // of them.
        updateClickMode();
        mTitleView.addView(mNormalBtn);
        mTitleView.addView(mInstantBtn);
        mTitleView.addView(mHoldBtn);
    }

    /**
     * Clears all three highlights, then selects the one matching the model's mode name; an
     * unrecognised or null mode leaves none selected.
     */
    private void updateClickMode() {
        NormalButtonModel model = (NormalButtonModel) mEditButton.model;
        String mode = model.clickMode;
        mNormalBtn.setSelected(false);
        mInstantBtn.setSelected(false);
        mHoldBtn.setSelected(false);
        if (IBaseButton.ClickMode.NORMAL.getName().equals(mode)) {
            mNormalBtn.setSelected(true);
        } else if (IBaseButton.ClickMode.INSTANT.getName().equals(mode)) {
            mInstantBtn.setSelected(true);
        } else if (IBaseButton.ClickMode.HOLD.getName().equals(mode)) {
            mHoldBtn.setSelected(true);
        }
    }

    @Override
    protected void createSubviews() {
        // The base setup runs first, and createMenu then adds its buttons to the inherited
        // mTitleView.
        super.createSubviews();
        createMenu();

        EditSeekBar seekbar = new EditSeekBar(getContext());
        addView(seekbar);
        seekbar.setProgressListener(new EditSeekBar.IProgressListener() {
            @Override
            public void onProgressChange(float percentage) {
                // Each progress change rebuilds the button from origModel at the new size.
                changeButtonSize(percentage);
            }
        });
    }

    @Override
    protected void layoutSubviews() {
        Log.d(TAG, "layoutSubviews");
        // layoutView first sizes the button from its model within the editor's bounds. The
        // following layout call keeps that size but moves the button to the centre, so a 200-wide
        // button in a 1000-wide editor gets a left edge of 400.
        mEditButton.layoutView(0, 0, getWidth(), getHeight());

        int btnX = (getWidth() - mEditButton.getWidth()) / 2;
        int btnY = (getHeight() - mEditButton.getHeight()) / 2;
        mEditButton.layout(btnX, btnY,
                btnX + mEditButton.getWidth(), btnY + mEditButton.getHeight());
    }

    @Override
    protected void onReturnClicked() {
        if (mEditListener != null) {
            mEditListener.onFinishEdit(false, null);
        }
    }
}
