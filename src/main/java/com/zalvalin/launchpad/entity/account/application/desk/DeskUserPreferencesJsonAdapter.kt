/*
 * Converts DeskUserPreferences to and from a JSON object whose only required key is editMethod.
 * fromJson skips every other key, keeps the last editMethod if the key repeats, and fails when it
 * is null or absent. toJson writes just that one key.
 */
package com.zalvalin.launchpad.entity.account.application.desk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

/**
 * Reads and writes DeskUserPreferences. editMethod must be present and non-null.
 */
class DeskUserPreferencesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeskUserPreferences>() {
    private val options: JsonReader.Options = JsonReader.Options.of("editMethod")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "editMethod")

    override fun fromJson(reader: JsonReader): DeskUserPreferences {
        var editMethod: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here through unexpectedNull, while a missing key fails only
                // after endObject, through missingProperty.
                0 -> editMethod = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("editMethod",
                    "editMethod", reader)
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"editMethod":"x","other":1} the unknown key is skipped and the result holds x.
        return DeskUserPreferences(
            editMethod = editMethod ?: throw Util.missingProperty("editMethod", "editMethod", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DeskUserPreferences?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output never holds keys other than editMethod, whatever the input contained.
        writer.beginObject()
        writer.name("editMethod")
        stringAdapter.toJson(writer, value.editMethod)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeskUserPreferences)"
}
