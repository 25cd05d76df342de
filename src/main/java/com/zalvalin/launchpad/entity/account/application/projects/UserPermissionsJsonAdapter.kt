/*
 * Converts UserPermissions to and from a JSON object of ten keys: seven required booleans followed
 * by three optional values. fromJson keeps the required flags in a seven-slot array indexed by key
 * position and the optional values in locals. Once the object closes it checks only the required
 * slots. toJson writes the seven flags by looping over the first seven names, then writes the
 * optional keys by name, so the names order also fixes the output order.
 */
package com.zalvalin.launchpad.entity.account.application.projects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

/**
 * Reads and writes UserPermissions. The seven flags before accountType are required; accountType,
 * canAccessCalendar and viewAllTimeLogs may be absent or null. accountType is written as
 * getAccountType() gives it.
 */
class UserPermissionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPermissions>() {
    private val names = arrayOf("isInOwnerCompany", "isAdministrator", "isSiteOwner", "hasAccessToNewProjects",
        "canManagePeople", "canAddProjects", "canAccessTemplates", "accountType", "canAccessCalendar",
        "viewAllTimeLogs")

    private val options: JsonReader.Options = JsonReader.Options.of(*names)

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isInOwnerCompany")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "accountType")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "canAccessCalendar")

    override fun fromJson(reader: JsonReader): UserPermissions {
        // Size 7 matches the required names at indices 0 to 6; names at index 7 and above go to
        // the locals below.
        val flags = arrayOfNulls<Boolean>(7)
        var accountType: String? = null
        var canAccessCalendar: Boolean? = null
        var viewAllTimeLogs: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The else branch only ever gets indices 0 to 6, since -1, 7, 8 and 9 have their own
            // cases. A name added to the list without its own case here would index past the flags
            // array.
            when (val index = reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                7 -> accountType = nullableStringAdapter.fromJson(reader)
                8 -> canAccessCalendar = nullableBooleanAdapter.fromJson(reader)
                9 -> viewAllTimeLogs = nullableBooleanAdapter.fromJson(reader)
                else -> flags[index] = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(names[index],
                    names[index], reader)
            }
        }
        reader.endObject()
        // Optional keys are not checked, so a missing accountType, canAccessCalendar or
        // viewAllTimeLogs stays null. A missing canAddProjects, by contrast, is reported as
        // canAddProjects.
        for (index in flags.indices) {
            if (flags[index] == null) throw Util.missingProperty(names[index], names[index], reader)
        }
        return UserPermissions(flags[0]!!, flags[1]!!, flags[2]!!, flags[3]!!, flags[4]!!, flags[5]!!, flags[6]!!,
            accountType, canAccessCalendar, viewAllTimeLogs)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: UserPermissions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Same order as names 0 to 6, since index i is written under names[i].
        val flags = listOf(value.isInOwnerCompany, value.isAdministrator, value.isSiteOwner,
            value.hasAccessToNewProjects, value.canManagePeople, value.canAddProjects, value.canAccessTemplates)
        writer.beginObject()
        for (index in flags.indices) {
            writer.name(names[index])
            booleanAdapter.toJson(writer, flags[index])
        }
        writer.name("accountType")
        nullableStringAdapter.toJson(writer, value.getAccountType())
        writer.name("canAccessCalendar")
        nullableBooleanAdapter.toJson(writer, value.canAccessCalendar)
        writer.name("viewAllTimeLogs")
        nullableBooleanAdapter.toJson(writer, value.viewAllTimeLogs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserPermissions)"
}
