package layout;

/** A window layout report, handed to the layout listener. */
public final class LayoutInfo {
}
