/*
 * Host view that shows a virtual gamepad or its editor from a JSON config string and reports back
 * through two listeners. showGamepad and editGamepad parse the config with EditFactory, then
 * replace the current VirtualGamepad or GamepadEditor and hide the other. Button instructions from
 * the gamepad pass through onSend to the IInstructionListener. A finished edit is turned back into
 * JSON for the OnEditListener. On its first layout the view sets EditUtil's shared scale from its
 * width.
 */
package com.tencent.tcggamepad;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.tcggamepad.button.IBaseButton;
import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.edit.BaseEditView;
import com.tencent.tcggamepad.utils.EditFactory;
import com.tencent.tcggamepad.utils.EditUtil;

import java.util.List;

public class GamepadManager extends RelativeLayout implements IBaseButton.OnInstructionListener {
    private static final String TAG = "TCGGamepadManager";
    private static final String kVersion = "1.0";

    /**
     * Limits the scale setup in onLayout to this view's first layout.
     */
    private boolean isInited = false;
    private IInstructionListener mInstructionListener;
    private OnEditListener mEditListener;
    private GamepadEditor mEditor;
    private VirtualGamepad mGamepad;
    private IGamepadTouchDelegate mGamePadTouchDelegate;

    public GamepadManager(Context context) {
        this(context, null, 0);
    }

    public GamepadManager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamepadManager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Method
    ///////////////////////////////////////////////////////////////////////////

    /**
     * @return 游戏库版本号
     */
    public static String version() {
        return kVersion;
    }

    /**
     * 设置指令回调监听(当按下/松开按钮时回调)
     *
     * @param listener 指令监听对象
     */
    public void setInstructionListener(IInstructionListener listener) {
        mInstructionListener = listener;
    }

    /**
     * @param listener 编辑完成监听对象
     */
    public void setEditListener(OnEditListener listener) {
        mEditListener = listener;
    }

    /**
     * 设置游戏手柄代理
     */
    public void setGamePadTouchDelegate(IGamepadTouchDelegate delegate) {
        // Stored so that gamepads built later get it too, and applied at once to a gamepad already
        // shown.
        mGamePadTouchDelegate = delegate;
        if (mGamepad != null) {
            mGamepad.setGamePadTouchDelegate(delegate);
        }
    }

    /**
     * 显示手柄(手柄配置文件)
     *
     * @param gamepadCfg 手柄配置内容(json)
     */
    public void showGamepad(String gamepadCfg) {
        List<BaseButtonModel> modelList = EditFactory.parseJsonCfg(gamepadCfg);
        innerShowGamepad(modelList);
    }

    /**
     * 编辑手柄(手柄配置文件)
     *
     * @param gamepadCfg 手柄配置内容(json)
     */
    public void editGamepad(String gamepadCfg) {
        List<BaseButtonModel> modelList = EditFactory.parseJsonCfg(gamepadCfg);
        innerShowEditor(modelList);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs only on the first layout of this instance. EditUtil's fields are static, so the
        // value set here applies to every user of them. The scale fits 1920 units across the
        // width; for example, a 2400-pixel-wide view gives 1.25 pixels per unit.
        if (!isInited) {
            isInited = true;
            // 单位适配
            if (EditUtil.editorParentViewWidth != getWidth()) {
                EditUtil.editorParentViewWidth = getWidth();
                EditUtil.pixelPerUIPoint = getWidth() / 1920.0F;
            }
        }
    }

    private void innerShowEditor(List<BaseButtonModel> modelList) {
        Log.i(TAG, "(Version:" + kVersion + ") edit gamepad with button " + (modelList == null ? "null" : modelList.size()));
        if (mEditor != null) {
            removeView(mEditor);
            mEditor = null;
        }
        mEditor = new GamepadEditor(getContext());
        mEditor.setOnEditListener(new BaseEditView.OnEditListener() {
            @Override
            public void onFinishEdit(boolean success, List<BaseButtonModel> list) {
                // The editor is hidden but stays a child until the next edit call removes it. The
                // gamepad is not shown again here, so the caller must call showGamepad to return
                // to it. A cancel sends a null config.
                mEditor.setVisibility(View.INVISIBLE);
                if (mEditListener != null) {
                    String cfg = success ? EditFactory.toJsonCfg(list) : null;
                    mEditListener.onFinishEdit(success, cfg);
                }
            }
        });
        if (modelList != null) {
            // When parsing gives null, the editor keeps its own empty list.
            mEditor.loadModelList(modelList);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Added last, so it covers the gamepad, which is also hidden below.
        addView(mEditor, layoutParams);
        if (mGamepad != null) {
            mGamepad.setVisibility(View.INVISIBLE);
        }
    }

    private void innerShowGamepad(List<BaseButtonModel> modelList) {
        Log.i(TAG, "(Version:" + kVersion + ") show gamepad with button " + (modelList == null ? "null" : modelList.size()));
        if (mGamepad != null) {
            removeView(mGamepad);
            mGamepad = null;
        }
        mGamepad = new VirtualGamepad(getContext());
        // The manager itself receives button instructions and forwards them in onSend.
        mGamepad.setOnInstructionListener(this);
        mGamepad.setGamePadTouchDelegate(mGamePadTouchDelegate);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mGamepad.setLayoutParams(layoutParams);
        mGamepad.loadModelList(modelList);
        // Index 0 keeps the gamepad beneath any editor child.
        addView(mGamepad, 0);
        if (mEditor != null) {
            mEditor.setVisibility(View.INVISIBLE);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Callback
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onSend(String instruction) {
        // Instructions are dropped when no listener is set.
        if (mInstructionListener != null) {
            mInstructionListener.onSend(instruction);
        }
    }

    /**
     * 编辑完成监听
     */
    public interface OnEditListener {
        /**
         * 编辑完成
         */
        void onFinishEdit(boolean save, String gamepadCfg);
    }

    /**
     * 摇杆或按钮事件接口
     */
    public interface IInstructionListener {
        /**
         * 按下/松开按钮时回调
         *
         * @param instruction 指令内容
         */
        void onSend(String instruction);
    }
}
