// Stand-in for Flutter's BinaryMessenger: messages stay Java objects and are routed in process.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Hands message to the handler set for channel; its reply (null when there is none) goes to callback. */
    void send(String channel, Object message, BasicMessageChannel.Reply callback);

    /** Sets the handler for channel; null removes it. */
    void setMessageHandler(String channel, BasicMessageChannel.MessageHandler handler);
}
