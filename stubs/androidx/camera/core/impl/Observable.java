// Stand-in for CameraX's Observable (only its observer type is passed around).
package androidx.camera.core.impl;

public interface Observable<T> {
    interface Observer<T> {
    }
}
