package com.zalvalin.data.repository.request.exception

/**
 * An error reported by a data source: a code and a human-readable detail, either may be absent.
 */
interface DataSourceError {
  val code: String?
  val detail: String?
}
