/*
 * Generic marker interface declaring no methods, so implementers add nothing.
 */
package camerax.pigeon;

public interface ValueCallback<T> { }
