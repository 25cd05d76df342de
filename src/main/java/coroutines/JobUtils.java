package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;

/**
 * Static helpers for jobs and coroutine contexts. The overloads that take mask and marker fill in
 * default arguments.
 */
abstract class JobUtils {

    /** Creates a new job under the given parent. */
    public static final CompletableJob createJob(Job parent) {
        return new JobImpl(parent);
    }

    // Default-argument bridge: bit 0 of the mask means parent was not given.
    public static CompletableJob createJob(Job parent, int mask, Object marker) {
        // If bit 0 of mask is set, parent was omitted and the job is created with a null parent.
        return JobKt.Job((mask & 1) == 0 ? parent : null);
    }

    /**
     * Cancels the context's job with the given cause.
     * Does nothing when the context has no job.
     */
    public static final void cancelCoroutine(CoroutineContext context, CancellationException cause) {
        Job job = context.get(Job.Key);
        if (job != null) {
            job.cancel(cause);
        }
    }

    // The cause parameter defaults to null.
    public static void cancelCoroutine(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        // If bit 0 of mask is set, cause was omitted and null is passed in its place.
        JobKt.cancel(context, (mask & 1) == 0 ? cause : null);
    }

    /** Throws the job's cancellation exception when the job is not active. */
    public static final void ensureJobActive(Job job) {
        // Throws instead of returning false, so callers can use this as a cancellation checkpoint.
        if (!job.isActive()) {
            throw job.getCancellationException();
        }
    }

    /** Makes sure the context's job, if it has one, is active. */
    public static final void ensureContextActive(CoroutineContext context) {
        Job job = context.get(Job.Key);
        if (job != null) {
            JobKt.ensureActive(job);
        }
    }
}
