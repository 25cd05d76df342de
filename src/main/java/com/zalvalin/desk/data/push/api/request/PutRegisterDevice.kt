package com.zalvalin.desk.data.push.api.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Contains all data required to register mobile device to push service, in the [device] node.
 *
 * @param device contains all data, required for push registration, in one node.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PutRegisterDevice(
    val device: DeviceRegistration
) {

    /**
     * Contains all data required to register Desk user and mobile device to push service, in the
     * [PutRegisterDevice] call.
     *
     * @param token the FCM token of the device and the application we are running
     * @param platform the platform we are running on. Desk always uses "android" here
     * @param version the push version reported for the device. Desk uses 2.0.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class DeviceRegistration(
        val token: String,
        val platform: String = ANDROID_PLATFORM,
        val version: String = NATIVE_APPS_VERSION.toString()
    )

    /**
     * Creates the [PutRegisterDevice] instance from a FCM [token].
     */
    constructor(token: String) : this(DeviceRegistration(token))

    /**
     * Defaults for every registration: version 2.0f becomes the string "2.0" via Float.toString,
     * and platform is "android". Since each field is always written, the request body always
     * carries all three.
     */
    companion object {
        private const val NATIVE_APPS_VERSION = 2.0f
        private const val ANDROID_PLATFORM = "android"
    }

}
