package futures;

/** A future completed through setResult. */
public class ResultSink extends SettableResult<Object> {
    public void setResult(Object result) {
        set(result);
    }
}
