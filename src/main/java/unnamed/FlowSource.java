package unnamed;

/**
 * A flow of values; combine sends its values to the collector and returns the suspended marker
 * or the unit value.
 */
public interface FlowSource {
    Object combine(ValueCollector collector, SuspendCallback callback);
}
