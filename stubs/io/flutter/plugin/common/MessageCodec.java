// Stand-in for Flutter's MessageCodec. Messages stay Java objects in process, so a codec is carried
// by its channel and not applied.
package io.flutter.plugin.common;

public interface MessageCodec {
}
