// Stand-in for the desugared java.util.function.Function of the j$ library.
package j$.util.function;

public interface Function<T, R> {
    R apply(T t);
}
