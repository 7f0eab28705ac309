/*
 * Exercises the virtual gamepad under Robolectric by laying views out at 1920x1080 and feeding
 * them synthetic touches and clicks. In play mode GamepadManager turns a JSON button config into
 * buttons and a dpad. Touches on those controls become key_seq instructions for the instruction
 * listener, and touches no control takes go to the touch delegate. In edit mode the same config
 * becomes EditorButtons that can be added, dragged, resized, deleted or cleared, and saving hands
 * the new config to the edit listener. Tests feed that saved config back into play mode, and
 * further tests cover GamepadDemo's per-layout files, EditFactory.parseJsonCfg and EditUtil's unit
 * conversions.
 */
package com.tencent.tcggamepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.tcggamepad.button.NormalButton;
import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.edit.EditSeekBar;
import com.tencent.tcggamepad.edit.EditorButton;
import com.tencent.tcggamepad.edit.NormalButtonEditor;
import com.tencent.tcggamepad.utils.EditFactory;
import com.tencent.tcggamepad.utils.EditUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamepadManagerTest {
    /**
     * One J key, 200 by 200 at 100,100, so a touch at 150,150 lands on it. %s takes click_mode. As
     * the tests show, 0 presses on down and releases on up, 1 sends press and release together on
     * down, and 2 toggles between press and release on each tap.
     */
    private static final String KEY_J = "{\"key\":\"keyboard_j\",\"left\":\"100\",\"top\":\"100\",\"width\":\"200\",\"height\":\"200\",\"click_mode\":\"%s\","
            + "\"normal_view\":{\"text_content\":\"J\"},\"pressed_view\":{\"text_content\":\"J\"}}";
    /**
     * A 400 by 400 dpad at 1000,500, so its centre is 1200,700. In the tests up sends 87, right
     * 68, down 83 and left 65. %s takes touch_mode, and touches within inner_radius 50 of the
     * centre fall in the dead zone.
     */
    private static final String DPAD = "{\"key\":\"dpad_wdsa\",\"left\":\"1000\",\"top\":\"500\",\"width\":\"400\",\"height\":\"400\","
            + "\"inner_radius\":\"50\",\"touch_mode\":\"%s\",\"button_list\":[{\"key\":\"keyboard_w\"},{\"key\":\"keyboard_d\"},{\"key\":\"keyboard_s\"},{\"key\":\"keyboard_a\"}]}";

    /**
     * Gives the demo test a scratch directory for its layout files, which is removed after each
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> sent = new ArrayList<>();
    private final List<Integer> delegated = new ArrayList<>();

    /**
     * Measures and lays out at exactly 1920x1080. Views added since the last pass have no bounds,
     * and so cannot be hit by touches, until this runs again.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1920, 1080);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both 0, and x, y are in the coordinates of the view
        // receiving the event. So touching an EditorButton at 10,10 means near its own top-left
        // corner.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to MotionEvent's pool once dispatch is done.
        event.recycle();
    }

    /** The pressed (+) and released (-) key codes of one instruction, "+74" for J down. */
    private static String keys(String instruction) {
        StringBuilder out = new StringBuilder();
        // An instruction is a JSON object of type key_seq whose keys array holds strings that are
        // themselves JSON. Each string has a down flag and a key code, so it needs a second parse.
        JsonObject seq = JsonParser.parseString(instruction).getAsJsonObject();
        assertEquals("key_seq", seq.get("type").getAsString());
        for (JsonElement key : seq.getAsJsonArray("keys")) {
            JsonObject k = JsonParser.parseString(key.getAsString()).getAsJsonObject();
            // One instruction releasing both dpad keys yields "-87-68".
            out.append(k.get("down").getAsBoolean() ? "+" : "-").append(k.get("key").getAsInt());
        }
        return out.toString();
    }

    private List<String> sentKeys() {
        List<String> out = new ArrayList<>();
        for (String instruction : sent) {
            out.add(keys(instruction));
        }
        // Clears what it read, so each assertion sees only instructions sent since the previous
        // call.
        sent.clear();
        return out;
    }

    private GamepadManager playing(String cfg) {
        GamepadManager manager = new GamepadManager(context);
        // The manager already has its full size when the config is applied, and the second layout
        // gives the new buttons bounds for hit testing.
        layout(manager);
        manager.setInstructionListener(sent::add);
        // Only the masked action of each delegated event is kept, so assertions compare
        // ACTION_DOWN and ACTION_UP values.
        manager.setGamePadTouchDelegate(event -> delegated.add(event.getActionMasked()));
        manager.showGamepad(cfg);
        layout(manager);
        return manager;
    }

    /** The visible view showing text, as a user would find it. */
    private static View find(View root, String text) {
        // Hidden subtrees are skipped, so a label on a closed panel is not found. The search is
        // depth-first and returns the first match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Unlike find, this also collects invisible views. It walks depth-first in tree order starting
     * with root itself, so get(0) is the first match in the tree.
     */
    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    private static void click(View root, String text) {
        // performClick returns true only when a click listener ran. A missing label makes find
        // return null, and this line then throws.
        assertTrue(text, find(root, text).performClick());
        // Lays the tree out again so panels opened by the click have bounds before the next find
        // or touch.
        layout(root);
    }

    /** Adds a keyboard key through 添加按钮 and 键盘, as a user would. */
    private static void addKey(View editing, String key) {
        click(editing, "添加按钮");
        click(editing, "键盘");
        // The key picker shows NormalButtons, and the one whose model key matches is clicked. If
        // none matches, nothing is picked before 完成 is clicked.
        for (NormalButton button : all(editing, NormalButton.class)) {
            if (button.mButtonModel.key.equals(key)) {
                button.performClick();
                break;
            }
        }
        click(editing, "完成");
    }

    @Test
    public void showGamepadPlaysButtonsAndHandsUntakenTouchesToTheDelegate() {
        // Of the four entries, the unknown key and the entry with no key are dropped. That leaves
        // the J key and the dpad as the gamepad's two children.
        GamepadManager manager = playing("[" + String.format(KEY_J, "0") + "," + String.format(DPAD, "fixed")
                + ",{\"key\":\"keyboard_nope\"},{\"left\":\"1\"}]");
        assertEquals(2, all(manager, VirtualGamepad.class).get(0).getChildCount());

        touch(manager, MotionEvent.ACTION_DOWN, 150, 150);
        touch(manager, MotionEvent.ACTION_UP, 150, 150);
        // Click mode 0 sends the press on down and the release on up, as two separate
        // instructions.
        assertEquals(List.of("+74", "-74"), sentKeys());

        // dpad centre 1200,700: up, then up-right, then lift
        touch(manager, MotionEvent.ACTION_DOWN, 1200, 550);
        // The move is 150 right while still 150 up of the centre, so right is pressed and up stays
        // held rather than being released.
        touch(manager, MotionEvent.ACTION_MOVE, 1350, 550);
        touch(manager, MotionEvent.ACTION_UP, 1350, 550);
        // Lifting releases both held keys in one instruction.
        assertEquals(List.of("+87", "+68", "-87-68"), sentKeys());

        touch(manager, MotionEvent.ACTION_DOWN, 1800, 100);
        touch(manager, MotionEvent.ACTION_UP, 1800, 100);
        // 1800,100 lies outside both controls, so down and up go to the delegate and no
        // instruction is sent.
        assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP), delegated);
        assertTrue(sent.isEmpty());

        // showGamepad replaces the whole layout. keyboard_Alt in click mode 1 sends code 18
        // pressed and released on the down alone.
        manager.showGamepad(String.format(KEY_J, "1").replace("keyboard_j", "keyboard_Alt"));
        layout(manager);
        touch(manager, MotionEvent.ACTION_DOWN, 150, 150);
        assertEquals(List.of("+18", "-18"), sentKeys());
    }

    @Test
    public void editGamepadAddsMovesEditsAndSavesTheLayout() {
        GamepadManager manager = new GamepadManager(context);
        layout(manager);
        List<String> saved = new ArrayList<>();
        manager.setEditListener((save, cfg) -> saved.add(save + " " + cfg));
        // editGamepad takes the same config format as showGamepad but builds EditorButtons.
        manager.editGamepad("[" + String.format(KEY_J, "0") + "]");
        layout(manager);

        addKey(manager, "keyboard_k");
        List<EditorButton> buttons = all(manager, EditorButton.class);
        assertEquals(2, buttons.size());

        // J comes first in the tree, ahead of the added keyboard_k.
        EditorButton j = buttons.get(0);
        touch(j, MotionEvent.ACTION_DOWN, 10, 10);
        // The drag moves J 192 right and 108 down, so its left goes from 100 to 292 pixels and is
        // stored as the percentage string for 292/1920.
        touch(j, MotionEvent.ACTION_MOVE, 202, 118);
        touch(j, MotionEvent.ACTION_UP, 202, 118);
        assertEquals(292, j.getLeft());
        assertEquals(EditUtil.pixelPercentString(292 / 1920f), j.model.left);

        // a tap, not a drag, opens the button's editor
        touch(j, MotionEvent.ACTION_DOWN, 10, 10);
        touch(j, MotionEvent.ACTION_UP, 10, 10);
        j.performClick();
        layout(manager);
        // Exactly one editor opens, for the clicked button.
        assertEquals(1, all(manager, NormalButtonEditor.class).size());
        // 单击模式 switches J to sending press and release on down, which the play check at the end
        // relies on.
        click(manager, "单击模式");
        // the slider starts at 0.5; dragged to 0.75 it makes the button 1.5 times as wide
        EditSeekBar slider = all(manager, EditSeekBar.class).get(0);
        touch(slider, MotionEvent.ACTION_DOWN, 20, 100);
        // x = 272 + 0.75 * 1471 = 1375.25, the point the test takes as 0.75 along the slider. The
        // resulting width of 200 * 1.5 = 300 is checked below.
        touch(slider, MotionEvent.ACTION_MOVE, 272 + 0.75f * 1471, 100);
        // The first 保存 closes the button editor without reporting. Only the second, on the layout,
        // calls the edit listener, so saved gets one entry.
        click(manager, "保存");
        click(manager, "保存");

        assertEquals(1, saved.size());
        assertTrue(saved.get(0).startsWith("true "));
        // Drops the five-character "true " prefix, leaving the config string.
        String cfg = saved.get(0).substring(5);
        List<BaseButtonModel> models = EditFactory.parseJsonCfg(cfg);
        // The saved order puts the added keyboard_k before J.
        assertEquals("keyboard_k", models.get(0).key);
        assertEquals("keyboard_j", models.get(1).key);
        assertEquals(EditUtil.pixelPercentString(292 / 1920f), models.get(1).left);
        // A width of 300 out of 1920 confirms the slider's 1.5 factor, while left keeps the
        // dragged 292.
        assertEquals(EditUtil.pixelPercentString(300 / 1920f), models.get(1).width);

        GamepadManager player = playing(cfg);
        // The saved J spans 292 to 592 across and starts 208 down, so 300,220 lands on it. In its
        // new click mode the down alone sends press and release.
        touch(player, MotionEvent.ACTION_DOWN, 300, 220);
        assertEquals(List.of("+74", "-74"), sentKeys());
    }

    @Test
    public void editingAnEmptyConfigStartsFromAnEmptyLayout() {
        GamepadManager manager = new GamepadManager(context);
        layout(manager);
        List<String> saved = new ArrayList<>();
        manager.setEditListener((save, cfg) -> saved.add(cfg));
        // An empty string opens the editor with no buttons rather than failing, and the saved
        // config then holds only the added key.
        manager.editGamepad("");
        layout(manager);

        addKey(manager, "keyboard_q");
        click(manager, "保存");
        List<BaseButtonModel> models = EditFactory.parseJsonCfg(saved.get(0));
        assertEquals(1, models.size());
        assertEquals("keyboard_q", models.get(0).key);
    }

    @Test
    public void editorDeletesClearsAndReturns() {
        GamepadManager manager = new GamepadManager(context);
        layout(manager);
        List<String> saved = new ArrayList<>();
        manager.setEditListener((save, cfg) -> saved.add(save + " " + cfg));
        manager.editGamepad("[" + String.format(KEY_J, "0") + "," + String.format(DPAD, "fixed") + "]");
        layout(manager);

        // The second EditorButton is the dpad. Clicking it opens its editor, whose 删除按钮 removes
        // just that button.
        all(manager, EditorButton.class).get(1).performClick();
        layout(manager);
        click(manager, "删除按钮");
        assertEquals(1, all(manager, EditorButton.class).size());
        // 清空布局 removes every remaining button, so saving reports true with an empty array.
        click(manager, "清空布局");
        assertEquals(0, all(manager, EditorButton.class).size());
        click(manager, "保存");
        // The first ImageView in the tree closes the editor without saving, reporting false and a
        // null config.
        all(manager, ImageView.class).get(0).performClick();
        assertEquals(List.of("true []", "false null"), saved);
    }

    @Test
    public void demoShowsEditsAndSavesItsLayouts() throws Exception {
        // GamepadDemo stores its layout files under java.io.tmpdir, so the property is pointed at
        // the temporary folder. The finally block restores it for other tests.
        String tmpdir = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", tmp.getRoot().getPath());
        try {
            GamepadDemo demo = new GamepadDemo(context);
            layout(demo);
            // The demo starts with an empty gamepad.
            assertEquals(0, all(demo, VirtualGamepad.class).get(0).getChildCount());

            click(demo, "布局-2");
            assertTrue(find(demo, "布局-2").isSelected());
            assertFalse(find(demo, "布局-1").isSelected());
            // 布局-2 loads a three-button layout and becomes the only selected tab.
            assertEquals(3, all(demo, VirtualGamepad.class).get(0).getChildCount());

            click(demo, "编辑模式");
            assertEquals(3, all(demo, EditorButton.class).size());
            click(demo, "清空布局");
            click(demo, "保存");
            assertEquals(0, all(demo, VirtualGamepad.class).get(0).getChildCount());
            // Saving writes the cleared layout as "[]" to tcg_game_2.cfg.
            assertEquals("[]", new String(java.nio.file.Files.readAllBytes(tmp.getRoot().toPath().resolve("tcg_game_2.cfg"))));

            click(demo, "布局-1");
            click(demo, "布局-2");
            // Switching away and back reloads layout 2 from its file, so it stays empty.
            // TCGTestConfig reads the same files, and tcg_game_3.cfg still holds its three
            // buttons.
            assertEquals(0, all(demo, VirtualGamepad.class).get(0).getChildCount());
            assertEquals(0, TCGTestConfig.testCfg("tcg_game_2.cfg").size());
            assertEquals(3, TCGTestConfig.testCfg("tcg_game_3.cfg").size());
        } finally {
            System.setProperty("java.io.tmpdir", tmpdir);
        }
    }

    @Test
    public void clickModesInstantAndHold() {
        // In click mode 1 the press and the release both come from the down, and the up adds
        // nothing.
        GamepadManager manager = playing(String.format(KEY_J, "1"));
        touch(manager, MotionEvent.ACTION_DOWN, 150, 150);
        touch(manager, MotionEvent.ACTION_UP, 150, 150);
        assertEquals(List.of("+74", "-74"), sentKeys());

        manager.showGamepad(String.format(KEY_J, "2"));
        layout(manager);
        touch(manager, MotionEvent.ACTION_DOWN, 150, 150);
        touch(manager, MotionEvent.ACTION_UP, 150, 150);
        // Mode 2 toggles: the first tap leaves J pressed, and the second tap releases it.
        assertEquals(List.of("+74"), sentKeys());
        touch(manager, MotionEvent.ACTION_DOWN, 150, 150);
        touch(manager, MotionEvent.ACTION_UP, 150, 150);
        assertEquals(List.of("-74"), sentKeys());
    }

    @Test
    public void dpadSectorsDeadZoneAndFloatingModes() {
        GamepadManager manager = playing(String.format(DPAD, "fixed"));
        // left, then down-left, then into the dead zone
        touch(manager, MotionEvent.ACTION_DOWN, 1050, 700);
        // 1050,850 is 150 left and 150 down of the centre 1200,700, so down is added while left
        // stays held.
        touch(manager, MotionEvent.ACTION_MOVE, 1050, 850);
        // 1210,710 is about 14 from the centre, inside inner_radius 50, so both keys are released
        // in one instruction and the up then sends nothing.
        touch(manager, MotionEvent.ACTION_MOVE, 1210, 710);
        touch(manager, MotionEvent.ACTION_UP, 1210, 710);
        assertEquals(List.of("+65", "+83", "-83-65"), sentKeys());

        // "left": a down anywhere on the left half centres the pad there; the right half isn't taken
        manager.showGamepad(String.format(DPAD, "left"));
        layout(manager);
        touch(manager, MotionEvent.ACTION_DOWN, 300, 300);
        // The pad is centred on the down at 300,300, so the move to 300,100 is 200 straight up.
        touch(manager, MotionEvent.ACTION_MOVE, 300, 100);
        touch(manager, MotionEvent.ACTION_UP, 300, 100);
        assertEquals(List.of("+87", "-87"), sentKeys());
        touch(manager, MotionEvent.ACTION_DOWN, 1200, 550);
        assertTrue(sent.isEmpty());
        // delegated holds only this down, so the dpad took every earlier touch in the test.
        assertEquals(List.of(MotionEvent.ACTION_DOWN), delegated);

        manager.showGamepad(String.format(DPAD, "right"));
        layout(manager);
        // In right mode the pad centres on 1700,300, and the move 200 to the right presses right.
        // No up follows, so nothing is released.
        touch(manager, MotionEvent.ACTION_DOWN, 1700, 300);
        touch(manager, MotionEvent.ACTION_MOVE, 1900, 300);
        assertEquals(List.of("+68"), sentKeys());
    }

    @Test
    public void parseJsonCfgTakesAnArrayOrOneButtonAndSkipsUnknownKeys() {
        // Null or empty input gives null, while "[]" below gives an empty list.
        assertNull(EditFactory.parseJsonCfg(null));
        assertNull(EditFactory.parseJsonCfg(""));
        // A lone object is accepted as a one-button config.
        assertEquals(1, EditFactory.parseJsonCfg(String.format(KEY_J, "0")).size());
        List<BaseButtonModel> models = EditFactory.parseJsonCfg("[" + String.format(DPAD, "fixed")
                + ",{\"key\":\"keyboard_nope\"},{\"key\":\"\"},{\"key\":\"joystick\"},3,{\"key\":\"mouse_left\"}]");
        // The unknown key, the empty key, joystick and the bare number are skipped, leaving
        // dpad_wdsa and mouse_left in their original order.
        assertEquals(2, models.size());
        assertEquals("dpad_wdsa", models.get(0).key);
        assertEquals("mouse_left", models.get(1).key);
        assertEquals(0, EditFactory.parseJsonCfg("[]").size());
    }

    @Test
    public void sizesInPercentAndDesignUnits() {
        // A percent string is a share of the given size, so 50% of 1000 is 500. pixelPercentString
        // output converts back the same way.
        assertEquals(500f, EditUtil.absoluteFloatValue("50%", 1000), 0.001f);
        assertEquals(250f, EditUtil.absoluteFloatValue(EditUtil.pixelPercentString(0.25f), 1000), 0.001f);
        // pixelPerUIPoint is a mutable static, so the finally block puts back the saved value for
        // later tests.
        float scale = EditUtil.pixelPerUIPoint;
        try {
            EditUtil.pixelPerUIPoint = 0.5f;
            // A plain number is in design units and is scaled: 200 * 0.5 = 100, and a null value
            // gives 0.
            assertEquals(100f, EditUtil.absoluteFloatValue("200", 1000), 0.001f);
            assertEquals(100, EditUtil.absoluteValue(200));
            assertEquals(0f, EditUtil.absoluteFloatValue(null, 1000), 0.001f);
        } finally {
            EditUtil.pixelPerUIPoint = scale;
        }
        // Two lookups of the same drawable name return the identical bitmap object.
        assertSame(EditUtil.getBitmap(new View(context), "tcg_dpad_inner_normal"), EditUtil.getBitmap(new View(context), "tcg_dpad_inner_normal"));
        assertTrue(EditUtil.getBitmap(new View(context), "tcg_dpad_inner_normal") != null);
    }
}
