// Stand-in for a Sentry transport result (R8-renamed).
package io.sentry.transport;

public class n_2 {
}
