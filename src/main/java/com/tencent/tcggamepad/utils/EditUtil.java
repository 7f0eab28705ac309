package com.tencent.tcggamepad.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.util.HashMap;

/**
 * Converts design units (a layout 1920 units wide) and "N%" sizes to pixels, and loads the app's
 * drawables by name.
 */
public class EditUtil {
    public static int editorParentViewWidth = 1920;
    public static float pixelPerUIPoint = 1.0F;

    private static final HashMap<String, Bitmap> bitmapCache = new HashMap<>();

    public static int absoluteValue(int value) {
        return (int) (value * pixelPerUIPoint);
    }

    /**
     * A "N%" size is taken against editorParentViewWidth.
     */
    public static int absoluteValue(String size) {
        return (int) absoluteFloatValue(size, editorParentViewWidth);
    }

    /**
     * "N%" is N percent of parent, a plain number is design units; null or empty is 0.
     */
    public static float absoluteFloatValue(String size, int parent) {
        if (size == null || size.length() == 0) {
            return 0;
        }
        if (size.endsWith("%")) {
            return Float.parseFloat(size.substring(0, size.length() - 1)) / 100.0F * parent;
        }
        return Float.parseFloat(size) * pixelPerUIPoint;
    }

    /**
     * The "N%" string of a share of the parent; 0.5 gives "50.0%".
     */
    public static String pixelPercentString(float share) {
        return (share * 100) + "%";
    }

    public static int getResourceId(View view, String name) {
        return view.getResources().getIdentifier(name, "drawable", view.getContext().getPackageName());
    }

    public static Bitmap getBitmap(View view, String name) {
        Bitmap bitmap = bitmapCache.get(name);
        if (bitmap == null) {
            int id = getResourceId(view, name);
            if (id != 0) {
                bitmap = BitmapFactory.decodeResource(view.getResources(), id);
                bitmapCache.put(name, bitmap);
            }
        }
        return bitmap;
    }

    public static void clearAllCache() {
        bitmapCache.clear();
    }
}
