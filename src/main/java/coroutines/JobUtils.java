package coroutines;

import L9.s0_2;
import L9.v0_2;
import L9.w0_2;
import L9.y_2;

import java.util.concurrent.CancellationException;

/**
 * Static helpers for jobs and coroutine contexts. The overloads that take mask and marker fill in
 * default arguments.
 */
abstract class JobUtils {

    /** Verilen üst işe bağlı yeni bir iş oluşturur. */
    public static final y_2 createJob(s0_2 parent) {
        return new v0_2(parent);
    }

    // Varsayılan argüman köprüsü: maskenin 0. biti parent'ın verilmediğini gösterir.
    public static y_2 createJob(s0_2 parent, int mask, Object marker) {
        // If bit 0 of mask is set, parent was omitted and the job is created with a null parent.
        return w0_2.a((mask & 1) == 0 ? parent : null);
    }

    /**
     * Bağlamdaki işi belirtilen cause ile iptal eder.
     * Bağlamda iş yoksa hiçbir şey yapmaz.
     */
    public static final void cancelCoroutine(g8.i_2 context, CancellationException cause) {
        s0_2 job = (s0_2) context.get(s0_2.c);
        if (job != null) {
            job.d(cause);
        }
    }

    // cause parametresinin varsayılan değeri null'dır.
    public static void cancelCoroutine(g8.i_2 context, CancellationException cause, int mask, Object marker) {
        // If bit 0 of mask is set, cause was omitted and null is passed in its place.
        w0_2.c(context, (mask & 1) == 0 ? cause : null);
    }

    /** İş aktif değilse işin iptal istisnasını fırlatır. */
    public static final void ensureJobActive(s0_2 job) {
        // Throws instead of returning false, so callers can use this as a cancellation checkpoint.
        if (!job.a()) {
            throw job.U();
        }
    }

    /** Bağlamda bir iş varsa aktif olduğundan emin olur. */
    public static final void ensureContextActive(g8.i_2 context) {
        s0_2 job = (s0_2) context.get(s0_2.c);
        if (job != null) {
            w0_2.f(job);
        }
    }
}
