package versions

import Z8.w_2

class VersionRequirements private constructor(private val requirements: List<*>) {

    companion object {

        private val EMPTY: VersionRequirements = VersionRequirements(emptyList<Any>())

        fun getEmpty(): VersionRequirements = EMPTY

        fun create(table: w_2): VersionRequirements {
            // When u() is zero, the shared EMPTY instance is returned instead of wrapping v().
            if (table.u() == 0) return getEmpty()

            return VersionRequirements(table.v())
        }
    }
}
