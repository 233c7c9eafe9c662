package futures;

/** What a step of a sequence ended with. */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
