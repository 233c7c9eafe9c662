package shared;

/** The marker value that stands for "no value yet". */
public final class Placeholders {
    public static final Placeholders INSTANCE = new Placeholders();

    private Placeholders() {
    }
}
