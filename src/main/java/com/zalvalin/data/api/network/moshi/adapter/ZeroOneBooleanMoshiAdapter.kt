/*
 * Reads booleans that may arrive as true/false, as 0/1 numbers or as "0"/"1" strings. Moshi uses
 * fromJson for nullable Boolean targets and fromJsonPrimitive for non-null ones, because the two
 * return types map to the boxed and primitive Java boolean.
 */
package com.zalvalin.data.api.network.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader

class ZeroOneBooleanMoshiAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): Boolean? {
        return when (reader.peek()) {
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            // nextInt throws on a non-integer number such as 1.5; an integer other than 0 or 1,
            // such as 2, is logged and gives null.
            JsonReader.Token.NUMBER -> when (val number = reader.nextInt()) {
                1 -> true
                0 -> false
                else -> {
                    timber.log.Timber.d("Trying to serialize invalid number '%d' to a boolean", number)
                    null
                }
            }
            JsonReader.Token.STRING -> when (val string = reader.nextString()) {
                "1" -> true
                "0" -> false
                else -> {
                    timber.log.Timber.d("Trying to serialize invalid string '%s' to a boolean", string)
                    null
                }
            }
            // The null token must be consumed, or the reader would not advance to the next value.
            JsonReader.Token.NULL -> {
                reader.nextNull<Any>()
                null
            }
            else -> throw JsonDataException("Unexpected token: " + reader.peek())
        }
    }

    /**
     * Unlike fromJson, unknown values fall back to false, and there is no NULL branch, so a JSON
     * null reaches the else branch and throws JsonDataException.
     */
    @FromJson
    fun fromJsonPrimitive(reader: JsonReader): Boolean {
        return when (reader.peek()) {
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            JsonReader.Token.NUMBER -> when (val number = reader.nextInt()) {
                1 -> true
                0 -> false
                else -> {
                    timber.log.Timber.d("Trying to serialize invalid number '%d' to a boolean", number)
                    false
                }
            }
            JsonReader.Token.STRING -> when (val string = reader.nextString()) {
                "1" -> true
                "0" -> false
                else -> {
                    timber.log.Timber.d("Trying to serialize invalid string '%s' to a boolean", string)
                    false
                }
            }
            else -> throw JsonDataException("Unexpected token: " + reader.peek())
        }
    }
}
