package com.tencent.tcggamepad.utils;

/**
 * The JSON strings sent when a key is pressed and released.
 */
public class ClickInstruction {
    public final String downInstruction;
    public final String upInstruction;

    public ClickInstruction(String downInstruction, String upInstruction) {
        this.downInstruction = downInstruction;
        this.upInstruction = upInstruction;
    }
}
