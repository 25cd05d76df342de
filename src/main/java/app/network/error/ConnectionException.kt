package app.network.error

import java.io.IOException

/**
 * The server could not be reached.
 */
open class ConnectionException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)
