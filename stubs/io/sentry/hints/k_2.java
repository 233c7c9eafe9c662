// Stand-in for a Sentry hint type (R8-renamed).
package io.sentry.hints;

public interface k_2 {
}
