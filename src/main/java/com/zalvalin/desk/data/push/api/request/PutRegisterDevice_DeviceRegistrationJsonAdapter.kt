/*
 * Reads and writes DeviceRegistration JSON with string fields token, platform and version. While
 * reading, a bit mask records which of the two defaulted fields were present. If both were
 * present, the public constructor is called directly. Otherwise a reflective constructor takes the
 * mask, so that Kotlin fills each missing field with its declared default.
 */
package com.zalvalin.desk.data.push.api.request

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.zalvalin.desk.data.push.api.request.PutRegisterDevice.DeviceRegistration
import java.lang.reflect.Constructor

class PutRegisterDevice_DeviceRegistrationJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceRegistration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token",
            "platform", "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "token")

    /**
     * Caches the reflective constructor. Volatile makes the cached value visible across threads,
     * and two threads racing would only look up the same constructor twice.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceRegistration>? = null

    override fun fromJson(reader: JsonReader): DeviceRegistration {
        var token: String? = null
        var platform: String? = null
        var version: String? = null
        // All bits start set, and a set bit means "use the default". Bit value 2 stands for
        // platform and bit value 4 for version.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // token has no default, so a JSON null is rejected outright.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                    // Clears bit 2, so -1 becomes -3 once platform is read.
                    mask0 = mask0 and -3
                }
                2 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                    // Clears bit 4, so -3 becomes -7 when both fields were read.
                    mask0 = mask0 and -5
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -7 means platform and version were both read, so the casts below cannot fail.
        // Reading only platform leaves -3 and falls through to else.
        if (mask0 == -7) {
            return DeviceRegistration(
                token = token ?: throw Util.missingProperty("token", "token", reader),
                platform = platform as String,
                version = version as String
            )
        } else {
            // Looks up the constructor taking three Strings, an int mask and the marker, which
            // Kotlin emits for parameters with defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeviceRegistration> = this.constructorRef ?:
                    DeviceRegistration::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // For a field whose bit is still set, the null passed here is replaced by its default.
            // token is still required.
            return localConstructor.newInstance(
                token ?: throw Util.missingProperty("token", "token", reader),
                platform,
                version,
                mask0, null)
        }
    }

    /**
     * All three fields are always written, including default values.
     */
    override fun toJson(writer: JsonWriter, value_: DeviceRegistration?) {
        if (value_ == null) {
                    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("PutRegisterDevice.DeviceRegistration").append(')')
            } 
}
