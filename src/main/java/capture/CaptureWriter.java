package capture;

import java.io.StringWriter;

/** A writer that keeps what is written to it; toString gives it back. */
public final class CaptureWriter extends StringWriter {
}
