/*
 * Collects an array of upstream FlowSource objects into one FlowCollector. combine builds a
 * CombineTask from the array, a LazyFactory and a CombineTransform. It starts the task
 * undispatched in a FlowScope made from the caller's continuation and its context, so the task
 * runs on the calling thread until it first suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class CombineFlows implements FlowSource {
    public final FlowSource[] flows;

    public CombineFlows(FlowSource[] flows) {
        this.flows = flows;
    }

    @Override
    public final Object combine(FlowCollector collector, Continuation callback) {
        FlowSource[] flows = this.flows;
        LazyFactory factory = new LazyFactory(3, flows);
        CombineTransform transform = new CombineTransform(3, null);
        CombineTask task = new CombineTask(flows, factory, transform, collector, null);
        // The continuation must be both a SuspendFrame and a ResumableFrame; any other type makes
        // these casts throw ClassCastException.
        CoroutineContext context = ((SuspendFrame) callback).context;
        Preconditions.checkNotNull(context);
        ResumableFrame frame = (ResumableFrame) callback;
        FlowScope scope = new FlowScope(context, frame);
        Object result = Coroutines.startUndispatched(scope, scope, task);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Returns the suspension marker if the task suspended, otherwise Unit, following the
        // Kotlin suspend-function calling convention.
        return result == suspended ? result : unit;
    }
}
