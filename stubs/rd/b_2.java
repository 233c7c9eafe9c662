// Stand-in for the R8-renamed provider of the qd.y_2 service that PigeonHelpers.loadServices lists.
package rd;

public class b_2 implements qd.y_2 {
}
