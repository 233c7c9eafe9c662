package integrations;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Names of the Sentry integrations installed in this process. */
public final class IntegrationRegistry {
    public static final Set<String> names = new CopyOnWriteArraySet<>();

    public static void register(String name) {
        names.add(name);
    }
}
