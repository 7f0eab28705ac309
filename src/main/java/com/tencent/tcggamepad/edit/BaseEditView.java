/*
 * Base class for the full-screen editor overlays: a transparent RelativeLayout whose first layout
 * pass records its width into EditUtil, builds a translucent title bar with a return icon and a
 * text label, and then lets the subclass add its own views through createSubviews. Subclasses
 * override createSubviews, layoutSubviews and onReturnClicked. layoutSubviews runs after every
 * layout pass, and the return icon calls onReturnClicked. Results are reported through the
 * OnEditListener set by setOnEditListener.
 */
package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.utils.EditUtil;

import java.util.List;

public class BaseEditView extends RelativeLayout {
    private static final String TAG = "BaseEditView";
    /**
     * Title bar container. Subclasses add their menu buttons to it, so it can only be used once
     * the first layout pass has created it.
     */
    protected ViewGroup mTitleView;
    protected TextView mTitleTextView;
    private boolean isInited = false;
    /**
     * Receives edit results. It may be null, and the subclasses check for that before each call.
     */
    public OnEditListener mEditListener;

     /**
      * Asks the title bar to lay out again after the text changes. Call it only after
      * createTitleView has run, because mTitleTextView is null before that.
      */
     protected void setTitleContent(String title) {
        mTitleTextView.setText(title);
        mTitleView.requestLayout();
    }


    private void createTitleView(Context context) {
        Log.d(TAG,"createTitleView");
        LayoutParams titleViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,EditUtil.absoluteValue(120));
        titleViewLayoutParams.addRule(ALIGN_PARENT_TOP,1);
        titleViewLayoutParams.addRule(ALIGN_PARENT_LEFT,1);
        RelativeLayout titleView = new RelativeLayout(context);
        titleView.setLayoutParams(titleViewLayoutParams);
        // 255 * 40 / 100 evaluates to 102 in integer arithmetic, which gives black at about 40
        // percent opacity.
        titleView.setBackgroundColor(Color.argb(255 * 40/100,0,0,0));
        mTitleView = titleView;

        ImageView returnButton = new ImageView(context);
        returnButton.setImageResource(EditUtil.getResourceId(this,"tcg_edit_return"));
        returnButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams returnButtonLayoutParams = new LayoutParams(EditUtil.absoluteValue(60), EditUtil.absoluteValue(60));
        returnButtonLayoutParams.addRule(ALIGN_PARENT_TOP,1);
        returnButtonLayoutParams.addRule(ALIGN_PARENT_LEFT,1);
        returnButtonLayoutParams.topMargin = EditUtil.absoluteValue(30);
        returnButtonLayoutParams.leftMargin = EditUtil.absoluteValue(30);
        returnButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onReturnClicked();
            }
        });
        titleView.addView(returnButton,returnButtonLayoutParams);


        mTitleTextView = new TextView(context);
        LayoutParams titleTextLayoutParams = new LayoutParams(EditUtil.absoluteValue(900), EditUtil.absoluteValue(60));
        titleTextLayoutParams.addRule(ALIGN_PARENT_TOP,1);
        titleTextLayoutParams.addRule(ALIGN_PARENT_LEFT,1);
        titleTextLayoutParams.topMargin = EditUtil.absoluteValue(40);
        titleTextLayoutParams.leftMargin = EditUtil.absoluteValue(110);
        mTitleTextView.setTextColor(Color.parseColor("#F4F4F4"));
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,EditUtil.absoluteValue(36));
        mTitleTextView.setGravity(Gravity.LEFT);
        mTitleTextView.setIncludeFontPadding(false);
        mTitleTextView.setLayoutParams(titleTextLayoutParams);
        // Inserted at index 0 so the label is drawn first, beneath the return icon.
        titleView.addView(mTitleTextView,0);

        addView(titleView);
    }


    protected void layoutSubviews() {
        Log.d(TAG,"layoutSubviews");
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The setup runs only once. getWidth() is only known after the first layout, and building
        // the views again on later passes would duplicate them.
        if (!isInited) {
            isInited = true;
            if (EditUtil.editorParentViewWidth != getWidth()) {
                EditUtil.editorParentViewWidth = getWidth();
                // The editor width is mapped onto 1920 units; for example, a 2400-pixel-wide view
                // gives 1.25 pixels per unit. The value is stored before any child view is built,
                // so EditUtil calls made while building them already see it.
                EditUtil.pixelPerUIPoint = EditUtil.editorParentViewWidth/1920.0f;
                Log.d(TAG,"editorParentViewWidth："+getWidth()+" pixelPerUIPoint:"+EditUtil.pixelPerUIPoint);
            }
            // The title bar must exist before createSubviews, because subclasses add their buttons
            // to mTitleView there.
            createTitleView(getContext());
            createSubviews();
        }
        //重新布局子视图
        layoutSubviews();
    }


    protected void onReturnClicked() {
        Log.d(TAG,"onReturn");
    }

    protected void createSubviews() {
        Log.d(TAG,"createSubviews");
    }

    public void setOnEditListener(OnEditListener editListener) {
        this.mEditListener = editListener;
    }


    public BaseEditView(Context context) {
        this(context,null);
    }

    public BaseEditView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BaseEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the title bar and the subviews are visible.
        setBackgroundColor(Color.TRANSPARENT);
    }


    /**
     * hasEdit false means the user left without changes. The list may be null, as on return or
     * delete.
     */
    public interface OnEditListener{
        void onFinishEdit(boolean hasEdit,List<BaseButtonModel> dataList);
    }
}
