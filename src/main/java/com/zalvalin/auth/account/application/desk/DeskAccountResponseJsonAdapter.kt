/*
 * Moshi adapter between DeskAccountResponse and its JSON object. fromJson hands the value of the
 * "user" key to a nested DeskAccountResponseData adapter, skips every other key, and fails if
 * "user" is absent or null. toJson writes an object holding only that key.
 */
package com.zalvalin.auth.account.application.desk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeskAccountResponseJsonAdapter(
    moshi: Moshi
): JsonAdapter<DeskAccountResponse>() {

    /**
     * The user sits under a single "user" key. All other top-level keys are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user")

    /**
     * The nested adapter parses and writes the whole user object, so the field rules of
     * DeskAccountResponseData apply inside it.
     */
    private val deskAccountResponseDataAdapter: JsonAdapter<DeskAccountResponseData> =
        moshi.adapter(DeskAccountResponseData::class.java, emptySet(),
            "user")

    override fun fromJson(reader: JsonReader): DeskAccountResponse {
        reader.beginObject()

        var user: DeskAccountResponseData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails at once with the reader's path; a repeated "user" key
                    // keeps its last value.
                    user = deskAccountResponseDataAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("user", "user", reader)
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so the whole object is consumed before
        // missingProperty is thrown.
        if (user == null) {
            throw Util.missingProperty("user", "user", reader)
        }
        return DeskAccountResponse(
            user = user)
    }

    override fun toJson(writer: JsonWriter, value_: DeskAccountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        deskAccountResponseDataAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 41 is the exact length: 21 characters of prefix, 19 of class name and 1
        // parenthesis.
        return StringBuilder(41).append("GeneratedJsonAdapter(").append("DeskAccountResponse").append(')')
            .toString()
    }
}
