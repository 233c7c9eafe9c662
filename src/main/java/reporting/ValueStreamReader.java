package reporting;

/** Reads numbers from text, token by token; a token is consumed only when it parses. */
public final class ValueStreamReader {
    private final String[] tokens;
    private int pos;

    public ValueStreamReader(String text) {
        tokens = text.trim().split("[\\s,]+");
    }

    public int nextInt() {
        int v = Integer.parseInt(tokens[pos]);
        pos++;
        return v;
    }

    public double nextDouble() {
        double v = Double.parseDouble(tokens[pos]);
        pos++;
        return v;
    }

    public long nextLong() {
        long v = Long.parseLong(tokens[pos]);
        pos++;
        return v;
    }
}
