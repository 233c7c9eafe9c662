// Stand-in for the R8-renamed future callback of Guava-style futures.
package c8;

public interface a_2 {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
