package versions

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirementTable

class VersionRequirements private constructor(private val requirements: List<*>) {

    companion object {

        private val EMPTY: VersionRequirements = VersionRequirements(emptyList<Any>())

        fun getEmpty(): VersionRequirements = EMPTY

        fun create(table: VersionRequirementTable): VersionRequirements {
            // When requirementCount is zero, the shared EMPTY instance is returned instead of wrapping requirementList.
            if (table.requirementCount == 0) return getEmpty()

            return VersionRequirements(table.requirementList)
        }
    }
}
