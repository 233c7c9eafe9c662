// Stand-in: R8-renamed name of Sentry's log level, joined to SentryLevel.
package io.sentry

typealias t = SentryLevel
