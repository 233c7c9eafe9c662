// Stand-in for an R8-renamed string helper: g joins a name and its suffix.
package android.support.v4.media;

public final class c_2 {
    public static String g(String name, String suffix) {
        return name + suffix;
    }
}
