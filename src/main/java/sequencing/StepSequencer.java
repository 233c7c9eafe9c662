package sequencing;

/** Runs steps one after another, tracking the current one and telling a listener of each change. */
public final class StepSequencer {
    public SequencedStep current;
    public final Runnable onStepChanged;

    public StepSequencer(Runnable onStepChanged) {
        this.onStepChanged = onStepChanged;
    }
}
