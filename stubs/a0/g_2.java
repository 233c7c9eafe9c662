// Stand-in for R8's helpers of enums compiled to ints (constants 1..n; 0 is null).
package a0;

public final class g_2 {
    /** The ordinal of a constant; the null constant 0 throws NullPointerException. */
    public static int b(int constant) {
        if (constant == 0) {
            throw null;
        }
        return constant - 1;
    }

    /** The n constants, in order. */
    public static int[] c(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
