package glprocessing;

/** The GL render queue (only its entry type is passed around). */
public interface RenderQueue {
    interface Entry {
    }
}
