// Stand-in for the datatransport component registrar; a records the container it was asked with.
package com.google.firebase.datatransport;

import java.util.ArrayList;
import java.util.List;

public final class TransportRegistrar {
    public static final List<a9.w_2> requests = new ArrayList<>();

    public static Object a(a9.w_2 container) {
        requests.add(container);
        return null;
    }
}
