package sentry;

import io.sentry.SentryLogger;
import io.sentry.v_2;

/** Sends envelopes; logs through the options' logger. */
public final class EnvelopeSender {
    public final SentryLogger logger;

    public EnvelopeSender(v_2 options) {
        logger = options.getLogger();
    }
}
