package dispatch;

/** Scope action selected by kind; kind 4 puts the transaction (first) on the scope (second). */
public final class MultiAction implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public MultiAction(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((io.sentry.e_2) second).transaction = first;
        }
    }
}
