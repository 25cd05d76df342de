/*
 * A value class with one flag; of is a static factory for Java callers, equivalent to the
 * constructor.
 */
package params

/**
 * What a load asked for: [alternate] selects the alternate request (the source first) instead of
 * the default one.
 */
data class DataParams(val alternate: Boolean) {
    companion object {
        @JvmStatic
        fun of(alternate: Boolean): DataParams = DataParams(alternate)
    }
}
