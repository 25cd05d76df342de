/*
 * Round-trips the API models through Moshi, so a change to a field or a key breaks a test. The
 * Moshi instance has no adapters added, so Moshi must find each model's adapter on its own.
 * roundTrip writes a value and reads it back. It requires the result to equal the original and
 * returns the JSON, so a test can check its keys.
 */
package com.zalvalin.auth

import com.squareup.moshi.Moshi
import com.zalvalin.auth.account.application.desk.DeskAccountResponse
import com.zalvalin.auth.account.application.desk.DeskAccountResponseData
import com.zalvalin.auth.account.application.projects.ProjectsAccountResponse
import com.zalvalin.auth.account.application.projects.ProjectsAccountResponseData
import com.zalvalin.auth.account.application.projects.details.ProjectsLocalizationResponse
import com.zalvalin.auth.data.signup.api.request.PostSignUpRequest
import com.zalvalin.launchpad.entity.account.application.desk.DeskLocalizationSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Each model family goes to JSON and back through its adapters, found by Moshi by name. */
class ApiModelsJsonTest {
    private val moshi = Moshi.Builder().build()

    /**
     * Equality after reading back relies on the model's equals, so any field lost on the way fails
     * here.
     */
    private fun <T> roundTrip(type: Class<T>, value: T): String {
        val adapter = moshi.adapter(type)
        val json = adapter.toJson(value)
        assertEquals(value, adapter.fromJson(json))
        return json
    }

    @Test
    fun projectsAccountRoundTrips() {
        // One WorkingDay with a float of 7.5 is reused for five of the week's days.
        val day = ProjectsAccountResponseData.WorkingDay("09:00", "17:00", "UTC", 7.5f)
        val person = ProjectsAccountResponseData(
            1, "ann", "ann@acme.example", false, "Dr", "Ann", "Lee", null, 2, "Acme", "2024-01-01",
            null, null, null, true,
            ProjectsLocalizationResponse(1, "dd/mm/yyyy", false, 2, "24h", "English", "en", 3, "Dublin", "Europe/Dublin", 60),
            ProjectsAccountResponseData.Preferences(null, "newest", true), "HTML", null, "account",
            false, true, true, true, false, true,
            ProjectsAccountResponseData.Permissions(true, false, true, false, true, false, true),
            "profile", 8f, ProjectsAccountResponseData.WorkingHours(null, day, day, day, day, day, null))
        val json = roundTrip(ProjectsAccountResponse::class.java, ProjectsAccountResponse(person))
        // The float from WorkingDay is written under the key taskHours.
        assertTrue(json.contains("\"taskHours\":7.5"))
    }

    @Test
    fun deskAccountAndLocalizationRoundTrip() {
        val user = DeskAccountResponseData(
            9L, listOf("b@acme.example"), "link", true, false, "1", "IE", "+353", 4L, "2024-01-01", 1, "html",
            "a@acme.example", "Ann", "f", "https://a.example/a.png", true, false, true, true, false, "Agent", "en",
            "Lee", "ann", "2", "3", "4", false, "agent", "active", 2, 5, "Europe/Dublin", "2024-02-02", true, 7,
            "csrf", 1700000000000L, false, "ticket", "2.0", "", "")
        // Both the account and the localization settings must survive the round trip unchanged.
        roundTrip(DeskAccountResponse::class.java, DeskAccountResponse(user))
        roundTrip(DeskLocalizationSettings::class.java, DeskLocalizationSettings(1, 2, "Europe/Dublin", "en"))
    }

    @Test
    fun signUpRequestUsesItsKeysAndDefaults() {
        val request = PostSignUpRequest("a@acme.example", "pw", "Ann Lee", "Acme", 3, 4, 5, "client", true, "app://done")
        val json = roundTrip(PostSignUpRequest::class.java, request)
        // The written JSON uses the keys industryId, clientID and redirectURI.
        assertTrue(json.contains("\"industryId\":3") && json.contains("\"clientID\":\"client\"") && json.contains("\"redirectURI\""))
        val withoutOptional = "{\"email\":\"a\",\"password\":\"p\",\"fullName\":\"n\",\"company\":\"c\",\"industryId\":1,\"companySizeId\":2,\"roleId\":3,\"clientID\":\"x\"}"
        // JSON with only the first eight keys still parses, and the last two constructor
        // parameters take their defaults, so it equals the eight-argument constructor's result.
        assertEquals(PostSignUpRequest("a", "p", "n", "c", 1, 2, 3, "x"), moshi.adapter(PostSignUpRequest::class.java).fromJson(withoutOptional))
    }
}
