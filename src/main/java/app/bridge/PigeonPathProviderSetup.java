/*
 * One stateless object stands in for several small callbacks: a database-open timeout mapper, an
 * installer-name extractor, a provider factory and reply handlers. The class also holds static
 * helpers. setUpPathProviderApi wires seven path-provider message channels on a messenger, each
 * with its own queue and a handler that forwards to the given api. When api is null it sets a null
 * handler on every one of them.
 */
package app.bridge;

import android.content.Context;
import android.content.pm.PackageManager;

import app.dispatch.CallDispatcher;
import app.tasks.CallbackDispatcher;
import app.tasks.ExternalStorageDispatcher;

import camerax.pigeon.HostApi;

import com.google.firebase.FirebaseCommonRegistrar;

import futures.Outcome;
import futures.Step;
import messaging.Channel;
import messaging.Messenger;
import pathprovider.PathProviderMessages;
import providers.DefaultProvider;
import providers.Provider;
import providers.ProviderConfig;
import providers.ProviderFactory;
import storage.DatabaseOpener;
import v4.DatabaseOpenException;
import versions.LibraryVersions;

/** Implements several small callback interfaces and registers the path provider channels. */
public final class PigeonPathProviderSetup implements DatabaseOpener.Mapper, LibraryVersions.Extractor, Step,
        ProviderFactory, HostApi.EventApi.Reply, HostApi.CommandApi.Reply, HostApi.QueryApi.Reply,
        io.sentry.util.e_2.a_2 {

    /**
     * The argument is not stored, so every instance behaves the same whatever value is passed.
     */
    public PigeonPathProviderSetup(int i) {
    }

    @Override
    public Object apply(Object th) {
        // Never returns normally: the argument becomes the cause of a DatabaseOpenException thrown
        // with a timeout message. An argument that is not a Throwable fails the cast with a
        // ClassCastException instead.
        throw new DatabaseOpenException("Timed out while trying to open db.", (Throwable) th);
    }

    @Override
    public Object e() {
        return io.sentry.v_2.a();
    }

    public static int scaleAndOffset(int value, int width, int height, int offset) {
        // Multiplies before dividing in int arithmetic: value 10, width 3, height 4, offset 2
        // gives 30 / 4 = 7, plus 2 = 9. Dividing first would give 10 / 4 = 2, times 3 = 6, plus 2
        // = 8. A zero height throws ArithmeticException, and a large value times width can
        // overflow before the division.
        return (value * width / height) + offset;
    }

    @Override
    public Object onCancelled(Outcome args) {
        // A cancelled outcome is answered with the boxed integer -1 instead of a real result.
        return -1;
    }

    @Override
    public void onResult(Object result) {
    }

    @Override
    public Provider createFactory(
        Context context,
        ProviderConfig config) {
        // Each call builds a new DefaultProvider from the given context and config; nothing is
        // cached between calls.
        return new DefaultProvider(context, config);
    }

    @Override
    public String getInstallerName(Context context) {
        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        // getInstallerPackageName gives null when no installer is recorded for the package, and
        // then an empty string is returned; a non-null name is passed through a helper before it
        // is returned.
        String installerName = pm.getInstallerPackageName(packageName);
        return installerName != null ? FirebaseCommonRegistrar.b(installerName) : "";
    }

    public static String appendIndex(String prefix, int index) {
        // Plain concatenation, so prefix "item" and index 3 give "item3", and a negative index
        // keeps its minus sign.
        return prefix + index;
    }

    public static void setUpPathProviderApi(
        Messenger binaryMessenger,
        PathProviderMessages.Api api) {
        // Each channel gets its own queue from createQueue rather than sharing one, which is why
        // codec is reassigned before every channel.
        Messenger.Queue codec = binaryMessenger.createQueue();
        Channel temporaryChannel = new Channel<>(binaryMessenger, android.support.v4.media.c_2.g("dev.flutter.pigeon.path_provider_android.PathProviderApi.getTemporaryPath", ""), PathProviderMessages.Codec.INSTANCE, codec);
        // A null api produces a null handler here and on each channel below, so all seven channels
        // are set up the same way with no handler.
        temporaryChannel.setHandler(api != null ? new androidx.camera.core.impl.TemporaryPathHandler(25, api) : null);
        codec = binaryMessenger.createQueue();
        Channel supportChannel = new Channel<>(binaryMessenger, android.support.v4.media.c_2.g("dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationSupportPath", ""), PathProviderMessages.Codec.INSTANCE, codec);
        supportChannel.setHandler(api != null ? new CallDispatcher(24, api) : null);
        codec = binaryMessenger.createQueue();
        Channel documentsChannel = new Channel<>(binaryMessenger, android.support.v4.media.c_2.g("dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationDocumentsPath", ""), PathProviderMessages.Codec.INSTANCE, codec);
        documentsChannel.setHandler(api != null ? new androidx.camera.core.impl.j_2(24, api) : null);
        codec = binaryMessenger.createQueue();
        Channel cacheChannel = new Channel<>(binaryMessenger, android.support.v4.media.c_2.g("dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationCachePath", ""), PathProviderMessages.Codec.INSTANCE, codec);
        cacheChannel.setHandler(api != null ? new androidx.camera.core.impl.utils.futures.a_2(25, api) : null);
        codec = binaryMessenger.createQueue();
        Channel externalStorageChannel = new Channel<>(binaryMessenger, android.support.v4.media.c_2.g("dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePath", ""), PathProviderMessages.Codec.INSTANCE, codec);
        externalStorageChannel.setHandler(api != null ? new ExternalStorageDispatcher(24, api) : null);
        codec = binaryMessenger.createQueue();
        Channel externalCachesChannel = new Channel<>(binaryMessenger, android.support.v4.media.c_2.g("dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalCachePaths", ""), PathProviderMessages.Codec.INSTANCE, codec);
        externalCachesChannel.setHandler(api != null ? new CallbackDispatcher(20, api) : null);
        codec = binaryMessenger.createQueue();
        Channel externalStoragesChannel = new Channel<>(binaryMessenger, android.support.v4.media.c_2.g("dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePaths", ""), PathProviderMessages.Codec.INSTANCE, codec);
        externalStoragesChannel.setHandler(api != null ? new androidx.camera.core.g_2(19, api) : null);
    }
}
