package events;

/** An event of a media player: its type and value. */
public final class PlayerEvent {
    public final String type;
    public final Object value;

    public PlayerEvent(String type, Object value) {
        this.type = type;
        this.value = value;
    }
}
