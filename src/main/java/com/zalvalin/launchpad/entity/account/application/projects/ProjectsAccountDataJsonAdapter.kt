/*
 * Converts ProjectsAccountData to and from JSON using Moshi's streaming reader and writer. One
 * delegate adapter per property type is taken from the given Moshi and used in both directions.
 * Reading collects values into locals as names arrive, in any order, and builds the object after
 * the closing brace. Writing emits the fields in a fixed order.
 */
package com.zalvalin.launchpad.entity.account.application.projects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ProjectsAccountDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProjectsAccountData>() {
    /**
     * Positions here are the branch indices in fromJson, so createdAt is 0 and preferences is 6;
     * reordering the names without reordering the branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "lastLogin",
            "lastChangedOn", "invitedDate", "localizationSettings", "permissions", "preferences")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "createdAt")

    /**
     * This one adapter serves all three nullable string fields: lastLogin, lastChangedOn and
     * invitedDate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "lastLogin")

    private val nullableProjectsLocalizationSettingsAdapter: JsonAdapter<ProjectsLocalizationSettings?>
            = moshi.adapter(ProjectsLocalizationSettings::class.java, emptySet(),
            "localizationSettings")

    private val userPermissionsAdapter: JsonAdapter<UserPermissions> = moshi.adapter(UserPermissions::class.java,
            emptySet(), "permissions")

    private val nullableUserPreferencesAdapter: JsonAdapter<UserPreferences?> =
            moshi.adapter(UserPreferences::class.java, emptySet(), "preferences")

    /**
     * Each property starts as null so that an absent key can be detected after the loop; if a name
     * appears twice, the last value read wins.
     */
    override fun fromJson(reader: JsonReader): ProjectsAccountData {
        var createdAt: String? = null
        var lastLogin: String? = null
        var lastChangedOn: String? = null
        var invitedDate: String? = null
        var localizationSettings: ProjectsLocalizationSettings? = null
        var permissions: UserPermissions? = null
        var preferences: UserPreferences? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options gives -1, and both the name and its value are dropped,
                    // so an extra key beside createdAt and permissions is ignored and the five
                    // optional fields stay null.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for createdAt fails here at once with unexpectedNull,
                    // while a missing key fails later with missingProperty.
                    createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "createdAt", reader)
                }
                1 -> {
                    // Optional fields end as null whether the key holds a JSON null or is missing.
                    lastLogin = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    lastChangedOn = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    invitedDate = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    localizationSettings = nullableProjectsLocalizationSettingsAdapter.fromJson(reader)
                }
                5 -> {
                    // permissions follows the same two-stage null and missing rule as createdAt.
                    permissions = userPermissionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permissions",
                        "permissions", reader)
                }
                6 -> {
                    preferences = nullableUserPreferencesAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Only the two required fields can throw here; the reader is passed so the error can
        // report its path.
        return ProjectsAccountData(
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            lastLogin = lastLogin,
            lastChangedOn = lastChangedOn,
            invitedDate = invitedDate,
            localizationSettings = localizationSettings,
            permissions = permissions ?: throw Util.missingProperty("permissions", "permissions",
                    reader),
            preferences = preferences
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ProjectsAccountData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are always written in declaration order; the writer's serializeNulls
        // setting decides whether null values appear in the output.
        writer.beginObject()
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("lastLogin")
        nullableStringAdapter.toJson(writer, value_.lastLogin)
        writer.name("lastChangedOn")
        nullableStringAdapter.toJson(writer, value_.lastChangedOn)
        writer.name("invitedDate")
        nullableStringAdapter.toJson(writer, value_.invitedDate)
        writer.name("localizationSettings")
        nullableProjectsLocalizationSettingsAdapter.toJson(writer, value_.localizationSettings)
        writer.name("permissions")
        userPermissionsAdapter.toJson(writer, value_.permissions)
        writer.name("preferences")
        nullableUserPreferencesAdapter.toJson(writer, value_.preferences)
        writer.endObject()
    }

    /**
     * The capacity 41 equals the length of the result, GeneratedJsonAdapter(ProjectsAccountData).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ProjectsAccountData").append(')')
    }
}
