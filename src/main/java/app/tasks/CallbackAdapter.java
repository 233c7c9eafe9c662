/*
 * Implements several single-method callback interfaces in one class, each reading target and
 * payload as the types its caller supplied. onResult decodes channel replies into success or error
 * results. attachCompleter links a FutureAdapter completer to camera setup or to a pending job.
 * reportErrors records dropped-event counts, and the remaining methods pass target and payload on
 * to helpers. Only onResult and attachCompleter consult kind, so the other methods rely on the
 * object being built with matching target and payload types.
 */
package app.tasks;

import android.content.Context;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraX;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Config;
import androidx.camera.lifecycle.ProcessCameraProvider;

import channels.MessageChannel;

import checks.NullChecks;

import jobs.PendingJob;

import futures.FutureAdapter;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.e_2;
import io.sentry.flutter.SentryFlutterPlugin;
import io.sentry.transport.n_2;
import io.sentry.v_2;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import metrics.LogMetrics;

import monitoring.ScopeCallback;
import monitoring.OptionsSetup;

import pigeon.GeneratedApi;

import upload.Uploader;

import v1.CompletionForwarder;

import v4.SyncGuard;

// Adapts several callback interfaces; the behaviour is selected by kind.
public final class CallbackAdapter implements Config.OptionMatcher, FutureAdapter.Resolver, SyncGuard.CriticalSection,
        MessageChannel.Reply, io.sentry.util.c_2.a_2, ScopeCallback, OptionsSetup.Configuration {
    /**
     * Selects the branch in onResult and attachCompleter; the other methods ignore it.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public CallbackAdapter(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onResult(Object reply) {
        switch (this.kind) {
            case 6:
                GeneratedApi.VoidResult voidResult = (GeneratedApi.VoidResult) this.target;
                String channelName = (String) this.payload;
                // Any reply that is not a List is reported as a connection error for the channel
                // named in payload.
                if (reply instanceof List) {
                    List list = (List) reply;
                    // A list with more than one element is turned into an ApiError built from its
                    // first three elements. Any other list means the call succeeded, and no value
                    // is expected.
                    if (list.size() > 1) {
                        voidResult.error(new GeneratedApi.ApiError(list.get(2), (String) list.get(0), (String) list.get(1)));
                        return;
                    } else {
                        voidResult.success();
                        return;
                    }
                } else {
                    voidResult.error(GeneratedApi.createConnectionError(channelName));
                    return;
                }
            default:
                GeneratedApi.ValueResult valueResult = (GeneratedApi.ValueResult) this.target;
                String replyChannelName = (String) this.payload;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        valueResult.error(new GeneratedApi.ApiError(list.get(2), (String) list.get(0), (String) list.get(1)));
                        return;
                    } else if (list.get(0) == null) {
                        valueResult.error(new GeneratedApi.ApiError("", "null-error", "Flutter api returned null value for non-null return value."));
                        return;
                    } else {
                        valueResult.success((GeneratedApi.ResultData) list.get(0));
                        return;
                    }
                } else {
                    valueResult.error(GeneratedApi.createConnectionError(replyChannelName));
                    return;
                }
        }
    }

    @Override
    public final Object attachCompleter(FutureAdapter.Completer completer) {
        switch (this.kind) {
            case 1:
                // Kinds 1 to 3 hand the completer to static camera helpers and return whatever
                // those helpers return.
                return CameraX.b((CameraX) this.target, (Context) this.payload, completer);
            case 2:
                return SurfaceRequest.f((AtomicReference) this.target, (String) this.payload, completer);
            case 3:
                return ProcessCameraProvider.c((ProcessCameraProvider) this.target, completer, (CameraX) this.payload);
            default:
                PendingJob job = (PendingJob) this.target;
                NullChecks.checkParameter("$this_asListenableFuture", job);
                // Any other kind adapts a PendingJob: a CompletionForwarder registered on the job
                // completes the completer when the job finishes, and payload is returned as the
                // result.
                job.invokeOnCompletion(new CompletionForwarder(completer, job));
                return this.payload;
        }
    }

    @Override
    public final Object reportErrors() {
        Uploader uploader = (Uploader) this.target;
        Map map = (Map) this.payload;
        // Each entry maps a key to a count. For example, {"a": 3} calls recordDropped with 3, the
        // INVALID_PAYLOD reason and "a".
        for (Map.Entry<String, Integer> entry : (Set<Map.Entry<String, Integer>>) map.entrySet()) {
            uploader.eventStore.recordDropped(entry.getValue().intValue(), LogMetrics.Reason.INVALID_PAYLOD, entry.getKey());
        }
        // Always returns null; the callback carries no value.
        return null;
    }

    @Override
    public final void j(e_2 scope) {
        AtomicReference firstReference = (AtomicReference) this.target;
        AtomicReference secondReference = (AtomicReference) this.payload;
        // Stores two values read from the scope: the first goes into target and the second into
        // payload, so the caller can read both after the callback returns.
        firstReference.set(scope.K());
        secondReference.set(scope.w());
    }

    @Override
    public final void accept(Object hint) {
        // Passes target, payload and the hint to a static transport helper.
        io.sentry.transport.c_2.b_2.a((io.sentry.transport.c_2.b_2) this.target, (n_2) this.payload, (io.sentry.hints.n_2) hint);
    }

    @Override
    public final void configureOptions(v_2 options) {
        // Lets SentryFlutterPlugin apply the map in payload to the options, which it receives cast
        // to SentryAndroidOptions.
        SentryFlutterPlugin.c((SentryFlutterPlugin) this.target, (Map) this.payload, (SentryAndroidOptions) options);
    }

    @Override
    public final boolean onOptionMatched(Config.Option<?> option) {
        // Decides each option by calling the builder's static helper with the config held in
        // payload.
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) this.target, (Config) this.payload, option);
    }
}
