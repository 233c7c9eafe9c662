package storage;

/** Storage callbacks; a Listener adds no members of its own (CallDispatcher's come from its other types). */
public final class Callbacks {
    public interface Listener {
    }
}
