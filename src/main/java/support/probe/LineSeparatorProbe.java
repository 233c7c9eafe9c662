package support.probe;

import capture.CaptureWriter;

import java.io.PrintWriter;

/** Holds a constant that is computed after writing a line separator through a PrintWriter. */
public final class LineSeparatorProbe {
    /**
     * Computed once, during class initialization; initializeValue returns 0 on every path.
     */
    public static final int value = initializeValue();

    private static int initializeValue() {
        int value = 0;
        CaptureWriter resource = new CaptureWriter();
        // Closing the PrintWriter at the end of this block also closes the CaptureWriter it wraps.
        try (PrintWriter writer = new PrintWriter(resource)) {
            writer.println();
        }
        return value;
    }
}
