package consumers;

/** Takes the result of a surface request (only passed around). */
public interface ResultConsumer {
}
