/*
 * fromStateFlow seeds fromFlow with the flow's current value. fromFlow then hands withTwoKeys a
 * producer that collects the flow and writes each emission into the produced state. The flow and
 * the chosen context are the effect keys, so a change of either restarts collection.
 */
package app.compose.runtime;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * collectAsState: a state that holds the latest value the flow emitted, collected in context
 * (the effect's own context when it is empty). The last int is the default-argument mask.
 */
public abstract class ProduceStateHelpers {
    public static final ReadOnlyState fromStateFlow(StateFlow stateFlow, CoroutineContext context, Composer composer, int changed, int defaultMask) {
        // Bit 1 means the context was omitted. The resolved context is then passed on with mask 0,
        // so fromFlow keeps it as given.
        if ((defaultMask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return fromFlow(stateFlow, stateFlow.getValue(), context, composer, changed, 0);
    }

    public static final ReadOnlyState fromFlow(Flow flow, Object initialValue, CoroutineContext context, Composer composer, int changed, int defaultMask) {
        CoroutineContext collectContext = (defaultMask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        return ProduceStateKeyHelpers.withTwoKeys(initialValue, flow, collectContext, (scope, continuation) -> {
            MutableState state = (MutableState) scope;
            FlowCollector collector = (value, emitContinuation) -> {
                state.setValue(value);
                return Unit.INSTANCE;
            };
            // Identity test against the singleton. An empty context collects in the effect's own
            // coroutine; any other context switches into it with withContext.
            if (collectContext == EmptyCoroutineContext.INSTANCE) {
                return flow.collect(collector, (Continuation) continuation);
            }
            return BuildersKt.withContext(collectContext, (contextScope, contextContinuation) -> flow.collect(collector, contextContinuation), (Continuation) continuation);
        }, composer, 0);
    }
}
