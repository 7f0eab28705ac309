/*
 * Describes one button with separate view settings for its normal and pressed states, written
 * under normal_view and pressed_view.
 */
package com.tencent.tcggamepad.button.model;

import com.google.gson.annotations.SerializedName;

public class NormalButtonModel extends BaseButtonModel {

    @SerializedName("normal_view")
    public NormalButtonViewModel normalViewModel;

    @SerializedName("pressed_view")
    public NormalButtonViewModel pressedViewModel;

    @SerializedName("click_mode")
    public String clickMode = "0";

    /**
     * Defaults to a 200 by 200 button at 0,0 and creates both view models, which the other
     * constructor needs before it writes into normalViewModel.
     */
    public NormalButtonModel(String mode) {
        this.left = "0";
        this.top = "0";
        this.width = "200";
        this.height = "200";

        this.normalViewModel = new NormalButtonViewModel("");
        this.pressedViewModel = new NormalButtonViewModel("");
    }

    /**
     * nameStr becomes the normal-state text and iconName its icon; the pressed view keeps its
     * empty defaults.
     */
    public NormalButtonModel(String nameStr, String iconName, String defaultX, String defaultY) {
        this("");
        this.key = key;
        this.left = defaultX;
        this.top = defaultY;
        this.normalViewModel.iconFileName = iconName;
        this.normalViewModel.textContent = nameStr;
    }

}
