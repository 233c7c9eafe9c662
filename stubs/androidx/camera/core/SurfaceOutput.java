// Stand-in for CameraX's SurfaceOutput (only passed around).
package androidx.camera.core;

public interface SurfaceOutput {
}
