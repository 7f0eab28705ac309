// Stand-in for the Flutter engine's messenger. It carries plain objects, with no byte encoding:
// the platform side (channels) and the Dart side (the host that plays the engine) each register a
// handler per channel name, and a message sent by one side reaches the other side's handler.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    /**
     * message is a MethodCall, or an event on an event channel; reply is null where no answer is
     * awaited.
     */
    public interface MessageHandler {
        void onMessage(Object message, MethodChannel.Result reply);
    }

    private final Map<String, MessageHandler> platformHandlers = new HashMap<>();
    private final Map<String, MessageHandler> dartHandlers = new HashMap<>();

    /**
     * Platform side: the handler of what Dart sends on channel; null removes it.
     */
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            platformHandlers.remove(channel);
        } else {
            platformHandlers.put(channel, handler);
        }
    }

    /**
     * Platform side: sends to Dart; dropped when Dart listens to no such channel.
     */
    public void send(String channel, Object message, MethodChannel.Result reply) {
        MessageHandler handler = dartHandlers.get(channel);
        if (handler != null) {
            handler.onMessage(message, reply);
        }
    }

    /**
     * Dart side: the handler of what the platform sends on channel.
     */
    public void setDartHandler(String channel, MessageHandler handler) {
        dartHandlers.put(channel, handler);
    }

    /**
     * Dart side: sends to the platform.
     *
     * @return false when no handler is registered under channel
     */
    public boolean dartSend(String channel, Object message, MethodChannel.Result reply) {
        MessageHandler handler = platformHandlers.get(channel);
        if (handler == null) {
            return false;
        }
        handler.onMessage(message, reply);
        return true;
    }
}
