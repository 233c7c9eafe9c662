package reporting;

/** Reads values; its supplier reads one value. */
public final class ValueDeserializer {
    private ValueDeserializer() {
    }

    public interface ValueSupplier {
        Object readValue();
    }
}
