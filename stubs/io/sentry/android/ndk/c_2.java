// Stand-in for Sentry's NDK scope observer (R8-renamed); b is the native scope, which here keeps
// the user and records each a(..) value.
package io.sentry.android.ndk;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public static final class NativeScope {
        public String[] user;
        public final List<String> aCalls = new ArrayList<>();

        public void a(String value) {
            aCalls.add(value);
        }

        public void e(String id, String email, String ipAddress, String username) {
            user = new String[] {id, email, ipAddress, username};
        }

        public void g() {
            user = null;
        }
    }

    public final NativeScope b = new NativeScope();
}
