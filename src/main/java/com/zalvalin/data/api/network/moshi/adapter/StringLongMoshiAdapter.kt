/*
 * Reads longs sent as strings: null, blank or the literal "null" give null, and unparsable text
 * such as "12a" is logged and yields null instead of failing.
 */
package com.zalvalin.data.api.network.moshi.adapter

import com.squareup.moshi.FromJson

class StringLongMoshiAdapter {

    @FromJson
    fun fromJson(longString: String?): Long? {
        return if (longString == null || longString.isBlank() || "null" == longString) {
            null
        } else {
            try {
                java.lang.Long.parseLong(longString)
            } catch (e: NumberFormatException) {
                timber.log.Timber.w(e, "Trying to serialize invalid string '%s' to a Long", longString)
                null
            }
        }
    }
}
