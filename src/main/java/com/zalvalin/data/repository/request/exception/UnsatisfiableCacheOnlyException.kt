/*
 * IOException subtype that adds nothing beyond its caller-supplied message.
 */
package com.zalvalin.data.repository.request.exception

import androidx.annotation.Keep

import java.io.IOException

@Keep
open class UnsatisfiableCacheOnlyException(
  message: String,
) : IOException(message)
