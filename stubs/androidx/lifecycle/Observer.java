// Stand-in for Jetpack's LiveData observer.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
