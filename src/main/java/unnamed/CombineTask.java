package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The work of one combine: the flows, the factory of the value array, the transform, the
 * collector that gets the results, and the continuation.
 */
public final class CombineTask {
    public final FlowSource[] flows;
    /**
     * Builds the array of latest values, which needs one slot per entry in flows.
     */
    public final LazyFactory arrayFactory;
    public final CombineTransform transform;
    public final FlowCollector collector;
    /**
     * Resumed when the combine finishes.
     */
    public final Continuation continuation;

    public CombineTask(FlowSource[] flows, LazyFactory arrayFactory, CombineTransform transform, FlowCollector collector, Continuation continuation) {
        this.flows = flows;
        this.arrayFactory = arrayFactory;
        this.transform = transform;
        this.collector = collector;
        this.continuation = continuation;
    }
}
