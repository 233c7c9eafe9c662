// Stand-in for Flutter's TextureRegistry: hands out surface producers, each with its own id.
package io.flutter.view;

public interface TextureRegistry {
    interface SurfaceProducer {
        long id();
    }
}
