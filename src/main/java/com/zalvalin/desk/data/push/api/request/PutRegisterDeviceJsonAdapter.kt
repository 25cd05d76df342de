/*
 * Converts PutRegisterDevice to and from JSON shaped as an object with a single "device" key. The
 * inner object is handed to a DeviceRegistration adapter taken from the given Moshi instance.
 */
package com.zalvalin.desk.data.push.api.request

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PutRegisterDeviceJsonAdapter(moshi: Moshi) : JsonAdapter<PutRegisterDevice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("device")

  private val deviceRegistrationAdapter: JsonAdapter<PutRegisterDevice.DeviceRegistration> =
      moshi.adapter(PutRegisterDevice.DeviceRegistration::class.java, emptySet(), "device")

  override fun fromJson(reader: JsonReader): PutRegisterDevice {
    var device: PutRegisterDevice.DeviceRegistration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "device" and -1 for any other key.
      when (reader.selectName(options)) {
        // An explicit JSON null for "device" is rejected here.
        0 -> device = deviceRegistrationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("device", "device", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are consumed so that extra fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the "device" key never appeared, a missing-property error is thrown instead.
    return PutRegisterDevice(
        device = device ?: throw Util.missingProperty("device", "device", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PutRegisterDevice?) {
    // Null values are rejected, so a caller that needs to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device")
    deviceRegistrationAdapter.toJson(writer, value_.device)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PutRegisterDevice").append(')') }
}
