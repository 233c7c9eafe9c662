package owners;

import androidx.lifecycle.h_2;

/** Something with a lifecycle that observers can follow. */
public interface LifecycleSource {
    h_2 getLifecycle();
}
