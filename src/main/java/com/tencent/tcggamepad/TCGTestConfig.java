/*
 * testCfg reads a layout file as one JSON string and hands it to EditFactory.parseJsonCfg.
 * saveConfigFile writes a string under the same name, so the next testCfg for that name reads the
 * saved copy.
 */
package com.tencent.tcggamepad;

import android.util.Log;

import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.utils.EditFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

/**
 * The demo's built-in layouts tcg_game_1.cfg to tcg_game_3.cfg, shipped beside this class. A layout
 * saved under the same name, in the app's java.io.tmpdir (its cache folder), takes their place.
 */
public class TCGTestConfig {
    private static final String TAG = "TCGTestConfig";

    public static List<BaseButtonModel> testCfg(String name) {
        File saved = new File(System.getProperty("java.io.tmpdir"), name);
        // try-with-resources accepts a null stream and skips closing it, which is why the null
        // check can sit inside.
        try (InputStream in = saved.exists() ? new FileInputStream(saved) : TCGTestConfig.class.getResourceAsStream(name)) {
            if (in == null) {
                return null;
            }
            // The start-of-input delimiter makes the whole stream one token; an empty stream has
            // no token, and null goes to parseJsonCfg.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            return EditFactory.parseJsonCfg(scanner.hasNext() ? scanner.next() : null);
        } catch (IOException e) {
            Log.e(TAG, "testCfg " + name, e);
            return null;
        }
    }

    public static void saveConfigFile(String name, String json) {
        File saved = new File(System.getProperty("java.io.tmpdir"), name);
        // Replaces any earlier file of that name; write errors are only logged.
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "saveConfigFile " + name, e);
        }
    }
}
