/*
 * Groups three reply interfaces of the same shape, each taking one untyped result, under the
 * event, command and query APIs.
 */
package camerax.pigeon;

/** Replies of the plugin's host APIs. */
public interface HostApi {
    interface EventApi {
        interface Reply {
            void onResult(Object result);
        }
    }

    interface CommandApi {
        interface Reply {
            void onResult(Object result);
        }
    }

    interface QueryApi {
        interface Reply {
            void onResult(Object result);
        }
    }
}
