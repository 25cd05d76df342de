/*
 * Lets callers read an error's code and detail without knowing its concrete type.
 */
package com.zalvalin.data.repository.request.exception

/**
 * An error a data source reports: a code and a detail text, either of which may be missing.
 */
interface DataSourceError {
    val code: String?
    val detail: String?
}
