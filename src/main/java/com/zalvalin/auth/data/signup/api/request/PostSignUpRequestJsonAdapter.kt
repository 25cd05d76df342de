/*
 * Converts PostSignUpRequest to and from a JSON object whose keys partly differ from the property
 * names: companySectorId travels as industryId, clientId as clientID and redirectUri as
 * redirectURI. fromJson gathers each value into a nullable local and tracks in mask0 which
 * defaulted parameters arrived. It then either calls the constructor directly or, when consent or
 * redirectURI is absent, uses a cached reflective constructor that fills in the defaults. toJson
 * writes all ten keys in a fixed order.
 */
package com.zalvalin.auth.data.signup.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class PostSignUpRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostSignUpRequest>() {
    /**
     * Key order fixes the indices that selectName returns in fromJson, so reordering these names
     * requires renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email",
        "password", "fullName", "company", "industryId", "companySizeId", "roleId",
        "clientID", "consent", "redirectURI")

    /**
     * Shared by all six string properties, just as longAdapter serves the three id fields and
     * booleanAdapter serves consent.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "email")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "companySectorId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "consent")

    @Volatile
    private var constructorRef: Constructor<PostSignUpRequest>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PostSignUpRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): PostSignUpRequest {
        // Each local stays null until its key is read, so a null after the loop means the key
        // never appeared.
        var email: String? = null
        var password: String? = null
        var fullName: String? = null
        var company: String? = null
        var companySectorId: Long? = null
        var companySizeId: Long? = null
        var roleId: Long? = null
        var clientId: String? = null
        // consent starts as false rather than null, so the fallback call can pass it as a
        // primitive even when the key is absent; its still-set bit in mask0 then makes the
        // constructor use the parameter default instead.
        var consent: Boolean? = false
        var redirectUri: String? = null
        // A set bit n means parameter n was not read and should take its default; starting at -1
        // sets every bit, and only bits 8 (consent) and 9 (redirectUri) are ever cleared below.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required key fails at once rather than at the
                    // missing-property check; a repeated key simply overwrites the earlier value.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                        reader)
                }
                1 -> {
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                        "password", reader)
                }
                2 -> {
                    fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
                        "fullName", reader)
                }
                3 -> {
                    company = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company",
                        "company", reader)
                }
                4 -> {
                    // The JSON key is industryId but the value lands in companySectorId, which is
                    // why both names appear in the error.
                    companySectorId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "companySectorId", "industryId", reader)
                }
                5 -> {
                    companySizeId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "companySizeId", "companySizeId", reader)
                }
                6 -> {
                    roleId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleId",
                        "roleId", reader)
                }
                7 -> {
                    clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
                        "clientID", reader)
                }
                8 -> {
                    consent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consent",
                        "consent", reader)
                    // Clears bit 8: -1 and 0xFFFFFEFF gives 0xFFFFFEFF, recording that consent was
                    // supplied.
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    redirectUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "redirectUri", "redirectURI", reader)
                    // Clears bit 9, so if consent was also read the mask becomes 0xFFFFFCFF.
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xFFFFFCFF only when both defaulted keys were read, so no defaults are
        // needed and the ordinary constructor can be called; the two casts hold because both
        // values were assigned non-null.
        if (mask0 == 0xFFFFFCFF.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PostSignUpRequest(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                fullName = fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
                company = company ?: throw Util.missingProperty("company", "company", reader),
                companySectorId = companySectorId ?: throw Util.missingProperty("companySectorId",
                    "industryId", reader),
                companySizeId = companySizeId ?: throw Util.missingProperty("companySizeId",
                    "companySizeId", reader),
                roleId = roleId ?: throw Util.missingProperty("roleId", "roleId", reader),
                clientId = clientId ?: throw Util.missingProperty("clientId", "clientID", reader),
                consent = consent as Boolean,
                redirectUri = redirectUri as String
            )
        }
        // Reflection fallback necessary when one of the defaulted parameters is absent.
        @Suppress("UNCHECKED_CAST", "RedundantSuppression") val constructor =
                this.constructorRef ?: PostSignUpRequest::class.java.getDeclaredConstructor(
                String::class.java,                 // email: kotlin.String
                String::class.java,                 // password: kotlin.String
                String::class.java,                 // fullName: kotlin.String
                String::class.java,                 // company: kotlin.String
                Long::class.javaPrimitiveType,        // companySectorId: kotlin.Long
                Long::class.javaPrimitiveType,        // companySizeId: kotlin.Long
                Long::class.javaPrimitiveType,        // roleId: kotlin.Long
                String::class.java,                 // clientId: kotlin.String
                Boolean::class.javaPrimitiveType,    // consent: kotlin.Boolean
                String::class.java,                 // redirectUri: kotlin.String
                Int::class.javaPrimitiveType,        // mask0: kotlin.Int
                Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                this.constructorRef = it
                }
        // Example: consent present but redirectURI absent leaves mask0 at 0xFFFFFEFF; bit 9 is
        // still set, so the constructor ignores the passed null and uses the declared redirectUri
        // default. The trailing null fills the marker parameter, and required keys still fail here
        // if missing.
        return constructor.newInstance(
            email ?: throw Util.missingProperty("email", "email", reader),
            password ?: throw Util.missingProperty("password", "password", reader),
            fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
            company ?: throw Util.missingProperty("company", "company", reader),
            companySectorId ?: throw Util.missingProperty("companySectorId", "industryId", reader),
            companySizeId ?: throw Util.missingProperty("companySizeId", "companySizeId", reader),
            roleId ?: throw Util.missingProperty("roleId", "roleId", reader),
            clientId ?: throw Util.missingProperty("clientId", "clientID", reader),
            consent,
            redirectUri,
            mask0,
            null
        )
    }

    /**
     * Writes every property, including the defaulted ones, so the output always carries all ten
     * keys; names mirror the options list so fromJson can read the result back.
     */
    override fun toJson(writer: JsonWriter, value_: PostSignUpRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("fullName")
        stringAdapter.toJson(writer, value_.fullName)
        writer.name("company")
        stringAdapter.toJson(writer, value_.company)
        // Written under industryId to match the key fromJson maps to companySectorId.
        writer.name("industryId")
        longAdapter.toJson(writer, value_.companySectorId)
        writer.name("companySizeId")
        longAdapter.toJson(writer, value_.companySizeId)
        writer.name("roleId")
        longAdapter.toJson(writer, value_.roleId)
        writer.name("clientID")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("consent")
        booleanAdapter.toJson(writer, value_.consent)
        writer.name("redirectURI")
        stringAdapter.toJson(writer, value_.redirectUri)
        writer.endObject()
    }
}
