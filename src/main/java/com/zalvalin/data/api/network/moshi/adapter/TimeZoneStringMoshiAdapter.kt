/*
 * Maps zone ID strings to TimeZone and back; null stays null, and unrecognised IDs become GMT, as
 * TimeZone.getTimeZone does.
 */
package com.zalvalin.data.api.network.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.TimeZone

class TimeZoneStringMoshiAdapter {

    @FromJson
    fun fromJson(timeZoneString: String?): TimeZone? = if (timeZoneString != null) TimeZone.getTimeZone(timeZoneString) else null

    @ToJson
    fun toJson(timeZone: TimeZone?): String? = timeZone?.id
}
