// Stand-in for Sentry's async transport (R8-renamed); its envelope sender records each result it is given.
package io.sentry.transport;

public final class c_2 {
    public static final class b_2 {
        public final java.util.List<Object> results = new java.util.ArrayList<>();

        public static void a(b_2 sender, n_2 result, io.sentry.hints.n_2 hint) {
            sender.results.add(result);
            sender.results.add(hint);
        }
    }
}
