/*
 * Converts the top-level projects account response between JSON and ProjectsAccountResponse; the
 * only recognised key is "person". fromJson passes the nested object to the adapter Moshi returns
 * for ProjectsAccountResponseData and requires it to be present and non-null. toJson writes it
 * back under the same key.
 */
package com.zalvalin.auth.account.application.projects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProjectsAccountResponseJsonAdapter(
    moshi: Moshi
): JsonAdapter<ProjectsAccountResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("person")

    private val projectsAccountResponseDataAdapter: JsonAdapter<ProjectsAccountResponseData> =
        moshi.adapter(ProjectsAccountResponseData::class.java, emptySet(),
            "person")

    override fun fromJson(reader: JsonReader): ProjectsAccountResponse {
        reader.beginObject()

        var person: ProjectsAccountResponseData? = null
        while (reader.hasNext()) {
            // Other top-level keys give -1 and are skipped whole. A second "person" replaces the
            // first.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // "person": null fails here, while an absent key fails only after endObject.
                    person = projectsAccountResponseDataAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("person", "person", reader)
                }
            }
        }
        reader.endObject()
        if (person == null) {
            throw Util.missingProperty("person", "person", reader)
        }
        return ProjectsAccountResponse(
            person = person)
    }

    override fun toJson(writer: JsonWriter, value_: ProjectsAccountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("person")
        projectsAccountResponseDataAdapter.toJson(writer, value_.person)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 45 is 21, plus 23 for "ProjectsAccountResponse", plus 1.
        return StringBuilder(45).append("GeneratedJsonAdapter(").append("ProjectsAccountResponse").append(')')
            .toString()
    }
}
