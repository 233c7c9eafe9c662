package maps;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import pigeon.GeneratedApi;

/** Google Maps plugin messages: tile coordinates, tiles, and the API that calls Dart. */
public final class Messages {
    public static final class MessageCodec extends StandardMessageCodec {
        public static final MessageCodec INSTANCE = new MessageCodec();
    }

    public static final class TilePoint {
        public final long x;
        public final long y;

        public TilePoint(long x, long y) {
            this.x = x;
            this.y = y;
        }
    }

    /** A tile image as Dart returns it. */
    public static final class Tile implements GeneratedApi.ResultData {
        public final long width;
        public final long height;
        public final byte[] data;

        public Tile(long width, long height, byte[] data) {
            this.width = width;
            this.height = height;
            this.data = data;
        }
    }

    /** Calls into Dart; channel names end with the suffix, so each map has its own channels. */
    public static final class MapsCallbackApi {
        public final BinaryMessenger messenger;
        public final String channelSuffix;

        public MapsCallbackApi(BinaryMessenger messenger, String suffix) {
            this.messenger = messenger;
            this.channelSuffix = suffix.isEmpty() ? "" : "." + suffix;
        }
    }
}
