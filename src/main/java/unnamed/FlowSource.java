package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow of values; combine sends its values to the collector and returns the suspended marker
 * or the unit value.
 */
public interface FlowSource {
    Object combine(FlowCollector collector, Continuation callback);
}
