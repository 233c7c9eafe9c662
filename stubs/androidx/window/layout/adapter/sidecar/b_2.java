// Stand-in for the R8-renamed sidecar window backend of androidx.window.
package androidx.window.layout.adapter.sidecar;

import java.util.function.Consumer;

import layout.LayoutInfo;

public final class b_2 {
    private b_2() {
    }

    /** A registered layout listener: c takes each layout report. */
    public static final class b_3 {
        public final Consumer<LayoutInfo> c;

        public b_3(Consumer<LayoutInfo> c) {
            this.c = c;
        }
    }
}
