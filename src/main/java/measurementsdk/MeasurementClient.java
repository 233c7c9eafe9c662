package measurementsdk;

/** The measurement client under the name the analytics object holds it by. */
public class MeasurementClient extends measurement.MeasurementClient {
}
