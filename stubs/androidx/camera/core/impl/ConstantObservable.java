// Stand-in for CameraX's ConstantObservable: its R8-renamed static records its calls.
package androidx.camera.core.impl;

public class ConstantObservable<T> {
    public static void a(ConstantObservable<?> observable, Observable.Observer<?> observer) {
        Calls.add(observable, "a");
    }
}
