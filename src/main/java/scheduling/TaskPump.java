package scheduling;

import java.util.ArrayList;
import java.util.List;

/** Queued tasks, run in order while no blocker is set. */
public final class TaskPump {
    public final List<Object> pending = new ArrayList<>();
    public Object blocker;
}
