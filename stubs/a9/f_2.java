// Stand-in for the R8-renamed component factory of Firebase components.
package a9;

public interface f_2 {
    Object g(w_2 container);
}
