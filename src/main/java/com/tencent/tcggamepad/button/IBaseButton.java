package com.tencent.tcggamepad.button;

/**
 * A gamepad button that lays itself out from its model and reports its instructions to a listener.
 */
public interface IBaseButton {
    void layoutView(int left, int top, int right, int bottom);

    void setOnInstructionListener(OnInstructionListener listener);

    interface OnInstructionListener {
        void onSend(String instruction);
    }

    /**
     * The ordinal is the config's click_mode digit.
     */
    enum ClickMode {
        NORMAL, INSTANT, HOLD;

        public String getName() {
            return String.valueOf(ordinal());
        }
    }

    enum ButtonStatus {
        NORMAL, PRESSED
    }
}
