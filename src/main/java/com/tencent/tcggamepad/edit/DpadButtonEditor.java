/*
 * Edits one directional-pad button. The constructor places an EditorButton for the given model,
 * and the first layout pass adds two title-bar buttons plus an EditSeekBar at the bottom. Moving
 * the seek bar rebuilds the button at a new size, always scaled from an untouched copy of the
 * starting model. Every layout pass re-centres the button in this view. The blue button reports
 * the current button model, the other title-bar button reports true with a null list, and the
 * return icon reports false with null.
 */
package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.tcggamepad.button.model.DpadButtonModel;
import com.tencent.tcggamepad.utils.EditUtil;

import java.util.Arrays;

public class DpadButtonEditor extends BaseEditView {
    private static final String TAG = "DpadButtonEditView";
    private EditorButton mEditButton;
    /**
     * Clone kept from construction. Each resize starts from its width, so sizes never compound
     * across seek-bar moves.
     */
    private DpadButtonModel origModel;

    /**
     * Maps the seek-bar position to a scale factor: 0 gives 0.5x, 0.5 gives 1x and 1 gives 2x,
     * with the two linear halves meeting at 1x. For example, 0.75 gives 1 + 0.25 * 2 = 1.5, and
     * 0.25 gives 0.75.
     */
    private void changeButtonSize(float progress) {
        float adjustRate = 1.0f;
        if (progress > (0.5f + 0.000001)) {
            adjustRate = 1+(progress-0.5f)*2;
        } else {
            adjustRate = 0.5f+progress;
        }
        // The width is taken in pixels against this view's width, scaled, and turned back into a
        // fraction of the width. The height takes the same value.
        int curPixelWidth = (int) EditUtil.absoluteFloatValue(origModel.width,getWidth());
        int targetPixel = (int)(curPixelWidth * adjustRate);
        DpadButtonModel newModel = (DpadButtonModel) origModel.clone();
        // If the clone fails, the current button is left untouched.
        if (newModel == null) {
            return;
        }

        newModel.width = newModel.height = EditUtil.pixelPercentString(((float) targetPixel)/getWidth());
        // The button is rebuilt rather than resized. Because it is built from the original clone,
        // any drag offset is dropped, and layoutSubviews then centres it again.
        removeView(mEditButton);
        mEditButton = new EditorButton(getContext(),newModel);
        addView(mEditButton);
        layoutSubviews();
    }

    private void createMenu() {

        MenuButtonView saveButton = new MenuButtonView(getContext(),"保存");
        saveButton.setBackgroundColor(Color.parseColor("#FF2684FF"));
        saveButton.setStrokeWidth(0.0f);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(160), EditUtil.absoluteValue(72));
        lp.addRule(ALIGN_PARENT_TOP,1);
        lp.addRule(ALIGN_PARENT_RIGHT,1);
        lp.topMargin = EditUtil.absoluteValue(24);
        lp.rightMargin = EditUtil.absoluteValue(30);
        mTitleView.addView(saveButton,lp);
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditListener != null) {
                    // Sends mEditButton.model, which carries the latest resize and any drag made
                    // since the last rebuild.
                    mEditListener.onFinishEdit(true,Arrays.asList(mEditButton.model));
                }
            }
        });

        MenuButtonView deleteButton = new MenuButtonView(getContext(),"删除按钮");
        RelativeLayout.LayoutParams deleteLp = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(160), EditUtil.absoluteValue(72));
        deleteLp.addRule(ALIGN_PARENT_TOP,1);
        deleteLp.addRule(ALIGN_PARENT_RIGHT,1);
        deleteLp.topMargin = EditUtil.absoluteValue(24);
        deleteLp.rightMargin = EditUtil.absoluteValue(220);
        mTitleView.addView(deleteButton,deleteLp);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditListener != null) {
                    // A true flag with a null list is how deletion is reported.
                    mEditListener.onFinishEdit(true,null);
                }
            }
        });
    }

    @Override
    protected void createSubviews() {
        super.createSubviews();
        createMenu();

        EditSeekBar seekBar = new EditSeekBar(getContext());
        addView(seekBar);
        seekBar.setProgressListener(new EditSeekBar.IProgressListener() {
            @Override
            public void onProgressChange(float progress) {
                changeButtonSize(progress);
            }
        });
    }

    @Override
    protected void onReturnClicked() {
        if (mEditListener != null) {
            mEditListener.onFinishEdit(false,null);
        }
    }

    @Override
    protected void layoutSubviews() {
        Log.d(TAG,"layoutSubviews");
        // Sizes the button from its model first so that getWidth and getHeight below are current,
        // then lays it out again centred. For example, a 300x300 button in a 1920x1080 view lands
        // at left 810, top 390.
        mEditButton.layoutView(0,0,getWidth(),getHeight());
        int deltaX = (getWidth() - mEditButton.getWidth())/2;
        int deltaY = (getHeight() - mEditButton.getHeight())/2;
        int buttonLeft = deltaX;
        int buttonTop = deltaY;
        int buttonRight = deltaX + mEditButton.getWidth();
        int buttonBottom = deltaY + mEditButton.getHeight();
        mEditButton.layout(buttonLeft,buttonTop,buttonRight,buttonBottom);
    }

    public DpadButtonEditor(Context context, DpadButtonModel model) {
        super(context);
        mEditButton = new EditorButton(context,model);
        addView(mEditButton);
        // EditorButton clones the model internally, so this separate clone is unaffected by drags
        // and resizes.
        origModel = (DpadButtonModel) model.clone();
    }
}
