// Stand-in for Flutter's FlutterRenderer; c() makes a new surface producer.
package io.flutter.embedding.engine.renderer;

import io.flutter.view.TextureRegistry;

public class FlutterRenderer implements TextureRegistry {
    private long nextId;

    public synchronized SurfaceProducer c() {
        long id = nextId++;
        return () -> id;
    }
}
