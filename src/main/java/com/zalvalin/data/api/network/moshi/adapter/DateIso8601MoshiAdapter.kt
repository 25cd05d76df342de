/*
 * Converts between JSON strings and Date through DateFormatter; null or empty input gives null in
 * either direction, so the formatter never sees an absent date.
 */
package com.zalvalin.data.api.network.moshi.adapter

import dates.DateFormatter
import text.TextUtils
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

class DateIso8601MoshiAdapter {

    @FromJson
    fun fromJson(string: String?): Date? = if (TextUtils.isNullOrEmpty(string)) null else DateFormatter.parse(string)

    @ToJson
    fun toJson(date: Date?): String? = if (date == null) null else DateFormatter.format(date)
}
