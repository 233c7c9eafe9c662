package enums;

/** The constants of an enum compiled to ints, 1..n in declaration order. */
public final class EnumOrdinals {
    public static int[] values(int n) {
        return a0.g_2.c(n);
    }
}
