package com.tencent.tcggamepad.button.model;

import d.e.c.y.c_2;

import java.util.ArrayList;
import java.util.List;

public class DpadButtonModel extends BaseButtonModel {

    @c_2("outer_icon_name")
    public String outerIconName;

    @c_2("inner_normal_icon_name")
    public String innerNormalIconName;

    @c_2("inner_pressed_icon_name")
    public String innerPressedIconName;

    @c_2("text_color")
    public String textColor;

    @c_2("text_size")
    public String textSize = "30";

    @c_2("touch_mode")
    public String touchMode = "fixed";

    @c_2("inner_radius")
    public String innerRadius;

    /**
     * The views load icons and draw only when this list holds exactly four entries. Any other
     * count leaves the pad blank.
     */
    @c_2("button_list")
    public List<NormalButtonModel> buttonList = new ArrayList<>();

    public DpadButtonModel(String mode) {
    }
}
