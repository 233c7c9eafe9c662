package tasks;

/** Told the result of a successful task. */
public interface OnSuccessListener {
    void onSuccess(Object result);
}
