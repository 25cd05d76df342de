/*
 * Round-trips the stored Projects and Chat account data through Moshi adapters from a builder with
 * no added adapters. Each test parses a full JSON object, writes it back and requires the
 * identical string, which fixes both field names and field order. It then checks getters derived
 * from the parsed fields.
 */
package com.zalvalin.launchpad.entity.account.application

import com.squareup.moshi.Moshi
import com.zalvalin.launchpad.entity.account.application.chat.ChatAccountData
import com.zalvalin.launchpad.entity.account.application.projects.ProjectsAccountData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The stored Chat and Projects account data go from JSON and back through their adapters. */
class AccountDataJsonTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun projectsAccountDataRoundTrips() {
        val json = "{\"createdAt\":\"2024-01-01\",\"lastLogin\":\"2024-02-01\"," +
            "\"localizationSettings\":{\"dateFormatId\":1,\"dateFormatName\":\"dd/mm/yyyy\",\"timeFormatId\":2," +
            "\"timeFormatName\":\"24h\",\"weekStartsOnSunday\":false,\"languageName\":\"English\",\"languageCode\":\"en\"," +
            "\"timezoneId\":3,\"timezoneName\":\"Dublin\",\"timezoneJavaId\":\"Europe/Dublin\",\"timezoneUtcMinutesOffset\":60," +
            "\"workingHours\":[0.0,8.0,8.0,8.0,8.0,7.5,0.0]},\"permissions\":{\"isInOwnerCompany\":true,\"isAdministrator\":false," +
            "\"isSiteOwner\":false,\"hasAccessToNewProjects\":true,\"canManagePeople\":false,\"canAddProjects\":true," +
            "\"canAccessTemplates\":false,\"accountType\":\"collaborator\",\"viewAllTimeLogs\":true}," +
            "\"preferences\":{\"commentsSortOrder\":\"newest\",\"repliesSortOrder\":\"oldest\",\"showOnlyMyEvents\":true,\"textFormat\":\"HTML\"}}"
        val adapter = moshi.adapter(ProjectsAccountData::class.java)
        val data = adapter.fromJson(json)!!
        // The strings must be exactly equal, so every field has to be written back in the order
        // and form it was read.
        assertEquals(json, adapter.toJson(data))
        // timezoneJavaId becomes the TimeZone's id.
        assertEquals("Europe/Dublin", data.localizationSettings!!.timeZone.id)
        // The argument 6 gives 7.5, the sixth entry of workingHours, not the element at index 6,
        // which is 0.0.
        assertEquals(7.5f, data.localizationSettings!!.getWorkingHours(6))
        // The accountType value collaborator sets isCollaborator.
        assertTrue(data.permissions.isCollaborator)
    }

    @Test
    fun chatAccountDataRoundTrips() {
        val json = "{\"accountType\":\"account\",\"hasActiveProjectsAccount\":true,\"role\":\"admin\",\"apiEndpoints\":" +
            "{\"attachmentUploadUrl\":\"https://chat.example/att\",\"avatarUploadsUrl\":\"https://chat.example/av\"," +
            "\"webSocketUrl\":\"wss://chat.example/ws\"}}"
        val adapter = moshi.adapter(ChatAccountData::class.java)
        val data = adapter.fromJson(json)!!
        assertEquals(json, adapter.toJson(data))
        // The role value admin sets isAdmin, and the boolean field backs
        // hasActiveProjectsAccount().
        assertTrue(data.isAdmin && data.hasActiveProjectsAccount())
        // An empty object reads as all four fields null and equals an instance built with nulls.
        assertEquals(ChatAccountData(null, null, null, null), adapter.fromJson("{}"))
    }
}
