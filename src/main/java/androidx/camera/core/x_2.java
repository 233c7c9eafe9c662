/*
 * Runs one of two camera callbacks with its two captured values: kind 0 hands an image to a
 * capture request, and any other kind gives a surface request to a preview provider.
 */
package androidx.camera.core;

/** Runnable that forwards its two captured values to the target selected by {@link #kind}. */
public final class x_2 implements Runnable {
    public final Object payload;
    public final int kind;
    public final Object target;

    public x_2(Object first, int kind, Object second) {
        this.kind = kind;
        this.target = first;
        this.payload = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                Preview.b((Preview.SurfaceProvider)this.target, (SurfaceRequest)this.payload);
                return;
            }
            case 0: 
        }
        ImageCapture.ImageCaptureRequest.b((ImageCapture.ImageCaptureRequest)this.target, (ImageProxy)this.payload);
    }
}
