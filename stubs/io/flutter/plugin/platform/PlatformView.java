// Stand-in for the Flutter engine's platform view: an Android view that Flutter shows.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
