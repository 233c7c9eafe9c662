// Stand-in for the R8-renamed component container of Firebase components.
package a9;

public interface w_2 {
}
