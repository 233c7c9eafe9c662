// Stand-in for Jetpack's lifecycle (R8-renamed): a registry that tells its observers each event.
package androidx.lifecycle;

import owners.LifecycleSource;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final LifecycleSource owner;
    public final List<j_2> observers = new ArrayList<>();

    public h_2(LifecycleSource owner) {
        this.owner = owner;
    }

    /** Tells every observer the event, in the order they were added. */
    public void handleLifecycleEvent(a_2 event) {
        for (j_2 observer : new ArrayList<>(observers)) {
            observer.c(owner, event);
        }
    }

    public enum a_2 {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }
}
