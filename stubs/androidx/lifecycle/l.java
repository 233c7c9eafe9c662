// Stand-in for Jetpack's LiveData (R8-renamed): holds a value and tells its observers each new one.
package androidx.lifecycle;

import owners.LifecycleSource;

import java.util.ArrayList;
import java.util.List;

public class l<T> {
    public final List<Observer<? super T>> observers = new ArrayList<>();
    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
        for (Observer<? super T> observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    /** Adds the observer; a value already held is delivered to it at once. */
    public void observe(LifecycleSource owner, Observer<? super T> observer) {
        observers.add(observer);
        if (value != null) {
            observer.onChanged(value);
        }
    }
}
