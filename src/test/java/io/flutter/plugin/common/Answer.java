package io.flutter.plugin.common;

/**
 * Records the one answer to a channel call: "success 0", "error code" or "notImplemented"; null
 * while none came.
 */
public class Answer implements MethodChannel.Result {
    public String text;

    @Override
    public void success(Object result) {
        text = "success " + result;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        text = "error " + errorCode;
    }

    @Override
    public void notImplemented() {
        text = "notImplemented";
    }
}
