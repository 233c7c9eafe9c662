package persistence;

/** A suspended Room task; its branch ends in throw null, so only the type is needed. */
public final class SuspendedTask {
}
