/*
 * Drives LiveFlutterPlugin through its channels the way Dart would. It attaches the plugin to
 * messenger and a PlatformViewRegistry, calls initConfig and startRecord on "dalvevex_lvb", then
 * has the registry build a player view and works that view through its own channels. Each answer
 * is printed by call's Result, and anything the plugin sends toward Dart is printed by the
 * handlers set with setDartHandler.
 */
package com.dalvevex.lvb;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * The Flutter engine's part: attaches the plugin, sends calls by channel name and prints each
 * answer and what the plugin sends back.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFlutterPluginExample {
    /**
     * One messenger carries both directions: dartSend plays the Dart side's calls into the plugin,
     * and handlers set with setDartHandler receive what the plugin sends back.
     */
    private final BinaryMessenger messenger = new BinaryMessenger();

    /**
     * Prints one line per answer, prefixed with the method name, whichever of the three Result
     * callbacks the handler picks.
     */
    private void call(String channel, String method, Map<String, Object> arguments) {
        messenger.dartSend(channel, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                System.out.println(method + " -> " + result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                System.out.println(method + " -> error " + errorCode + ": " + errorMessage);
            }

            @Override
            public void notImplemented() {
                System.out.println(method + " -> notImplemented");
            }
        });
    }

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        PlatformViewRegistry registry = new PlatformViewRegistry();
        new LiveFlutterPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, messenger, registry));
        // Set before any call, so calls the plugin makes on "dalvevex_lvb" while answering are
        // printed with their method and arguments.
        messenger.setDartHandler("dalvevex_lvb", (message, reply) ->
                System.out.println("plugin invoked " + ((MethodCall) message).method + " " + ((MethodCall) message).arguments));

        Map<String, Object> args = new HashMap<>();
        // initConfig goes first with no arguments, then with licenseUrl and key, so both answers
        // are printed.
        call("dalvevex_lvb", "initConfig", args);
        args.put("licenseUrl", "https://licence.invalid/live.licence");
        args.put("key", "key");
        call("dalvevex_lvb", "initConfig", args);
        // Cleared so startRecord sees only pushUrl; the second startRecord call then sees an empty
        // URL.
        args.clear();
        args.put("pushUrl", "rtmp://push.invalid/live/1");
        call("dalvevex_lvb", "startRecord", args);
        args.put("pushUrl", "");
        call("dalvevex_lvb", "startRecord", args);
        // Prints null if neither startRecord call raised a toast.
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        args.clear();
        args.put("playType", "vod");
        args.put("cornerRadius", 8.0);
        // View id 1 puts the view's channels at "dalvevex/lvb_player_view_1" and
        // "dalvevex/lvb_player_view_event_1", the names used below.
        PlatformView view = registry.getFactory("dalvevex/lvb_player_view").create(context, 1, args);
        System.out.println("player view: " + view.getClass().getSimpleName());
        // The event handler is set before "listen", so every event the view emits once listening
        // starts is printed.
        messenger.setDartHandler("dalvevex/lvb_player_view_event_1", (event, reply) -> System.out.println("player event " + event));
        call("dalvevex/lvb_player_view_event_1", "listen", null);
        args.clear();
        args.put("url", "https://vod.invalid/movie.mp4");
        call("dalvevex/lvb_player_view_1", "startPlay", args);
        args.clear();
        args.put("progress", 42);
        call("dalvevex/lvb_player_view_1", "seek", args);
        call("dalvevex/lvb_player_view_1", "isPlaying", null);
        view.dispose();
    }
}
