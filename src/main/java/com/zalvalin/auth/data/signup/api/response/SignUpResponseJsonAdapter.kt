/*
 * Converts SignUpResponse to and from a JSON object whose seven keys match the property names
 * exactly. fromJson reads keys in any order into nullable locals and skips unknown ones. After the
 * object closes it requires every field, since none has a default, so no mask or reflective
 * constructor is involved. toJson writes all seven keys in declaration order and rejects a null
 * value.
 */
package com.zalvalin.auth.data.signup.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class SignUpResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignUpResponse>() {
    /**
     * The index in this list is the number selectName returns, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("redirectUri", "accessToken",
        "installationId", "installationName", "apiEndpoint", "region", "ownerId")

    /**
     * Shared by all five string properties; longAdapter likewise serves installationId and
     * ownerId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "redirectUri")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "installationId")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SignUpResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SignUpResponse {
        // null here means not yet seen; after the loop it becomes a missing-property error.
        var redirectUri: String? = null
        var accessToken: String? = null
        var installationId: Long? = null
        var installationName: String? = null
        var apiEndpoint: String? = null
        var region: String? = null
        var ownerId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks a key not in options; both name and value are skipped, so extra fields in
            // the reply do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails at once, naming both the property and the JSON
                    // key; a repeated key simply overwrites the earlier value.
                    redirectUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "redirectUri", "redirectUri", reader)
                }
                1 -> {
                    accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accessToken", "accessToken", reader)
                }
                2 -> {
                    installationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "installationId", "installationId", reader)
                }
                3 -> {
                    installationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "installationName", "installationName", reader)
                }
                4 -> {
                    apiEndpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "apiEndpoint", "apiEndpoint", reader)
                }
                5 -> {
                    region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
                        "region", reader)
                }
                6 -> {
                    ownerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerId",
                        "ownerId", reader)
                }
            }
        }
        reader.endObject()
        // The whole object is consumed before validation, so an empty object {} passes the loop
        // and then fails here on redirectUri, the first property checked.
        return SignUpResponse(
            redirectUri = redirectUri ?: throw Util.missingProperty("redirectUri", "redirectUri",
                reader),
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
                reader),
            installationId = installationId ?: throw Util.missingProperty("installationId",
                "installationId", reader),
            installationName = installationName ?: throw Util.missingProperty("installationName",
                "installationName", reader),
            apiEndpoint = apiEndpoint ?: throw Util.missingProperty("apiEndpoint", "apiEndpoint",
                reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
            ownerId = ownerId ?: throw Util.missingProperty("ownerId", "ownerId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignUpResponse?): Unit {
        // A null value cannot be written directly; wrapping the adapter with nullSafe() writes
        // JSON null instead, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order under the same names fromJson accepts, so reading
        // the output back yields an equal SignUpResponse.
        writer.beginObject()
        writer.name("redirectUri")
        stringAdapter.toJson(writer, value_.redirectUri)
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("installationId")
        longAdapter.toJson(writer, value_.installationId)
        writer.name("installationName")
        stringAdapter.toJson(writer, value_.installationName)
        writer.name("apiEndpoint")
        stringAdapter.toJson(writer, value_.apiEndpoint)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.name("ownerId")
        longAdapter.toJson(writer, value_.ownerId)
        writer.endObject()
    }
}
