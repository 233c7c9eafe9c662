package sequencing;

/** One step of a sequence: the action that enters it. */
public final class SequencedStep {
    public final Runnable action;

    public SequencedStep(Runnable action) {
        this.action = action;
    }
}
