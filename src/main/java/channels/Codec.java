package channels;

import io.flutter.plugin.common.MessageCodec;

/** The codec type a plugin registrar hands out. */
public interface Codec extends MessageCodec {
}
