package camerax.pigeon;

/** A Flutter API reply that needs no handling. */
public interface EmptyReply {
}
