/*
 * Reads and writes DeskAccountData as a JSON object with Moshi, delegating each property to an
 * adapter taken once from the Moshi instance at construction. fromJson accepts keys in any order
 * and gathers them into local nullables. It rejects an explicit null for a required field at once.
 * It detects a required field that is absent only after the object has closed. toJson emits the
 * six properties in declaration order through the same adapters, so both directions share one set
 * of delegates.
 */
package com.zalvalin.launchpad.entity.account.application.desk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class DeskAccountDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeskAccountData>() {
    /**
     * selectName returns a name's index in this list, so the order here must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "lastLogin", "lastChangedOn",
        "localizationSettings", "permissions", "preferences")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "createdAt")

    /**
     * fromJson stores this adapter's result without a null check, so a JSON null simply leaves
     * lastLogin or lastChangedOn null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "lastLogin")

    private val deskLocalizationSettingsAdapter: JsonAdapter<DeskLocalizationSettings>
            = moshi.adapter<DeskLocalizationSettings>(DeskLocalizationSettings::class.java, emptySet(),
            "localizationSettings")

    private val deskUserPermissionsAdapter: JsonAdapter<DeskUserPermissions> =
        moshi.adapter<DeskUserPermissions>(DeskUserPermissions::class.java, emptySet(), "permissions")

    private val nullableDeskUserPreferencesAdapter: JsonAdapter<DeskUserPreferences?> =
        moshi.adapter<DeskUserPreferences?>(DeskUserPreferences::class.java, emptySet(),
            "preferences")

    override fun fromJson(reader: JsonReader): DeskAccountData {
        var createdAt: String? = null
        var lastLogin: String? = null
        var lastChangedOn: String? = null
        var localizationSettings: DeskLocalizationSettings? = null
        var permissions: DeskUserPermissions? = null
        var preferences: DeskUserPreferences? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means a key outside options. Such a key is skipped together with its
            // value, so extra JSON keys never fail parsing.
            when (reader.selectName(options)) {
                0 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails right away, naming both the
                    // property and the JSON key.
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt",
                            reader)
                    }
                }
                1 -> lastLogin = nullableStringAdapter.fromJson(reader)
                2 -> lastChangedOn = nullableStringAdapter.fromJson(reader)
                3 -> {
                    localizationSettings = deskLocalizationSettingsAdapter.fromJson(reader)
                    if (localizationSettings == null) {
                        throw Util.unexpectedNull("localizationSettings", "localizationSettings",
                            reader)
                    }
                }
                4 -> {
                    permissions = deskUserPermissionsAdapter.fromJson(reader)
                    if (permissions == null) {
                        throw Util.unexpectedNull("permissions", "permissions", reader)
                    }
                }
                5 -> preferences = nullableDeskUserPreferencesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared is still null here and fails as a missing property.
        // For example, an object holding only createdAt and permissions fails on
        // localizationSettings. createdAt is checked first because arguments are evaluated in
        // order.
        return DeskAccountData(
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            lastLogin = lastLogin,
                lastChangedOn = lastChangedOn,
                localizationSettings = localizationSettings ?: throw
                Util.missingProperty("localizationSettings", "localizationSettings", reader),
                permissions = permissions ?: throw Util.missingProperty("permissions", "permissions",
                    reader),
            preferences = preferences
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DeskAccountData?) {
        // This adapter cannot write a null itself; callers that need null output must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("lastLogin")
        nullableStringAdapter.toJson(writer, value.lastLogin)
        writer.name("lastChangedOn")
        nullableStringAdapter.toJson(writer, value.lastChangedOn)
        writer.name("localizationSettings")
        deskLocalizationSettingsAdapter.toJson(writer, value.localizationSettings)
        writer.name("permissions")
        deskUserPermissionsAdapter.toJson(writer, value.permissions)
        writer.name("preferences")
        nullableDeskUserPreferencesAdapter.toJson(writer, value.preferences)
        writer.endObject()
    }

    /**
     * Gives debug output the form GeneratedJsonAdapter(DeskAccountData).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DeskAccountData")
        append(')') }
}
