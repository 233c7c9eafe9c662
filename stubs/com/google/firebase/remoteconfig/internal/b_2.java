// Stand-in for Remote Config's fetch handler; b records each fetch request made of it.
package com.google.firebase.remoteconfig.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tasks.PendingTask;

public class b_2 {
    public static final int[] j = {};
    public final List<Object[]> requests = new ArrayList<>();

    public Object b(long minimumInterval, PendingTask task, Map headers) {
        requests.add(new Object[] {minimumInterval, task, headers});
        return task;
    }

    /** A fetch response. */
    public static class a_2 {
    }
}
