/*
 * Lets Moshi write CharSequence values as their string text and read JSON strings back as
 * CharSequence, passing null through.
 */
package com.zalvalin.data.api.network.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class CharSequenceMoshiAdapter {

    @ToJson
    fun toJson(charSequence: CharSequence?): String? = charSequence?.toString()

    @FromJson
    fun fromJson(string: String?): CharSequence? = string
}
