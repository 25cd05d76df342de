/*
 * Holds a dotted version as an int array. The first three numbers become major, minor and patch,
 * with -1 for any that are missing, and the rest are kept as extra components. The at-least and
 * at-most checks compare only major, minor and patch. Equality and hashing also compare the extra
 * components and require the same runtime class.
 */
package versions

abstract class BinaryVersion(vararg val numbers: Int) {

    val major: Int = numbers.getOrNull(0) ?: -1
    val minor: Int = numbers.getOrNull(1) ?: -1
    private val patch: Int = numbers.getOrNull(2) ?: -1
    /**
     * The 1024 limit is only checked when there are more than three numbers; a longer array throws
     * IllegalArgumentException.
     */
    private val components: List<Int> = if (numbers.size > 3) {
        require(numbers.size <= 1024) {
            "BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}."
        }
        numbers.asList().subList(3, numbers.size).toList()
    } else {
        emptyList()
    }

    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false

        if (this.minor > minor) return true
        if (this.minor < minor) return false

        // For example, 1.4.2 against (1, 4, 0) has equal majors and equal minors, and then 2 >= 0
        // gives true.
        return this.patch >= patch
    }

    fun isAtLeastVersion(version: BinaryVersion): Boolean {
        return isAtLeast(version.major, version.minor, version.patch)
    }

    fun isAtMost(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major < major) return true
        if (this.major > major) return false

        if (this.minor < minor) return true
        if (this.minor > minor) return false

        return this.patch <= patch
    }

    override fun equals(other: Any?): Boolean {
        return (
            other != null &&
                javaClass == other.javaClass &&
                major == (other as BinaryVersion).major &&
                minor == other.minor &&
                patch == other.patch &&
                components == other.components
            )
    }

    /**
     * For a major of 0 the minor must match exactly, so 0.3 against 0.4 is false. Otherwise the
     * majors must match and this minor may not exceed ours, so 1.3 against 1.5 is true.
     */
    protected fun isCompatibleWith(ourVersion: BinaryVersion): Boolean {
        return if (major == 0) {
            ourVersion.major == 0 && minor == ourVersion.minor
        } else {
            major == ourVersion.major && minor <= ourVersion.minor
        }
    }

    override fun hashCode(): Int {
        // Each step computes result + 31 * result + x, which is 32 * result + x.
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + components.hashCode()
        return result
    }

    override fun toString(): String {
        // Stops at the first -1, so the numbers 1, -1, 2 print as "1". An empty result prints
        // "unknown".
        return buildList { numbers.forEach { if (it == -1) return@buildList else add(it) } }
            .takeIf { it.isNotEmpty() }
            ?.joinToString(".")
            ?: "unknown"
    }

    companion object
}
