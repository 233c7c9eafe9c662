package androidx.camera.core;

/** Runnable that forwards its two captured values to the target selected by {@link #n}. */
public final class x_2 implements Runnable {
    public final Object p;
    public final int n;
    public final Object o;

    public x_2(Object first, int kind, Object second) {
        this.n = kind;
        this.o = first;
        this.p = second;
    }

    @Override
    public final void run() {
        // Kind 0 falls through to ImageCaptureRequest.b. Every other value, not just 1, calls
        // Preview.b.
        switch (this.n) {
            default: {
                Preview.b((Preview.SurfaceProvider)this.o, (SurfaceRequest)this.p);
                return;
            }
            case 0: 
        }
        ImageCapture.ImageCaptureRequest.b((ImageCapture.ImageCaptureRequest)this.o, (ImageProxy)this.p);
    }
}
