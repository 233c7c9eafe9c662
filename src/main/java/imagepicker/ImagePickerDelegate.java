/*
 * Keeps at most one pending pick call and finishes it once: takeResult swaps the state out under
 * pendingCallStateLock, so a later finish call finds null and does nothing. The picked path
 * arrives through finishWithSuccess and failures through finishWithError. ImageResizer is held for
 * scaling picked images.
 */
package imagepicker;

import java.util.ArrayList;
import java.util.List;

/** Holds the image picker's pending call and finishes it with the picked paths or an error. */
public class ImagePickerDelegate {
    /**
     * takeResult reads and clears pendingCallState only while holding this lock.
     */
    public final Object pendingCallStateLock = new Object();
    public PendingCallState pendingCallState;
    public final ImageResizer imageResizer;

    public ImagePickerDelegate(ImageResizer imageResizer) {
        this.imageResizer = imageResizer;
    }

    public interface OnPathReadyListener {
        void onPathReady(String path);
    }

    /** Receives the outcome of a pick call. */
    public interface Result {
        void success(List<String> paths);

        void error(String code, String message);
    }

    public static final class ImageOptions {
        public final Double maxWidth;
        public final Double maxHeight;
        public final Long quality;

        public ImageOptions(Double maxWidth, Double maxHeight, Long quality) {
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            this.quality = quality;
        }
    }

    public static final class PendingCallState {
        public final ImageOptions imageOptions;
        public final Result result;

        public PendingCallState(ImageOptions imageOptions, Result result) {
            this.imageOptions = imageOptions;
            this.result = result;
        }
    }

    /**
     * Reading and clearing happen in one synchronized block, so two threads finishing at once
     * cannot both get the same result.
     */
    private Result takeResult() {
        synchronized (pendingCallStateLock) {
            PendingCallState state = pendingCallState;
            pendingCallState = null;
            return state == null ? null : state.result;
        }
    }

    /** A null path (nothing picked) finishes with an empty list. */
    public void finishWithSuccess(String path) {
        Result result = takeResult();
        if (result != null) {
            ArrayList<String> paths = new ArrayList<>();
            // Example: path "/a.jpg" answers ["/a.jpg"].
            if (path != null) paths.add(path);
            result.success(paths);
        }
    }

    public void finishWithError(String code, String message) {
        Result result = takeResult();
        // With no pending call the error goes nowhere.
        if (result != null) result.error(code, message);
    }
}
