package plugin;

/** Image compress plugin switches: debug and showLog print the stack trace of a failed compress. */
public final class CompressPlugin {
    public static boolean debug;
    public static boolean showLog;
}
