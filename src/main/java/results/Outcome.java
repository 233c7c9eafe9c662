package results;

/** The outcome a cleared reference was holding. */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
