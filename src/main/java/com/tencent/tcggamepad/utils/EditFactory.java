/*
 * Turns button layout data into on-screen controls that send mouse or keyboard events, and back
 * into JSON. A fixed static table maps each button key string to a pair of JSON instruction
 * strings, one for press and one for release. The default-model builders and the JSON parser both
 * check keys against that table, so no button is made for a key the table lacks. Parsed or default
 * models go to createButton to become views, and toJsonCfg writes a list of models back out as
 * text that parseJsonCfg can read again. Every method is static, and after class initialisation
 * the table is only read.
 */
package com.tencent.tcggamepad.utils;

import android.content.Context;

import com.tencent.tcggamepad.button.DpadButton;
import com.tencent.tcggamepad.button.IBaseButton;
import com.tencent.tcggamepad.button.NormalButton;
import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.button.model.DpadButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A holder of static helpers with no per-instance state. Every method reads the shared table, and
 * nothing else changes between calls, so the methods can be called in any order.
 */
public class EditFactory {
    /**
     * Maps a button key such as "keyboard_q" to its press and release JSON strings. The static
     * block fills it once at class load, and after that only get() is called on it. Because it is
     * only read after initialisation, the unsynchronised HashMap can be shared by all callers. A
     * key string missing here is treated as unsupported by defaultNormalButtonModel,
     * getClickInstruction and parseJsonObject.
     */
    private static final HashMap<String, ClickInstruction> clickInstructionMap = new HashMap<>();

    static {
        // The three mouse-button entries send the same "type" on press and release and differ only
        // in the boolean "down" field.
        clickInstructionMap.put("mouse_left",
                new ClickInstruction(
                        "{\"type\": \"mouseleft\",\"down\": true}",
                        "{\"type\": \"mouseleft\",\"down\": false}"
                ));
        clickInstructionMap.put("mouse_right",
                new ClickInstruction(
                        "{\"type\": \"mouseright\",\"down\": true}",
                        "{\"type\": \"mouseright\",\"down\": false}"
                ));
        clickInstructionMap.put("mouse_middle",
                new ClickInstruction(
                        "{\"type\": \"mousemiddle\",\"down\": true}",
                        "{\"type\": \"mousemiddle\",\"down\": false}"
                ));
        // The scroll entries have a single-shot event, with a signed "delta" of 1 or -1 on press
        // and an empty release string. getClickInstruction(key, false) therefore returns "" for
        // these keys rather than null, so null still means only that the key is unknown.
        clickInstructionMap.put("mouse_scroll_up",
                new ClickInstruction(
                        "{\"type\": \"mousescroll\",\"delta\": 1}",
                        ""
                ));
        clickInstructionMap.put("mouse_scroll_down",
                new ClickInstruction(
                        "{\"type\": \"mousescroll\",\"delta\": -1}",
                        ""
                ));
        // Each keyboard entry from here on follows one pattern: type "keyboard", "down" true or
        // false, and the same numeric "key" in both strings. The map key text, not the number, is
        // what JSON configs and the default builders look up. Renaming an entry therefore breaks
        // any saved configuration that uses the old name.
        clickInstructionMap.put("keyboard_Esc", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 27}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 27}"
        ));
        clickInstructionMap.put("keyboard_F1", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 112}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 112}"
        ));
        clickInstructionMap.put("keyboard_F2", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 113}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 113}"
        ));
        clickInstructionMap.put("keyboard_F3", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 114}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 114}"
        ));
        clickInstructionMap.put("keyboard_F4", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 115}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 115}"
        ));
        clickInstructionMap.put("keyboard_F5", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 116}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 116}"
        ));
        clickInstructionMap.put("keyboard_F6", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 117}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 117}"
        ));
        clickInstructionMap.put("keyboard_F7", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 118}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 118}"
        ));
        clickInstructionMap.put("keyboard_F8", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 119}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 119}"
        ));
        clickInstructionMap.put("keyboard_F9", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 120}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 120}"
        ));
        clickInstructionMap.put("keyboard_F10", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 121}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 121}"
        ));
        clickInstructionMap.put("keyboard_F11", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 122}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 122}"
        ));
        clickInstructionMap.put("keyboard_F12", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 123}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 123}"
        ));
        clickInstructionMap.put("keyboard_`", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 192}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 192}"
        ));
        clickInstructionMap.put("keyboard_0", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 48}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 48}"
        ));
        clickInstructionMap.put("keyboard_1", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 49}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 49}"
        ));
        clickInstructionMap.put("keyboard_2", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 50}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 50}"
        ));
        clickInstructionMap.put("keyboard_3", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 51}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 51}"
        ));
        clickInstructionMap.put("keyboard_4", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 52}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 52}"
        ));
        clickInstructionMap.put("keyboard_5", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 53}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 53}"
        ));
        clickInstructionMap.put("keyboard_6", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 54}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 54}"
        ));
        clickInstructionMap.put("keyboard_7", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 55}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 55}"
        ));
        clickInstructionMap.put("keyboard_8", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 56}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 56}"
        ));
        clickInstructionMap.put("keyboard_9", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 57}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 57}"
        ));
        clickInstructionMap.put("keyboard_-", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 189}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 189}"
        ));
        clickInstructionMap.put("keyboard_=", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 187}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 187}"
        ));
        clickInstructionMap.put("keyboard_Delete", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 8}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 8}"
        ));
        clickInstructionMap.put("keyboard_Tab", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 9}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 9}"
        ));
        clickInstructionMap.put("keyboard_q", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 81}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 81}"
        ));
        clickInstructionMap.put("keyboard_w", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 87}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 87}"
        ));
        clickInstructionMap.put("keyboard_e", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 69}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 69}"
        ));
        clickInstructionMap.put("keyboard_r", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 82}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 82}"
        ));
        clickInstructionMap.put("keyboard_t", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 84}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 84}"
        ));
        clickInstructionMap.put("keyboard_y", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 89}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 89}"
        ));
        clickInstructionMap.put("keyboard_u", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 85}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 85}"
        ));
        clickInstructionMap.put("keyboard_i", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 73}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 73}"
        ));
        clickInstructionMap.put("keyboard_o", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 79}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 79}"
        ));
        clickInstructionMap.put("keyboard_p", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 80}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 80}"
        ));
        clickInstructionMap.put("keyboard_[", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 219}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 219}"
        ));
        clickInstructionMap.put("keyboard_]", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 221}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 221}"
        ));
        clickInstructionMap.put("keyboard_\\", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 220}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 220}"
        ));
        clickInstructionMap.put("keyboard_Enter", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 13}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 13}"
        ));
        clickInstructionMap.put("keyboard_CapsLock", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 20}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 20}"
        ));
        clickInstructionMap.put("keyboard_a", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 65}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 65}"
        ));
        clickInstructionMap.put("keyboard_s", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 83}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 83}"
        ));
        clickInstructionMap.put("keyboard_d", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 68}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 68}"
        ));
        clickInstructionMap.put("keyboard_f", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 70}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 70}"
        ));
        clickInstructionMap.put("keyboard_g", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 71}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 71}"
        ));
        clickInstructionMap.put("keyboard_h", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 72}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 72}"
        ));
        clickInstructionMap.put("keyboard_j", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 74}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 74}"
        ));
        clickInstructionMap.put("keyboard_k", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 75}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 75}"
        ));
        clickInstructionMap.put("keyboard_l", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 76}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 76}"
        ));
        clickInstructionMap.put("keyboard_;", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 186}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 186}"
        ));
        clickInstructionMap.put("keyboard_'", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 222}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 222}"
        ));
        clickInstructionMap.put("keyboard_Shift", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 16}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 16}"
        ));
        clickInstructionMap.put("keyboard_z", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 90}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 90}"
        ));
        clickInstructionMap.put("keyboard_x", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 88}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 88}"
        ));
        clickInstructionMap.put("keyboard_c", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 67}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 67}"
        ));
        clickInstructionMap.put("keyboard_v", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 86}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 86}"
        ));
        clickInstructionMap.put("keyboard_b", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 66}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 66}"
        ));
        clickInstructionMap.put("keyboard_n", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 78}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 78}"
        ));
        clickInstructionMap.put("keyboard_m", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 77}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 77}"
        ));
        clickInstructionMap.put("keyboard_,", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 188}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 188}"
        ));
        clickInstructionMap.put("keyboard_.", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 190}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 190}"
        ));
        clickInstructionMap.put("keyboard_/", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 191}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 191}"
        ));
        clickInstructionMap.put("keyboard_Ctrl", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 17}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 17}"
        ));
        clickInstructionMap.put("keyboard_Alt", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 18}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 18}"
        ));
        clickInstructionMap.put("keyboard_Space", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 32}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 32}"
        ));
        // The arrow entries use the arrow characters themselves in their keys.
        // defaultDpadButtonModel looks them up by exactly these strings, so they must stay
        // identical.
        clickInstructionMap.put("keyboard_↑", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 38}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 38}"
        ));
        clickInstructionMap.put("keyboard_←", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 37}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 37}"
        ));
        clickInstructionMap.put("keyboard_↓", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 40}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 40}"
        ));
        clickInstructionMap.put("keyboard_→", new ClickInstruction(
                "{\"type\": \"keyboard\",\"down\": true,\"key\": 39}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 39}"
        ));
    }

    /**
     * Picks the view class from the model's runtime type: a NormalButtonModel becomes a
     * NormalButton and a DpadButtonModel becomes a DpadButton. Any other BaseButtonModel subclass,
     * or a null model, falls through every instanceof test and yields null, so callers must check
     * the result before adding it to a layout.
     */
    public static IBaseButton createButton(Context context, BaseButtonModel model) {
        if (model instanceof NormalButtonModel) {
            return new NormalButton(context, (NormalButtonModel) model);
        } else if (model instanceof DpadButtonModel) {
            return new DpadButton(context, (DpadButtonModel) model);
        }
        return null;
    }

    /**
     * Builds a preset directional pad with fixed placement, size, text style and inner icons, plus
     * four sub-buttons made by defaultNormalButtonModel. Only "dpad_wdsa" and "dpad_↑→↓←" are
     * recognised. Any other key, or null, returns null even though the common fields were already
     * filled in.
     */
    public static DpadButtonModel defaultDpadButtonModel(String key) {
        DpadButtonModel dpadButtonModel = new DpadButtonModel("");
        dpadButtonModel.key = key;
        dpadButtonModel.left = "0.45%";
        dpadButtonModel.top = "0.35%";
        dpadButtonModel.height = "340";
        dpadButtonModel.width = "340";
        dpadButtonModel.innerRadius = "85";
        dpadButtonModel.textSize = "30";
        dpadButtonModel.textColor = "#FFFFFF";
        dpadButtonModel.touchMode = "fixed";
        dpadButtonModel.innerNormalIconName = "tcg_dpad_inner_normal";
        dpadButtonModel.innerPressedIconName = "tcg_dpad_inner_pressed";
        ArrayList<NormalButtonModel> buttonList = new ArrayList<>();
        // The null test comes after the fields are set, but it still runs before the first
        // equals() call, which would otherwise throw on a null key.
        if (key == null) {
            return null;
        }
        if (key.equals("dpad_wdsa")) {
            // All four sub-button keys exist in the table, so defaultNormalButtonModel never
            // returns null here. The list order W, D, S, A matches the arrow variant below, ↑, →,
            // ↓, ←, so each slot holds the same direction in both presets.
            buttonList.add(defaultNormalButtonModel("keyboard_w", "W"));
            buttonList.add(defaultNormalButtonModel("keyboard_d", "D"));
            buttonList.add(defaultNormalButtonModel("keyboard_s", "S"));
            buttonList.add(defaultNormalButtonModel("keyboard_a", "A"));
            dpadButtonModel.outerIconName = "tcg_dpad_outer_wdsa";
        } else if (key.equals("dpad_↑→↓←")) {
            buttonList.add(defaultNormalButtonModel("keyboard_↑", "↑"));
            buttonList.add(defaultNormalButtonModel("keyboard_→", "→"));
            buttonList.add(defaultNormalButtonModel("keyboard_↓", "↓"));
            buttonList.add(defaultNormalButtonModel("keyboard_←", "←"));
            dpadButtonModel.outerIconName = "tcg_dpad_outer_updown";
        } else {
            return null;
        }
        // The list is attached only on the two recognised branches. Every non-null result
        // therefore has exactly four sub-buttons and an outer icon name.
        dpadButtonModel.buttonList = buttonList;
        return dpadButtonModel;
    }

    /**
     * Makes a preset button for a table key and returns null for a key the table lacks, so it
     * never produces a button that getClickInstruction cannot serve. For example, "keyboard_q"
     * with text "Q" gets the generic keyboard icons, while "mouse_left" gets its own pair. Every
     * table key starts with "keyboard_" or is one of the five mouse keys handled below, so every
     * non-null result has both icon names set.
     */
    public static NormalButtonModel defaultNormalButtonModel(String key, String textContent) {
        ClickInstruction instruction = clickInstructionMap.get(key);
        if (instruction == null) {
            return null;
        }
        NormalButtonModel normalButtonModel = new NormalButtonModel("");
        normalButtonModel.key = key;
        normalButtonModel.left = "0.45%";
        normalButtonModel.top = "0.3%";
        // Only the pressed state's text colour changes from the normal state. The text content and
        // size are set on the normal view model alone.
        normalButtonModel.normalViewModel.textContent = textContent;
        normalButtonModel.normalViewModel.textSize = "30";
        normalButtonModel.normalViewModel.textColor = "#FFFFFF";
        normalButtonModel.pressedViewModel.textColor = "#2684FF";
        // indexOf(...) == 0 is a prefix test. Every keyboard entry in the table shares one pair of
        // icon names, while each mouse key needs its own branch.
        if (key.indexOf("keyboard_") == 0) {
            normalButtonModel.normalViewModel.iconFileName = "tcg_normal_btn_normal";
            normalButtonModel.pressedViewModel.iconFileName = "tcg_normal_btn_pressed";
        } else if (key.equals("mouse_left")) {
            normalButtonModel.normalViewModel.iconFileName = "tcg_mouse_left_normal";
            normalButtonModel.pressedViewModel.iconFileName = "tcg_mouse_left_pressed";
        } else if (key.equals("mouse_right")) {
            normalButtonModel.normalViewModel.iconFileName = "tcg_mouse_right_normal";
            normalButtonModel.pressedViewModel.iconFileName = "tcg_mouse_right_pressed";
        } else if (key.equals("mouse_middle")) {
            normalButtonModel.normalViewModel.iconFileName = "tcg_mouse_middle_normal";
            normalButtonModel.pressedViewModel.iconFileName = "tcg_mouse_middle_pressed";
        } else if (key.equals("mouse_scroll_up")) {
            normalButtonModel.normalViewModel.iconFileName = "tcg_mouse_up_normal";
            normalButtonModel.pressedViewModel.iconFileName = "tcg_mouse_up_pressed";
        } else if (key.equals("mouse_scroll_down")) {
            normalButtonModel.normalViewModel.iconFileName = "tcg_mouse_down_normal";
            normalButtonModel.pressedViewModel.iconFileName = "tcg_mouse_down_pressed";
        }
        return normalButtonModel;
    }

    /**
     * Looks up the JSON to send when a button goes down (isDown true) or up (false). It returns
     * null only for an unknown id. For "mouse_scroll_up" it returns the delta 1 string when
     * pressed and "" when released, and for "keyboard_Esc" it returns the two strings that differ
     * only in "down".
     */
    public static String getClickInstruction(String clickInstructionId, boolean isDown) {
        ClickInstruction instruction = clickInstructionMap.get(clickInstructionId);
        if (instruction == null) {
            return null;
        }
        return isDown ? instruction.downInstruction : instruction.upInstruction;
    }

    // Accepts either a JSON array of button objects or a single button object.
    public static List<BaseButtonModel> parseJsonCfg(String ruleCfg) {
        // A null or zero-length string returns null, not an empty list, so callers must handle
        // both outcomes. Malformed JSON makes the parser throw, and nothing here catches that.
        if (ruleCfg == null || ruleCfg.length() == 0) return null;
        JsonElement json = new JsonParser().parse(ruleCfg.trim());
        // Objects that parseJsonObject rejects are skipped silently. Non-empty input can therefore
        // yield an empty but non-null list. For example, the text "null" parses to a JSON null,
        // which is neither an array nor an object, so the result is an empty list.
        List<BaseButtonModel> buttonModelList = new ArrayList<>();
        // When json.isJsonArray() holds, each element goes through parseJsonObject on its own. Otherwise the
        // whole value is treated as one button.
        if (json.isJsonArray()) {
            for (JsonElement ele : json.getAsJsonArray()) {
                BaseButtonModel buttonModel = parseJsonObject(ele);
                if (buttonModel != null) {
                    buttonModelList.add(buttonModel);
                }
            }
        } else {
            BaseButtonModel buttonModel = parseJsonObject(json);
            if (buttonModel != null) {
                buttonModelList.add(buttonModel);
            }
        }
        return buttonModelList;
    }

    /**
     * Chooses the model class from the prefix of the object's "key" value and lets Gson fill the
     * fields by name. Non-objects, a missing key and an empty key each return null, and
     * parseJsonCfg then drops that entry.
     */
    private static BaseButtonModel parseJsonObject(JsonElement json) {
        // When json.isJsonObject() is false, there is no object to read a "key" from.
        if (!json.isJsonObject()) {
            return null;
        }
        JsonObject jsonObject = json.getAsJsonObject();
        Gson gson = new Gson();
        BaseButtonModel buttonModel = null;
        JsonElement keyElement = jsonObject.get("key");
        if (keyElement == null) {
            return null;
        }
        // getAsString also turns a numeric or boolean JSON value into text. The prefix tests below
        // then simply fail to match, and the result is null.
        String key = keyElement.getAsString();
        if (key == null || key.length() < 1) {
            return null;
        }

        // Keyboard and mouse keys must have a press instruction in the table, or the object is
        // rejected before deserialisation. For example, {"key":"keyboard_q"} becomes a
        // NormalButtonModel, while {"key":"keyboard_F13"} returns null because the table has no
        // such entry.
        if (key.indexOf("keyboard_") == 0) {
            if (getClickInstruction(key, true) == null) {
                return null;
            }
            buttonModel = gson.fromJson(jsonObject, NormalButtonModel.class);
        }
        if (key.indexOf("mouse_") == 0) {
            if (getClickInstruction(key, true) == null) {
                return null;
            }
            buttonModel = gson.fromJson(jsonObject, NormalButtonModel.class);
        }

        // Dpad keys are accepted for any "dpad_" suffix, not just the two presets, and the
        // sub-buttons inside the object are not checked against the table here.
        if (key.indexOf("dpad_") == 0) {
            buttonModel = gson.fromJson(jsonObject, DpadButtonModel.class);
        }
        // A key with none of the three prefixes leaves buttonModel null, so unknown kinds are
        // dropped rather than guessed.
        return buttonModel;
    }

    /**
     * Writes the models as a JSON array for parseJsonCfg to read back. That round trip works only
     * when each object carries its "key", since the key alone decides which model class is
     * rebuilt. A null list is written as the text "null", which parseJsonCfg turns into an empty
     * list.
     */
    public static String toJsonCfg(List<BaseButtonModel> buttonModelList) {
        Gson gson = new Gson();
        return gson.toJson(buttonModelList);
    }
}
