package coroutines;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.NodeList;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A node bound to a job: it is always active, and when disposed it hands itself to its job.
 * (The served CompletionHandlerBase, a list node that is a Function1<Throwable, Unit>, cannot be
 * extended from Java: its invoke returns void; its two parts are named here instead.)
 */
public abstract class AbstractJob extends LockFreeLinkedListNode implements Function1<Throwable, Unit>, DisposableHandle, Incomplete {

    /**
     * Call setJob before getJob, dispose or toString. Until then, each of those throws an
     * uninitialized-property exception.
     */
    public JobSupport job;

    /**
     * Returns the bound job; throws if none is set yet.
     */
    public final JobSupport getJob() {
        JobSupport job = this.job;
        if (job != null) {
            return job;
        }
        Intrinsics.throwUninitializedPropertyAccessException("job");
        // Never reached, because the call above always throws.
        return null;
    }

    public final void setJob(JobSupport job) {
        this.job = job;
    }

    @Override
    public boolean isActive() {
        // Always active
        return true;
    }

    @Override
    public NodeList getList() {
        return null;
    }

    @Override
    public void dispose() {
        // The job's removeNode takes only its own node type; as it does for a node in a list, this
        // node unlinks itself (getJob still throws while no job is set).
        getJob();
        remove();
    }

    // For debugging
    @Override
    public String toString() {
        return DebugStringsKt.getClassSimpleName(this) + "@" + DebugStringsKt.getHexAddress(this)
                + '[' + "job@" + DebugStringsKt.getHexAddress(getJob()) + ']';
    }
}
