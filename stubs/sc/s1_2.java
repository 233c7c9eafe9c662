// Stand-in for an R8-renamed scope callback interface: j runs with the scope.
package sc;

public interface s1_2 {
    void j(io.sentry.e_2 scope);
}
