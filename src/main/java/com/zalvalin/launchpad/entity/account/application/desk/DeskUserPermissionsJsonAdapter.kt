/*
 * Converts DeskUserPermissions to and from a JSON object of seven required booleans. Both
 * directions walk the names array. fromJson stores each value at its key's index, and toJson
 * builds a list of the properties in the same order. The names, the constructor mapping and that
 * list must stay aligned. Unknown keys are skipped and a repeated key overwrites its earlier
 * value.
 */
package com.zalvalin.launchpad.entity.account.application.desk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

/**
 * Reads and writes DeskUserPermissions. All seven flags must be present and non-null.
 */
class DeskUserPermissionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeskUserPermissions>() {
    private val names = arrayOf("isAdmin", "isAppOwner", "isMemberOfOwnerCompany", "isPartTime",
        "isDeskAdmin", "canAddProjects", "canManagePeople")

    private val options: JsonReader.Options = JsonReader.Options.of(*names)

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "isAdmin")

    override fun fromJson(reader: JsonReader): DeskUserPermissions {
        val values = arrayOfNulls<Boolean>(names.size)
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                // Unknown name, skip it and its value.
                reader.skipName()
                reader.skipValue()
            } else {
                // An explicit null is rejected with a JsonDataException here, so a flag never
                // defaults to false.
                values[index] = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(names[index],
                    names[index], reader)
            }
        }
        reader.endObject()
        // This check runs after endObject, so keys may come in any order. The first absent flag in
        // names order is the one reported: with isPartTime and canManagePeople both missing, the
        // error names isPartTime.
        for (index in names.indices) {
            if (values[index] == null) throw Util.missingProperty(names[index], names[index], reader)
        }
        return DeskUserPermissions(
            isAdmin = values[0]!!,
            isAppOwner = values[1]!!,
            isMemberOfOwnerCompany = values[2]!!,
            isPartTime = values[3]!!,
            isDeskAdmin = values[4]!!,
            canAddProjects = values[5]!!,
            canManagePeople = values[6]!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DeskUserPermissions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The order must match names, since index i of this list is written under names[i].
        val values = listOf(value.isAdmin, value.isAppOwner, value.isMemberOfOwnerCompany, value.isPartTime,
            value.isDeskAdmin, value.canAddProjects, value.canManagePeople)
        writer.beginObject()
        for (index in names.indices) {
            writer.name(names[index])
            booleanAdapter.toJson(writer, values[index])
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeskUserPermissions)"
}
