// Stand-in for Jetpack's lifecycle event observer (R8-renamed).
package androidx.lifecycle;

import owners.LifecycleSource;

public interface j_2 {
    void c(LifecycleSource source, h_2.a_2 event);
}
