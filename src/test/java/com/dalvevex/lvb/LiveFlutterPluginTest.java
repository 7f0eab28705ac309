/*
 * Drives LiveFlutterPlugin under Robolectric the way Dart would. It sends method calls through the
 * in-process messenger and reads each reply from an Answer as text such as "success 0", "error
 * licenceError" or "notImplemented". Attaching the plugin registers two things: the "dalvevex_lvb"
 * channel for licence setup and pushing, and a player view factory. Each view from that factory
 * answers on its own "dalvevex/lvb_player_view_<id>" channel and streams events on
 * "dalvevex/lvb_player_view_event_<id>". Whatever the plugin or a view sends back toward Dart is
 * appended to toDart in arrival order. Some tests read private fields by reflection to see pusher
 * and player state that no reply exposes.
 */
package com.dalvevex.lvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalvevex.lvb.play.LvbLivePlayerView;
import com.dalvevex.lvb.play.LvbVodPlayerView;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.Answer;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LiveFlutterPluginTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own messenger, view
     * registry, binding and plugin, and toDart starts empty.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final PlatformViewRegistry registry = new PlatformViewRegistry();
    private final FlutterPlugin.FlutterPluginBinding binding = new FlutterPlugin.FlutterPluginBinding(context, messenger, registry);
    private final LiveFlutterPlugin plugin = new LiveFlutterPlugin();
    /** What reaches Dart: invoked methods and events. */
    private final List<String> toDart = new ArrayList<>();

    /**
     * Turns alternating key and value arguments into a map, so args("mute", true) gives
     * {mute=true}. An odd count fails with an index error, and a non-String key fails with a cast
     * error.
     */
    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private String call(String channel, String method, Object arguments) {
        Answer answer = new Answer();
        // dartSend returns false when nothing handles the channel, so this assert fails and names
        // the channel, rather than returning an empty reply.
        assertTrue(channel, messenger.dartSend(channel, new MethodCall(method, arguments), answer));
        return answer.text;
    }

    @Before
    public void attach() {
        // Runs before each test, so the plugin channel and the view factory exist before any call.
        plugin.onAttachedToEngine(binding);
        // Handles calls the plugin invokes on Dart, recording each as "method arguments", for
        // example "onPushError {...}".
        messenger.setDartHandler("dalvevex_lvb", (message, reply) -> toDart.add(((MethodCall) message).method + " " + ((MethodCall) message).arguments));
    }

    private PlatformView playerView(int viewId, Object creationArgs) {
        // Creates a new view for each id, and the id picks the channel names below: 7 gives
        // "dalvevex/lvb_player_view_7".
        PlatformView view = registry.getFactory("dalvevex/lvb_player_view").create(context, viewId, creationArgs);
        // Records every event the view emits as its String.valueOf text, such as "{eventId=2004}".
        messenger.setDartHandler("dalvevex/lvb_player_view_event_" + viewId, (event, reply) -> toDart.add(String.valueOf(event)));
        // Events reach toDart only after this listen; the cancel in the vod test shows they stop
        // again once the stream is cancelled.
        call("dalvevex/lvb_player_view_event_" + viewId, "listen", null);
        return view;
    }

    @Test
    public void attachRegistersTheChannelAndViewTypeAndDetachRemovesTheHandler() {
        // An unknown method name answers notImplemented, which also proves the channel handler is
        // registered.
        assertEquals("notImplemented", call("dalvevex_lvb", "nothing", null));
        assertTrue(registry.getFactory("dalvevex/lvb_player_view") instanceof LivePlayViewFactory);
        plugin.onDetachedFromEngine(binding);
        // After detach the messenger reports no handler for the plugin channel.
        assertFalse(messenger.dartSend("dalvevex_lvb", new MethodCall("initConfig", null), new Answer()));
    }

    @Test
    public void initConfigNeedsUrlAndKey() {
        // licenseUrl alone or key alone is refused with the licenceError code; only both together
        // succeed, and consoleEnable is optional.
        assertEquals("error licenceError", call("dalvevex_lvb", "initConfig", args("licenseUrl", "https://licence.invalid/l")));
        assertEquals("error licenceError", call("dalvevex_lvb", "initConfig", args("key", "k")));
        assertEquals("success null", call("dalvevex_lvb", "initConfig", args("licenseUrl", "https://licence.invalid/l", "key", "k", "consoleEnable", true)));
    }

    @Test
    public void startRecordIsRefusedByTheLicenceCheck() {
        // No initConfig runs in this test, so the licence check refuses the push. The reply is
        // still a success carrying -5, and the failure is reported separately through an
        // onPushError call toward Dart with ret -5 and type licenceError.
        assertEquals("success -5", call("dalvevex_lvb", "startRecord",
                args("pushUrl", "rtmp://push.invalid/live/1", "watermark", "/no/such.png", "defaultBg", "", "resolution", 2)));
        assertEquals(List.of("onPushError {msg=推流失败[license 校验失败], ret=-5, type=licenceError}"), toDart);

        // An empty pushUrl is rejected with an error reply and a toast, and toDart keeps its
        // single entry from the first start.
        assertEquals("error pushUrlError", call("dalvevex_lvb", "startRecord", args("pushUrl", "")));
        assertEquals("pushUrl不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, toDart.size());
    }

    @Test
    public void pauseResumeMuteAndEndReachThePusherAndAnswer() {
        // Pausing before any start still answers success with null.
        assertEquals("success null", call("dalvevex_lvb", "pauseRecord", null));
        call("dalvevex_lvb", "startRecord", args("pushUrl", "rtmp://push.invalid/live/1"));
        // The plugin's handler holds a wrapper in its pusher field, and that wrapper's own pusher
        // field is the object carrying paused, muted and listener.
        Object handler = ReflectionHelpers.getField(plugin, "handler");
        Object pusher = ReflectionHelpers.getField(ReflectionHelpers.getField(handler, "pusher"), "pusher");

        assertEquals("success null", call("dalvevex_lvb", "pauseRecord", null));
        assertTrue(ReflectionHelpers.<Boolean>getField(pusher, "paused"));
        assertEquals("success null", call("dalvevex_lvb", "resumeRecord", null));
        assertFalse(ReflectionHelpers.<Boolean>getField(pusher, "paused"));
        assertEquals("success null", call("dalvevex_lvb", "pushMuted", args("mute", true)));
        assertTrue(ReflectionHelpers.<Boolean>getField(pusher, "muted"));
        // The String "true" is not taken as a boolean true, so muted falls back to false.
        call("dalvevex_lvb", "pushMuted", args("mute", "true"));
        assertFalse(ReflectionHelpers.<Boolean>getField(pusher, "muted"));

        // A second start stops the first pusher, which no longer reports.
        call("dalvevex_lvb", "startRecord", args("pushUrl", "rtmp://push.invalid/live/1"));
        assertNull(ReflectionHelpers.getField(pusher, "listener"));

        assertEquals("success null", call("dalvevex_lvb", "endRecord", null));
        // endRecord drops the handler's pusher, so the start below builds a new one.
        assertNull(ReflectionHelpers.getField(handler, "pusher"));
        call("dalvevex_lvb", "startRecord", args("pushUrl", "rtmp://push.invalid/live/1"));
        // Each of the three starts in this test fails the licence check and sends one onPushError,
        // so 1 + 1 + 1 = 3.
        assertEquals(3, toDart.size());
    }

    @Test
    public void vodPlayerViewAnswersItsChannelAndSendsPlayerEvents() {
        // cornerRadius arrives in logical units, and the round layout stores it scaled by screen
        // density, so 8.0 at density 2 would become 16 pixels.
        PlatformView view = playerView(7, args("playType", "vod", "cornerRadius", 8.0));
        assertTrue(view instanceof LvbVodPlayerView);
        float density = context.getResources().getDisplayMetrics().density;
        assertEquals(8 * density, ReflectionHelpers.<Float>getField(((LvbVodPlayerView) view).getRoundLayout(), "radius"), 0.01f);
        String channel = "dalvevex/lvb_player_view_7";

        // isPlaying answers an int (1 or 0), while the control methods answer a boolean.
        assertEquals("success 0", call(channel, "startPlay", args("url", "https://vod.invalid/a.mp4")));
        assertEquals("success 1", call(channel, "isPlaying", null));
        assertEquals("success true", call(channel, "pause", null));
        assertEquals("success 0", call(channel, "isPlaying", null));
        assertEquals("success true", call(channel, "resume", null));
        assertEquals("success true", call(channel, "seek", args("progress", 30)));
        assertEquals("success true", call(channel, "setMute", args("mute", true)));
        assertEquals("success true", call(channel, "setRenderMode", args("mode", 0)));
        assertEquals("notImplemented", call(channel, "fastForward", null));
        // Only two events reach Dart: 2004 from startPlay and 2005 from the seek, carrying
        // progress 30 and zero durations. Pause, resume, mute and render mode emit nothing.
        assertEquals(List.of("{eventId=2004}",
                "{eventId=2005, param={EVT_PLAY_PROGRESS=30, EVT_PLAY_DURATION=0, EVT_PLAYABLE_DURATION_MS=0}}"), toDart);

        assertEquals("success true", call(channel, "stopPlay", null));
        assertEquals("success 0", call(channel, "isPlaying", null));
        // Once the event stream is cancelled, the 2004 from startAndResume below is not recorded,
        // and toDart stays at two.
        call("dalvevex/lvb_player_view_event_7", "cancel", null);
        assertEquals("success 0", call(channel, "startAndResume", args("url", "https://vod.invalid/a.mp4")));
        assertEquals(2, toDart.size());
        view.dispose();
        // After dispose the view channel still answers, and isPlaying reports 0.
        assertEquals("success 0", call(channel, "isPlaying", null));
    }

    @Test
    public void livePlayerViewPlaysByUrlTypeAndCannotSeek() {
        PlatformView view = playerView(8, args("playType", "live"));
        assertTrue(view instanceof LvbLivePlayerView);
        String channel = "dalvevex/lvb_player_view_8";
        // The view's player is read by reflection to check which playType each URL selects.
        Object player = ReflectionHelpers.getField(view, "player");

        assertEquals("success 0", call(channel, "startPlay", args("url", "rtmp://live.invalid/s")));
        // An rtmp URL selects play type 0, and an https .flv URL selects type 1.
        assertEquals(0, (int) ReflectionHelpers.<Integer>getField(player, "playType"));
        assertEquals("success 0", call(channel, "startAndResume", args("url", "https://live.invalid/s.flv")));
        assertEquals(1, (int) ReflectionHelpers.<Integer>getField(player, "playType"));
        // Seek answers true on a live player but emits no progress event, so toDart holds just one
        // 2004 per start.
        assertEquals("success true", call(channel, "seek", args("progress", 30)));
        assertEquals("success true", call(channel, "pause", null));
        assertEquals("success 0", call(channel, "isPlaying", null));
        assertEquals("notImplemented", call(channel, "fastForward", null));
        assertEquals(List.of("{eventId=2004}", "{eventId=2004}"), toDart);
        view.dispose();
        assertEquals("success 0", call(channel, "isPlaying", null));
    }
}
