/*
 * Builds a JobScheduler job per backend that carries the backend name and attempt number as extras
 * and needs any network connection.
 */
package transport;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

/** Schedules the upload job of a backend with JobScheduler; the job runs JobInfoSchedulerService. */
public final class WorkScheduler {
    final Context context;

    public WorkScheduler(Context context) {
        this.context = context;
    }

    public void schedule(String backend, int attempt) {
        PersistableBundle extras = new PersistableBundle();
        extras.putString("backendName", backend);
        extras.putInt("attemptNumber", attempt);
        // The job id is the backend's hash code, so scheduling the same backend again replaces its
        // earlier pending job.
        context.getSystemService(JobScheduler.class).schedule(new JobInfo.Builder(backend.hashCode(),
                new ComponentName(context, JobInfoSchedulerService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setExtras(extras).build());
    }
}
