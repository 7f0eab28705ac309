/*
 * Configures a directional pad: the outer ring icon, inner knob icons for the normal and pressed
 * states, text styling, knob radius and its child buttons.
 */
package com.tencent.tcggamepad.button.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DpadButtonModel extends BaseButtonModel {

    @SerializedName("outer_icon_name")
    public String outerIconName;

    @SerializedName("inner_normal_icon_name")
    public String innerNormalIconName;

    @SerializedName("inner_pressed_icon_name")
    public String innerPressedIconName;

    @SerializedName("text_color")
    public String textColor;

    @SerializedName("text_size")
    public String textSize = "30";

    @SerializedName("touch_mode")
    public String touchMode = "fixed";

    @SerializedName("inner_radius")
    public String innerRadius;

    /**
     * DpadButtonView loads icons and draws only when this list holds exactly four entries.
     */
    @SerializedName("button_list")
    public List<NormalButtonModel> buttonList = new ArrayList<>();

    public DpadButtonModel(String mode) {
    }
}
