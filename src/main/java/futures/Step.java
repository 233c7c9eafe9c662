package futures;

/** A step told when the sequence it belongs to is cancelled. */
public interface Step {
    Object onCancelled(Outcome args);
}
