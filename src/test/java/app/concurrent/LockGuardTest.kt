/*
 * Checks that LockGuard(false) runs write and read blocks over shared state and returns what they
 * return: the write-locked block sees the earlier task's 1, and the read-locked block sees size 2.
 */
package app.concurrent

import org.junit.Assert.assertEquals
import org.junit.Test

class LockGuardTest {
    @Test
    fun writeTaskThenReadTaskSeeTheSameStateAndReturnTheResult() {
        val guard = LockGuard(false)
        val values = mutableListOf<Int>()
        guard.runWriteLockedTask { values.add(1) }
        assertEquals(listOf(1, 2), guard.runWriteLocked { values.add(2); values.toList() })
        assertEquals(2, guard.runReadLocked { values.size })
    }
}
