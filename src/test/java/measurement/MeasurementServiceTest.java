/*
 * Tests a binder proxy for a measurement service, a safe-parcel creator for AppMetadata, and the
 * upload and default-event-parameter callbacks. Each proxy call transacts with an in-process
 * Binder that checks the interface token, keeps a copy of the request and writes a reply chosen by
 * transaction code. at then reads that copy back field by field, checking the code, the argument
 * order and that no data is left over. meta writes raw safe-parcel fields between begin and end
 * and feeds the parcel to the creator.
 */
package measurement;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static safeparcel.ParcelWriter.*;

import android.net.ConnectivityManager;
import android.os.*;
import android.util.Log;
import app.measurement.service.*;
import com.sun.net.httpserver.HttpServer;
import internal.*;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceTest {
    /** Service end: records the last call, answers it. */
    static final class Service extends Binder {
        int code;
        Parcel last;
        boolean fail;

        @Override
        protected boolean onTransact(int code, Parcel d, Parcel r, int flags) throws RemoteException {
            // Setting fail makes every transaction throw, which the default-params test uses for
            // its error log.
            if (fail) throw new RemoteException("down");
            // Rejects any request that does not start with this interface token, so the proxy must
            // write the descriptor before its arguments.
            d.enforceInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            this.code = code;
            // Copies the arguments that follow the token into a fresh parcel rewound to 0, so at
            // reads from the first argument.
            last = Parcel.obtain();
            last.appendFrom(d, d.dataPosition(), d.dataAvail());
            last.setDataPosition(0);
            r.writeNoException();
            if (code == 11) r.writeString("iid");
            if (code == 9) r.writeByteArray(new byte[] {7});
            if (code == 21) ParcelHelper.writeParcelable(r, new AppInstanceInfo(b("info")));
            // Codes 14 and 15 reply with a UserAttribute list and codes 16 and 17 with a
            // ConditionalUserProperty list; the no-exception header always comes first.
            if (code > 13 && code < 18) r.writeTypedList(List.of(code < 16 ? new UserAttribute(b("ua")) : new ConditionalUserProperty(b("cup"))));
            return true;
        }
    }

    final Service svc = new Service();
    /**
     * Shared metadata whose field 2 is "app", which is the value at reads back for every metadata
     * argument.
     */
    final AppMetadata md = meta(p -> write(p, 2, "app"));

    static AppMetadata meta(Consumer<Parcel> fields) {
        Parcel p = Parcel.obtain();
        // end is given the value that begin returned for this header, and the parcel is rewound
        // before the creator reads it.
        int obj = begin(p, 0x4F45);
        fields.accept(p);
        end(p, obj);
        p.setDataPosition(0);
        return (AppMetadata) new AppMetadataCreator().createFromParcel(p);
    }

    static Bundle b(String id) {
        Bundle b = new Bundle();
        b.putString("id", id);
        return b;
    }

    /**
     * Accepts only BundleParcel values; anything else throws ClassCastException.
     */
    static String id(Object o) {
        return ((BundleParcel) o).data.getString("id");
    }

    /** Checks the last call: code, arguments read by type (S, J, I, Binder, AppMetadata, else Parcelable). */
    void at(String types, Object... want) {
        Parcel d = svc.last;
        List<Object> got = new ArrayList<>(List.of(svc.code));
        for (char t : types.toCharArray())
            got.add(switch (t) {
                case 'S' -> d.readString();
                case 'J' -> d.readLong();
                case 'I' -> d.readInt();
                case 'B' -> d.readStrongBinder();
                // Metadata and parcelables are preceded by a presence int, and 0 means null.
                // Metadata reduces to field2, and any other parcelable to its bundle's "id".
                case 'A' -> d.readInt() == 0 ? null : AppMetadata.CREATOR.createFromParcel(d).field2;
                default -> d.readInt() == 0 ? null : d.readBundle().getString("id");
            });
        assertEquals(Arrays.asList(want), got);
        // All data must be consumed, so an extra or a missing argument fails even when the earlier
        // values match.
        assertEquals(0, d.dataAvail());
    }

    static String logs() {
        // Joins the messages logged under "Measurement" with "|" in logging order.
        return String.join("|", ShadowLog.getLogsForTag("Measurement").stream().map(l -> l.msg).toList());
    }

    @Test
    public void proxyTransactsEachCall() {
        var p = new MeasurementServiceProxy(svc);
        var cb = new Binder();
        p.sendEventBundle(md, b("b"), () -> cb); at("APB", 31, "app", "b", cb);
        // A null bundle is written as presence 0, and a null callback as a null binder.
        p.sendEventBundle(md, null, null); at("APB", 31, "app", null, null);
        p.setUserPropertyValue(5L, "n", "v", "pkg"); at("JSSS", 10, 5L, "n", "v", "pkg");
        p.resetAnalyticsData(md); at("A", 25, "app");
        assertEquals("cup", id(p.getConditionalUserProperties("pkg", "o", "pre").get(0))); at("SSS", 17, null, "o", "pre");
        assertEquals("info", id(p.getAppInstanceInfo(md))); at("A", 21, "app");
        p.runUploadNow(md); at("A", 20, "app");
        p.storeUserAttribute(new UserAttribute(b("u")), md); at("PA", 2, "u", "app");
        p.setConsentConfig(md, new ConsentConfig(b("c")), () -> cb); at("APB", 29, "app", "c", cb);
        p.clearStoredData(md); at("A", 26, "app");
        p.disconnectFromApp(md); at("A", 27, "app");
        p.storeEvent(new EventParcel(b("e")), md); at("PA", 1, "e", "app");
        // The boolean true goes over the wire as the int 1.
        assertEquals("ua", id(p.getUserProperties("o", "pre", true, md).get(0))); at("SSIA", 14, "o", "pre", 1, "app");
        assertEquals("cup", id(p.getConditionalUserPropertiesFor("o", "pre", md).get(0))); at("SSA", 16, "o", "pre", "app");
        assertEquals("iid", p.getAppInstanceIdFor(md)); at("A", 11, "app");
        assertArrayEquals(new byte[] {7}, p.getEventPayload(new EventParcel(b("e")), "pkg")); at("PS", 9, "e", "pkg");
        assertEquals("ua", id(p.getUserPropertiesFiltered("pkg", "o", "pre", false).get(0))); at("SSSI", 15, null, "o", "pre", 0);
        p.setConditionalUserProperty(new ConditionalUserProperty(b("k")), md); at("PA", 12, "k", "app");
        p.retrieveAppState(md); at("A", 18, "app");
        p.startNewSession(md); at("A", 4, "app");
        p.setDefaultEventParams(b("d"), md); at("PA", 19, "d", "app");
        p.endSession(md); at("A", 6, "app");
        p.setEventConsent(md, new EventConsent(b("ec"))); at("AP", 30, "app", "ec");
    }

    @Test
    public void appMetadataCreatorReadsSafeParcel() {
        var m = meta(p -> {
            write(p, 2, "app");
            // The header keeps field id 6 in the low 16 bits and the size 8 in the high bits, so
            // the next 8 bytes are read as 42L.
            p.writeInt(8 << 16 | 6); // short form
            p.writeLong(42);
            // Id 13 with size 4 is not a known field, so the creator skips it together with its
            // int 99, just as it skips field 99.
            p.writeInt(4 << 16 | 13); // unknown
            p.writeInt(99);
            write(p, 99, "u");
            write(p, 10, true);
            write(p, 30, 7);
            write(p, 21, true);
            write(p, 23, List.of("a", "b"));
            write(p, 31, null);
        });
        assertEquals(List.of("app", 42L, true, 7, true, List.of("a", "b")), List.of(m.field2, m.field6, m.field10, m.field30, m.field21, m.field23));
        // defaults; size 0 string is null
        assertEquals(Arrays.asList(null, -2147483648L, true, true, "", "", 0L, null), Arrays.asList(m.field3, m.field11, m.field9, m.field16, m.field25, m.field36, m.field7, m.field31));
        // Boolean or list of size 0 is null
        m = meta(p -> {
            // Headers 21 and 23 carry their ids with a size of 0 in the high bits.
            p.writeInt(21);
            p.writeInt(23);
            write(p, 2, "x");
        });
        assertEquals(Arrays.asList("x", null, null), Arrays.asList(m.field2, m.field21, m.field23));
        // wrong size
        assertThrows(BadParcelableException.class, () -> meta(p -> write(p, 6, 1)));
        // an object header of another id
        Parcel other = Parcel.obtain();
        // A header written with id 0 instead of the creator's id makes the whole read fail.
        end(other, begin(other, 0));
        other.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> new AppMetadataCreator().createFromParcel(other));
        assertEquals(3, ((AppMetadata[]) new AppMetadataCreator().newArray(3)).length);
    }

    @Test
    public void uploadEventParamsCallbacks() throws Exception {
        var app = RuntimeEnvironment.getApplication();
        var flags = new FlagConfig();
        Looper main = Looper.getMainLooper();
        var ctx = new MeasurementContext(app, "app", flags, main);
        var uc = new UploadCallback(ctx);
        var sc = new ServiceContext(ctx);
        var up = new BatchUploader(sc);
        sc.start();
        // Port 0 lets the system pick a free port, which is read back for the URL.
        var server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        var got = new ArrayList<>();
        server.createContext("/u", x -> {
            got.add(Arrays.toString(x.getRequestBody().readAllBytes()) + x.getRequestHeaders().getFirst("X-T"));
            x.sendResponseHeaders(200, 3);
            x.getResponseBody().write(new byte[] {1, 2, 3});
            x.close();
        });
        server.start();
        var batch = new MeasurementBatch();
        batch.bundles.add(new byte[] {9});
        String url = "http://localhost:" + server.getAddress().getPort() + "/u", sent = "[0, 0, 0, 1, 0, 0, 0, 1, 9]";
        up.uploadBatch("app", new UploadRequest(url, Map.of("X-T", "v")), batch, uc);
        up.uploadBatch("app", new UploadRequest(url, null), batch, uc);
        // No request has reached the server yet; both uploads arrive only once the main looper
        // runs. A null header map reaches the handler as a missing "X-T" header, hence the "null"
        // suffix.
        assertTrue(got.isEmpty());
        shadowOf(main).idle();
        server.stop(0);
        assertEquals(List.of(sent + "v", sent + "null"), got);
        up.uploadBatch("app", new UploadRequest("not a url", null), batch, null);
        // An unparseable URL is rejected without posting anything, so the looper stays idle and
        // only a failure line is logged.
        assertTrue(shadowOf(main).isIdle());
        uc.onNetworkResult("app", 500, null, null, null);
        assertThrows(ClassCastException.class, () -> uc.onNetworkResult("app", 0, new Error(), null, null));
        assertEquals("Upload succeeded. Response bytes: 3|".repeat(2) + "Failed to parse URL. Not uploading MeasurementBatch. appId: app, not a url|Upload failed. status, error: 500, null", logs());
        assertTrue(up.isNetworkConnected());
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(up.isNetworkConnected());
        ShadowLog.clear();
        var h = new EventParamsHelper(ctx);
        var consent = new ConsentState(b("cs"));
        Runnable task = () -> new EventParamsTask(h, md, false, consent, b("d")).run();
        // With no service set, the task only logs a failure.
        task.run();
        h.service = new MeasurementServiceProxy(svc);
        // With the defaultParams flag off, the bundle goes out as code 19; with the flag on, the
        // consent goes out as code 30 instead. Passing true for the boolean sends a null consent.
        task.run(); at("PA", 19, "d", "app");
        flags.values.put(Flags.defaultParams.name, true);
        task.run(); at("AP", 30, "app", "cs");
        new EventParamsTask(h, md, true, consent, b("d")).run(); at("AP", 30, "app", null);
        flags.values.put(Flags.defaultParams.name, false);
        svc.fail = true;
        // With the flag off and the service throwing, the RemoteException text is appended to the
        // failure message.
        task.run();
        sent = "Sent default event parameters to service|";
        var fail = "Failed to send default event parameters to service";
        assertEquals(fail + "|" + sent.repeat(3) + fail + ": android.os.RemoteException: down", logs());
        var noId = new UploadCallback(new MeasurementContext(app, "", flags, main));
        assertFalse(noId.shouldLogDebug());
        ShadowLog.setLoggable("Measurement", Log.DEBUG);
        // An empty app id logs at debug level only once the tag is loggable at DEBUG; id "app"
        // still does not.
        assertTrue(noId.shouldLogDebug());
        assertFalse(uc.shouldLogDebug());
        assertEquals("v", new ValueExtractor().apply(new ValueRecord("v")));
        // apply reads the value from a ValueRecord and throws ClassCastException for any other
        // input.
        assertThrows(ClassCastException.class, () -> new ValueExtractor().apply("v"));
    }
}
