// Stand-in for an R8-renamed LiveData observer type (LiveDataStateApi.observer; only held).
package p1;

public interface e_2 {
}
