package androidx.camera.core;

import androidx.camera.core.processing.InternalImageProcessor;

import io.sentry.hints.k_2;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import reporting.FileProcessor;
import reporting.ScopeConfigurer;
import reporting.TraceTransaction;
import reporting.ValueDeserializer;
import reporting.ValueStreamReader;

import dispatch.MultiAction;

import futures.CallbackFutures;

import tasks.PendingTask;
import tasks.TaskContinuation;

import upload.EventUploader;

/** Callback implementing several interfaces; {@link #kind} selects the behaviour of {@link #attachCompleter}. */
public final class n0_2 implements CallbackFutures.CompleterAttacher, v4.SyncGuard.GuardedBlock, TaskContinuation, io.sentry.util.c_2.a_2, ValueDeserializer.ValueSupplier, ScopeConfigurer {
    public final Object target;
    public final int kind;
    public final Object payload;

    /**
     * Only attachCompleter reads kind. The other interface methods cast target and payload straight to their own
     * types, so the pair must match whichever method the caller invokes, or that method throws
     * ClassCastException.
     */
    public n0_2(Object first, int kind, Object second) {
        this.kind = kind;
        this.target = first;
        this.payload = second;
    }

    @Override
    public final Object execute() {
        EventUploader uploader = (EventUploader)this.target;
        Iterable events = (Iterable)this.payload;
        uploader.store.markSucceeded(events);
        return null;
    }

    /**
     * Only payload is used here. nextLong is reached only after both nextInt and nextDouble have thrown,
     * and any exception from nextLong goes to the caller.
     */
    @Override
    public final Object readValue() {
        ValueStreamReader reader = (ValueStreamReader)this.payload;
        // Try the narrowest numeric type first.
        try {
            return reader.nextInt();
        }
        catch (Exception exception) {
            try {
                return reader.nextDouble();
            }
            catch (Exception exception2) {
                return reader.nextLong();
            }
        }
    }

    @Override
    public final Object then(PendingTask task) {
        com.google.firebase.remoteconfig.internal.b_2 handler = (com.google.firebase.remoteconfig.internal.b_2)this.target;
        Map values = (Map)this.payload;
        return handler.b(0L, task, values);
    }

    @Override
    public final void configure(io.sentry.e_2 scope) {
        TraceTransaction transaction = (TraceTransaction)this.payload;
        scope.I(new MultiAction(transaction, 4, scope));
    }

    /**
     * A hint that is not a k_2 fails the cast before FileProcessor.processFile runs.
     */
    @Override
    public final void accept(Object hint) {
        FileProcessor.processFile((FileProcessor)this.target, (File)this.payload, (k_2)hint);
    }

    @Override
    public final Object attachCompleter(CallbackFutures.FutureCompleter completer) {
        // Kind 0 falls through to SurfaceRequest.g below. Every other value, not just 1, goes to
        // InternalImageProcessor.b.
        switch (this.kind) {
            default: {
                return InternalImageProcessor.b((InternalImageProcessor)this.target, (ImageProcessor.Request)this.payload, completer);
            }
            case 0: 
        }
        return SurfaceRequest.g((AtomicReference)this.target, (String)this.payload, completer);
    }
}
