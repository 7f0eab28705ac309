package com.tencent.tcggamepad.button.model;

import d.e.c.f_2;
import d.e.c.y.c_2;

public class BaseButtonModel {
    @c_2("key")
    public String key;

    @c_2("left")
    public String left;

    @c_2("top")
    public String top;

    @c_2("width")
    public String width;

    @c_2("height")
    public String height;

    public String toJsonCfg() {
        return new f_2().a(this);
    }

    // Deep copy through a JSON round trip
    @Override
    public BaseButtonModel clone() {
        f_2 gson = new f_2();
        String str = gson.a(this);

        // Output that is null or under three characters is not parsed back, so clone returns null
        // and callers must check for it.
        if (str != null && str.length() >= 3) {
            return gson.a(str, this.getClass());
        }
        return null;
    }
}
