// Stand-in for CameraX's Config (its option types are passed around).
package androidx.camera.core.impl;

public interface Config {
    interface Option<T> {
    }

    interface OptionMatcher {
        boolean onOptionMatched(Option<?> option);
    }
}
