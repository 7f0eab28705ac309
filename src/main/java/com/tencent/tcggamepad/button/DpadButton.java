/*
 * Turns touches on an on-screen direction pad into press and release messages for four buttons. In
 * fixed mode, dispatchTouchEvent accepts a touch-down only inside the pad. In left or right
 * floating mode, it accepts a touch-down in that half of the view and re-centres the pad under the
 * finger. onTouchEvent and onTouchMove then move the knob and map the finger's angle to one of
 * eight sectors. updateIndex tracks the held buttons in touchIndex, touchBtnA and touchBtnB, and
 * sends only the changes to the listener as one key_seq JSON string.
 */
package com.tencent.tcggamepad.button;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.tencent.tcggamepad.button.model.DpadButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonModel;
import com.tencent.tcggamepad.button.view.DpadButtonView;
import com.tencent.tcggamepad.utils.EditFactory;
import com.tencent.tcggamepad.utils.EditUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class DpadButton extends ViewGroup implements IBaseButton {

    private static final String TAG = "TCGDpadButton";

    private static final float M_PI = 3.1415927F;
    private static final float M_PI_2 = 1.5707964F;
    private static final float M_PIx2 = 6.2831855F;
    private static final float M_PI_6 = 0.5235988F;
    private static final float M_PI_2x3 = 4.712389F;


    /**
     * Upper bounds of the eight sectors, in radians clockwise from up after the half-sector shift.
     * Widths alternate between π/6 for a single button and π/3 for two adjacent buttons held
     * together, so diagonals get twice the arc.
     */
    private static float[] subAngleList = new float[]{
            M_PI_6,
            M_PI_2,
            2.0943952F,
            M_PI,
            3.6651917F,
            M_PI_2x3,
            5.2359877F,
            M_PIx2};

    /**
     * Values of the model's touchMode; any other value, including null, behaves as fixed.
     */
    public static final String kStyleFixed = "fixed";
    public static final String kStyleFloatRight = "right";
    public static final String kStyleFloatLeft = "left";
    
    private final DpadButtonModel mModel;
    private DpadButtonView mButtonView;

    /**
     * Sector last passed to updateIndex, or -1 when nothing is held.
     */
    private int touchIndex = -1;
    /**
     * buttonList indexes of the pressed buttons; touchBtnB stays -1 unless a diagonal sector is
     * held.
     */
    private int touchBtnA = -1;
    private int touchBtnB = -1;

    private OnInstructionListener mListener;

    public DpadButton(Context context, DpadButtonModel model) {
        super(context);
        mModel = model;
        if (mModel == null) {
            return;
        }
        setClipChildren(false);
        mButtonView = new DpadButtonView(context, model);
        List<NormalButtonModel> list = model.buttonList;
        // updateIndex reads buttonList at indexes 0 to 3, which this four-button check covers.
        if (list != null && list.size() == 4) {
            addView(mButtonView);
        }
    }

    /**
     * Returns sector 0–7 for an offset from the pad centre. Example: relX = 10, relY = -10 (up and
     * right on screen) gives atan(-1) + π/2 = π/4, shifted to π/4 + π/12 ≈ 1.047, which is below
     * π/2 but not below π/6, so index 1.
     */
    private int calcVaildIndex(float relX, float relY) {
        double angle;
        float fAngle;
        // Avoids dividing by a near-zero relX: straight up, or the exact centre, maps to 0 and
        // straight down to π.
        if (Math.abs(relX) <= 0.00001) {
            fAngle = relY < 0.00001 ? 0.0F : M_PI;
        } else {
            angle = Math.atan(relY / relX);
            fAngle = (float) (angle + (relX >= 0.00001 ? M_PI_2 : M_PI_2x3));
        }
        // shift by half a sector so each sector is centred on its direction
        float shifted = (float) (fAngle + subAngleList[0] / 2.0);
        // Wrapping keeps angles just left of up in sector 0.
        if (shifted >= M_PIx2) {
            shifted -= M_PIx2;
        }
        for (int i = 0; i < subAngleList.length; i++) {
            if (shifted < subAngleList[i]) {
                return i;
            }
        }
        return -1;
    }

    private void onTouchMove(MotionEvent ev) {
        float currentX = ev.getX();
        float currentY = ev.getY();

        float refX = mButtonView.mCenterX;
        float refY = mButtonView.mCenterY;
        float relX = currentX - refX;
        float angle;
        float relY = currentY - refY;

        // angle in [0, 2π), measured clockwise from up
        if (Math.abs(relX) <= 0.00001) {
            angle = currentY < refY ? 0 : M_PI;
        } else {
            angle = (float) Math.atan(relY / relX) + (currentX >= refX ? M_PI_2 : M_PI_2x3);
        }

        // clamp to the outer circle along the angle
        float distance = (float) Math.sqrt(Math.pow(relX, 2) + Math.pow(relY, 2));
        // Only the drawn knob is clamped; relX, relY and distance keep the raw finger offset for
        // the dead-zone test and the sector choice.
        if (distance > mButtonView.mOuterRadius) {
            // sin gives the x part and -cos the y part because angle 0 points up and screen y
            // grows downward.
            currentX = (float) (refX + Math.sin(angle) * mButtonView.mOuterRadius);
            currentY = (float) (refY - Math.cos(angle) * mButtonView.mOuterRadius);
        }
        mButtonView.setInnerCenter((int) currentX, (int) currentY);

        // inside the dead zone
        if (distance < mButtonView.mInnerRadius) {
            updateIndex(-1);
            return;
        }

        // calc button A and B
        updateIndex(calcVaildIndex(relX, relY));
    }

    /**
     * Moves the held buttons to those of sector index; -1 releases all. Even i holds button i/2
     * alone; odd i holds i/2 and the next one, wrapping 4 to 0, so index 7 holds buttons 3 and 0.
     * Releases are queued before presses, and a button in both pairs gets no message: going from
     * index 1 (buttons 0 and 1) to 2 (button 1) sends only a release of 0.
     */
    private void updateIndex(int index) {
        // not changed
        if (touchIndex == index) {
            return;
        }
        int A = -1, B = -1;
        if (index >= 0) {
            A = index / 2;
            B = index % 2 > 0 ? A + 1 : -1;
            if (B >= 4) {
                B = 0;
            }
        }

        JsonArray seq = new JsonArray();
        if (touchBtnA >= 0 && touchBtnA != A && touchBtnA != B) {
            String instruction = EditFactory.getClickInstruction(mModel.buttonList.get(touchBtnA).key, false);
            if (instruction != null && instruction.length() > 0) {
                seq.add(instruction);
            }
        }
        if (touchBtnB >= 0 && touchBtnB != A && touchBtnB != B) {
            String instruction = EditFactory.getClickInstruction(mModel.buttonList.get(touchBtnB).key, false);
            if (instruction != null && instruction.length() > 0) {
                seq.add(instruction);
            }
        }
        if (A >= 0 && A != touchBtnA && A != touchBtnB) {
            String instruction = EditFactory.getClickInstruction(mModel.buttonList.get(A).key, true);
            if (instruction != null && instruction.length() > 0) {
                seq.add(instruction);
            }
        }
        if (B >= 0 && B != touchBtnA && B != touchBtnB) {
            String instruction = EditFactory.getClickInstruction(mModel.buttonList.get(B).key, true);
            if (instruction != null && instruction.length() > 0) {
                seq.add(instruction);
            }
        }
        // State changes even with no listener, so the next call compares against this pair.
        touchBtnA = A;
        touchBtnB = B;
        touchIndex = index;
        if (seq.size() > 0 && mListener != null) {
            JsonObject editEvent = new JsonObject();
            editEvent.addProperty("type", "key_seq");
            editEvent.add("keys", seq);
            mListener.onSend(editEvent.toString());
        }
    }

    /**
     * Only ACTION_DOWN is screened here. Returning false lets the touch reach views behind, and
     * Android then delivers none of that gesture's later events to this view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN) {
            return super.dispatchTouchEvent(ev);
        }

        float currentX = ev.getX();
        float currentY = ev.getY();
        float refX = mButtonView.mCenterX;
        float refY = mButtonView.mCenterY;

        if (mModel.touchMode != null && mModel.touchMode.equals(kStyleFloatLeft)) {
            if (currentX < getWidth() / 2.0) {
                mButtonView.setOuterCenter((int) currentX, (int) currentY);
                onTouchEvent(ev);
                return true;
            }
        } else if (mModel.touchMode != null && mModel.touchMode.equals(kStyleFloatRight)) {
            if (currentX > getWidth() / 2.0) {
                mButtonView.setOuterCenter((int) currentX, (int) currentY);
                onTouchEvent(ev);
                return true;
            }
        } else {
            float relX = currentX - refX;
            float relY = currentY - refY;
            int distance = (int) Math.sqrt(Math.pow(relX, 2) + Math.pow(relY, 2));
            if (distance < mButtonView.mOuterRadius) {
                onTouchEvent(ev);
                return true;
            }
        }
        return false;
    }

    @Override
    public void layoutView(int left, int top, int right, int bottom) {
        // Fills the parent's area so touches anywhere in it reach dispatchTouchEvent; the pad
        // itself is placed in onLayout.
        layout(0, 0, right, bottom);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Model left and top are converted with EditUtil.absoluteFloatValue against this view's
        // own size.
        int left = (int) EditUtil.absoluteFloatValue(mModel.left, getWidth());
        int top = (int) EditUtil.absoluteFloatValue(mModel.top, getHeight());
        mButtonView.layoutView(left, top, getWidth(), getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            // A press outside the dead zone picks its sector at once, so tapping an arrow sends a
            // key without any move.
            case MotionEvent.ACTION_DOWN:
                mButtonView.setInnerCenter((int) event.getX(), (int) event.getY());
                mButtonView.setPressedStatus(true);

                float currentX = event.getX();
                float currentY = event.getY();
                float relX = currentX - mButtonView.mCenterX;
                float relY = currentY - mButtonView.mCenterY;
                float distance = (float) Math.sqrt(Math.pow(relX, 2) + Math.pow(relY, 2));

                if (distance > mButtonView.mInnerRadius) {
                    updateIndex(calcVaildIndex(relX, relY));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mButtonView.setPressedStatus(false);
                updateIndex(-1);
                break;
        }
        // Always consumes the event so the rest of the gesture keeps arriving here.
        return true;
    }

    @Override
    public void setOnInstructionListener(OnInstructionListener listener) {
        mListener = listener;
    }
}
