/*
 * Converts ChatAccountData to and from a JSON object with four optional keys, using Moshi adapters
 * obtained once per instance for strings, booleans and the nested ApiEndpoints object. fromJson
 * reads the keys in any order, keeps the last value of a repeated key and skips unknown ones. It
 * builds the object even when every key is missing. toJson always writes the same four keys in a
 * fixed order.
 */
package com.zalvalin.launchpad.entity.account.application.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

/**
 * Reads and writes ChatAccountData. Every key may be absent or null; hasActiveProjectsAccount and
 * role are written as hasActiveProjectsAccount() and userRole give them.
 */
class ChatAccountDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatAccountData>() {
    /**
     * A position in this list is the matching case in fromJson's when, so reordering the names
     * without changing the cases reads values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountType", "hasActiveProjectsAccount",
        "role", "apiEndpoints")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "accountType")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "hasActiveProjectsAccount")

    private val nullableApiEndpointsAdapter: JsonAdapter<ChatAccountData.ApiEndpoints?> =
        moshi.adapter(ChatAccountData.ApiEndpoints::class.java, emptySet(), "apiEndpoints")

    override fun fromJson(reader: JsonReader): ChatAccountData {
        var accountType: String? = null
        var hasActiveProjectsAccount: Boolean? = null
        var role: String? = null
        var apiEndpoints: ChatAccountData.ApiEndpoints? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> accountType = nullableStringAdapter.fromJson(reader)
                1 -> hasActiveProjectsAccount = nullableBooleanAdapter.fromJson(reader)
                // The JSON key role fills the third constructor argument, and toJson reads it back
                // through userRole.
                2 -> role = nullableStringAdapter.fromJson(reader)
                3 -> apiEndpoints = nullableApiEndpointsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ChatAccountData(accountType, hasActiveProjectsAccount, role, apiEndpoints)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ChatAccountData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options whether or not their values are null; a
        // null from an accessor goes to the nullable adapter unchanged.
        writer.beginObject()
        writer.name("accountType")
        nullableStringAdapter.toJson(writer, value.accountType)
        writer.name("hasActiveProjectsAccount")
        nullableBooleanAdapter.toJson(writer, value.hasActiveProjectsAccount())
        writer.name("role")
        nullableStringAdapter.toJson(writer, value.userRole)
        writer.name("apiEndpoints")
        nullableApiEndpointsAdapter.toJson(writer, value.apiEndpoints)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChatAccountData)"
}
