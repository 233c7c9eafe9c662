package internal;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** Encoded event bundles of one upload; sent as the count, then each bundle after its length. */
public final class MeasurementBatch {
    public final List<byte[]> bundles = new ArrayList<>();

    public byte[] toByteArray() {
        ByteBuffer b = ByteBuffer.allocate(4 + bundles.stream().mapToInt(x -> 4 + x.length).sum()).putInt(bundles.size());
        for (byte[] x : bundles) b.putInt(x.length).put(x);
        return b.array();
    }
}
