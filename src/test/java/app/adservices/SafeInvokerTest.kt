/*
 * Checks that SafeInvoker.instance.invokeSafely catches a NoClassDefFoundError thrown by its
 * block, as when an adservices class is absent, and returns null instead of rethrowing it.
 */
package app.adservices

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SafeInvokerTest {
    @Test
    fun swallowsAMissingClass() {
        val result = SafeInvoker.instance.invokeSafely(RuntimeEnvironment.getApplication(), "Topics") {
            throw NoClassDefFoundError("android/adservices/topics/TopicsManager")
        }
        assertNull(result)
    }
}
