/*
 * Two singletons with private constructors, each created once when its companion is initialized.
 * Each is returned typed as Any, so callers get the instance but not its type.
 */
package registry

/**
 * The process's registry of the launchpad's global objects, handed to the global graph.
 */
class LaunchpadRegistry private constructor() {
    companion object {
        private val INSTANCE = LaunchpadRegistry()

        fun getInstance(): Any = INSTANCE
    }
}

/**
 * The process's registry of the account-level objects, handed to the account graph.
 */
class AccountRegistry private constructor() {
    companion object {
        private val INSTANCE = AccountRegistry()

        fun getInstance(): Any = INSTANCE
    }
}
