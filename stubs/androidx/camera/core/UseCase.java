// Stand-in for CameraX's UseCase: what a camera provider binds.
package androidx.camera.core;

public class UseCase {
}
