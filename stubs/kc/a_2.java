// Stand-in for the url launcher plugin's generated messages (R8-renamed): c_2.d is its channel codec.
package kc;

import io.flutter.plugin.common.StandardMessageCodec;

public final class a_2 {
    public static final class c_2 extends StandardMessageCodec {
        public static final c_2 d = new c_2();
    }
}
