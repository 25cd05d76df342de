/*
 * Checks that JobUtils.createJob(null) gives an active job and that cancelCoroutine(job, null)
 * cancels it.
 */
package coroutines

import org.junit.Assert.assertTrue
import org.junit.Test

class JobUtilsTest {
    @Test
    fun makesAJobAndCancelsAContextsJob() {
        val job = JobUtils.createJob(null)
        assertTrue(job.isActive)
        JobUtils.cancelCoroutine(job, null)
        assertTrue(job.isCancelled)
    }
}
