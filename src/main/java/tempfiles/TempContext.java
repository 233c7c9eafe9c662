package tempfiles;

/** Per-thread state of temp-file handling. */
public final class TempContext {
}
