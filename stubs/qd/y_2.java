// Stand-in for an R8-renamed service type that PigeonHelpers.loadServices lists.
package qd;

public interface y_2 {
}
