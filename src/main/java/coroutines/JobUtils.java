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

    /** Verilen üst işe bağlı yeni bir iş oluşturur. */
    public static final CompletableJob createJob(Job parent) {
        return new JobImpl(parent);
    }

    // Varsayılan argüman köprüsü: maskenin 0. biti parent'ın verilmediğini gösterir.
    public static CompletableJob createJob(Job parent, int mask, Object marker) {
        // If bit 0 of mask is set, parent was omitted and the job is created with a null parent.
        return JobKt.Job((mask & 1) == 0 ? parent : null);
    }

    /**
     * Bağlamdaki işi belirtilen cause ile iptal eder.
     * Bağlamda iş yoksa hiçbir şey yapmaz.
     */
    public static final void cancelCoroutine(CoroutineContext context, CancellationException cause) {
        Job job = context.get(Job.Key);
        if (job != null) {
            job.cancel(cause);
        }
    }

    // cause parametresinin varsayılan değeri null'dır.
    public static void cancelCoroutine(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        // If bit 0 of mask is set, cause was omitted and null is passed in its place.
        JobKt.cancel(context, (mask & 1) == 0 ? cause : null);
    }

    /** İş aktif değilse işin iptal istisnasını fırlatır. */
    public static final void ensureJobActive(Job job) {
        // Throws instead of returning false, so callers can use this as a cancellation checkpoint.
        if (!job.isActive()) {
            throw job.getCancellationException();
        }
    }

    /** Bağlamda bir iş varsa aktif olduğundan emin olur. */
    public static final void ensureContextActive(CoroutineContext context) {
        Job job = context.get(Job.Key);
        if (job != null) {
            JobKt.ensureActive(job);
        }
    }
}
