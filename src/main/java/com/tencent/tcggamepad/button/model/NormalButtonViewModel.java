package com.tencent.tcggamepad.button.model;

import d.e.c.y.c_2;

public class NormalButtonViewModel extends BaseButtonModel {
    @c_2("bgcolor")
    public String bgColor;

    @c_2("text_content")
    public String textContent;

    @c_2("text_color")
    public String textColor;

    /**
     * The view passes this to Integer.parseInt, so it must stay a whole number.
     */
    @c_2("text_size")
    public String textSize = "30";

    @c_2("icon_name")
    public String iconFileName;

    public NormalButtonViewModel(String mode) {
    }
}
