// Stand-in for a Sentry transport value source (R8-renamed) whose b() the integration stores.
package io.sentry.transport;

public interface e_2 {
    long b();
}
