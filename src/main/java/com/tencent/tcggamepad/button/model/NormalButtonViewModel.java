/*
 * Holds how one button state looks (background color, text, text color and size, icon file), which
 * NormalButtonView reads when updated.
 */
package com.tencent.tcggamepad.button.model;

import com.google.gson.annotations.SerializedName;

public class NormalButtonViewModel extends BaseButtonModel {
    @SerializedName("bgcolor")
    public String bgColor;

    @SerializedName("text_content")
    public String textContent;

    @SerializedName("text_color")
    public String textColor;

    @SerializedName("text_size")
    public String textSize = "30";

    @SerializedName("icon_name")
    public String iconFileName;

    public NormalButtonViewModel(String mode) {
    }
}
