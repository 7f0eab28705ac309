// Stand-in for the Flutter engine's platform view registry: the host that plays the engine makes
// a view of a registered type through getFactory.
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    /**
     * @return false when viewType is already registered
     */
    public boolean registerViewFactory(String viewType, PlatformViewFactory factory) {
        if (factories.containsKey(viewType)) {
            return false;
        }
        factories.put(viewType, factory);
        return true;
    }

    public PlatformViewFactory getFactory(String viewType) {
        return factories.get(viewType);
    }
}
