/*
 * Holds the position and size strings shared by all button models, mapped to JSON keys through
 * SerializedName, and uses Gson both to write the config and to copy a model.
 */
package com.tencent.tcggamepad.button.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class BaseButtonModel {
    @SerializedName("key")
    public String key;

    @SerializedName("left")
    public String left;

    @SerializedName("top")
    public String top;

    @SerializedName("width")
    public String width;

    @SerializedName("height")
    public String height;

    public String toJsonCfg() {
        return new Gson().toJson(this);
    }

    // Deep copy through a JSON round trip
    @Override
    public BaseButtonModel clone() {
        Gson gson = new Gson();
        String json = gson.toJson(this);

        // Gson leaves out null fields, so a model with every field null gives "{}" and clone
        // returns null.
        if (json != null && json.length() >= 3) {
            // Parsing as getClass() keeps the subclass type and its extra fields.
            return gson.fromJson(json, this.getClass());
        }
        return null;
    }
}
