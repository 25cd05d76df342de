package versions

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BinaryVersionTest {
    private class Version(vararg numbers: Int) : BinaryVersion(*numbers) {
        fun suits(ours: Version) = isCompatibleWith(ours)
    }

    @Test
    fun compatibleWithinTheMajorUpToOurMinor() {
        assertTrue(Version(1, 2).suits(Version(1, 5)))
        assertFalse(Version(1, 6).suits(Version(1, 5)))
        assertFalse(Version(1, 2).suits(Version(2, 0)))
        assertTrue(Version(0, 2, 7).suits(Version(0, 2)))
        assertFalse(Version(0, 1).suits(Version(0, 2)))
    }
}
