/*
 * Runs GamepadManager in an activity under Robolectric. It shows one Space button from LAYOUT and
 * taps it, so the instruction listener prints what is sent. It then opens the editor on the same
 * layout, adds the mouse_left button through the menus, and saves. Each change of content is
 * followed by a fresh 1920 x 1080 layout pass, and views are found either by visible label or by
 * model key.
 */
package com.tencent.tcggamepad;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.tcggamepad.edit.EditorButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host app's part: shows a GamepadManager with a layout, presses a button, then edits the
 * layout and saves it.
 */
@RunWith(RobolectricTestRunner.class)
public class GamepadExample {
    /**
     * One button with left and top 100, 200 wide and 200 high; at one pixel per unit the tap at
     * 200, 200 below lands on its centre. click_mode "0" is ClickMode NORMAL by ordinal.
     */
    private static final String LAYOUT = "[{\"key\":\"keyboard_Space\",\"left\":\"100\",\"top\":\"100\",\"width\":\"200\",\"height\":\"200\","
            + "\"click_mode\":\"0\",\"normal_view\":{\"text_content\":\"Space\",\"icon_name\":\"tcg_normal_btn_normal\"},"
            + "\"pressed_view\":{\"text_content\":\"Space\",\"icon_name\":\"tcg_normal_btn_pressed\"}}]";

    /**
     * Measures and lays out at exactly 1920 x 1080 so that newly added views get bounds; it runs
     * again after every change of content.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1920, 1080);
    }

    /**
     * Searches depth first and returns the first visible TextView whose text equals text. A hidden
     * view cuts off its whole subtree, so labels in closed menus are not matched. contentEquals
     * compares any CharSequence, styled text included.
     */
    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Unlike find, this matches by model key and ignores visibility.
     */
    private static View mouseLeft(View root) {
        if (root instanceof EditorButton && "mouse_left".equals(((EditorButton) root).model.key)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = mouseLeft(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GamepadManager manager = new GamepadManager(activity);
        activity.setContentView(manager);
        layout(manager);

        manager.setInstructionListener(instruction -> System.out.println("onSend: " + instruction));
        manager.showGamepad(LAYOUT);
        layout(manager);
        System.out.println("showGamepad: Space at 100,100, 200 x 200");
        manager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 200, 0));
        manager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 200, 0));

        manager.setEditListener((save, cfg) -> System.out.println("onFinishEdit: " + save + " " + cfg));
        manager.editGamepad(LAYOUT);
        layout(manager);
        // performClick throws NullPointerException when find returns null, so a missing label
        // fails the test here.
        find(manager, "添加按钮").performClick();
        find(manager, "鼠标及摇杆").performClick();
        layout(manager);
        mouseLeft(manager).performClick();
        System.out.println("added from 鼠标及摇杆: mouse_left");
        find(manager, "完成").performClick();
        find(manager, "保存").performClick();
    }
}
