package unnamed;

/**
 * The work of one combine: the flows, the factory of the value array, the transform, the
 * collector that gets the results, and the continuation.
 */
public final class CombineTask {
    public final FlowSource[] flows;
    public final LazyFactory arrayFactory;
    public final CombineTransform transform;
    public final ValueCollector collector;
    public final SuspendCallback continuation;

    public CombineTask(FlowSource[] flows, LazyFactory arrayFactory, CombineTransform transform, ValueCollector collector, SuspendCallback continuation) {
        this.flows = flows;
        this.arrayFactory = arrayFactory;
        this.transform = transform;
        this.collector = collector;
        this.continuation = continuation;
    }
}
