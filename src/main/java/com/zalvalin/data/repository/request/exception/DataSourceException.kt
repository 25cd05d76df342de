/*
 * Throwable wrapper that forwards code and detail from an optional DataSourceError, yielding null
 * for both when absent.
 */
package com.zalvalin.data.repository.request.exception

import androidx.annotation.Keep

@Keep
open class DataSourceException(
  open val error: DataSourceError?,
) : Exception(), DataSourceError {

  override val code: String?
    get() = error?.code
  override val detail: String?
    get() = error?.detail

  fun hasValidDetail() = !detail.isNullOrBlank()
}
