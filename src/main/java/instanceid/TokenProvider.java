package instanceid;

import java.io.IOException;

import tasks.PendingResult;

/** The instance-id side of messaging, when an app has one: it requests and deletes the token itself. */
public interface TokenProvider {
    PendingResult<?> requestToken();

    void deleteToken() throws IOException;
}
