/*
 * Converts between JSON objects and ProjectsAccountResponseData using Moshi. The constructor asks
 * the Moshi instance for one adapter per distinct field type, and both directions hand every field
 * value to those adapters. fromJson reads keys in any order into local nullable holders and checks
 * the required ones only after the object is closed. toJson writes all thirty keys in one fixed
 * order. Nested localization, preferences, permissions and working-hours objects are read and
 * written by whatever adapters Moshi returns for those types, so their own rules are enforced
 * there.
 */
package com.zalvalin.auth.account.application.projects

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.zalvalin.auth.account.application.projects.details.ProjectsLocalizationResponse

/**
 * After construction it holds only adapters fixed at creation and no mutable state, so one
 * instance can serve many reads and writes. Construction fails if Moshi cannot supply an adapter
 * for one of the nested types.
 */
class ProjectsAccountResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProjectsAccountResponseData>() {
  /**
   * selectName returns a name's position in this list, so the order must match the when branches
   * in fromJson. For example, "avatarUrl" is the eighth entry and maps to branch 7. Adding or
   * reordering a key means renumbering those branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "userName", "emailAddress", "deleted", "title", "firstName", "lastName", "avatarUrl",
      "companyId", "companyName", "createdAt", "lastLogin", "userInvitedDate", "lastChangedOn",
      "twoFactorAuthEnabled", "localization", "preferences", "textFormat", "userInvitedStatus",
      "userType", "administrator", "siteOwner", "inOwnerCompany", "hasAccessToNewProjects",
      "hasFeatureUpdates", "hasDeskAccount", "permissions", "profile", "lengthOfDay",
      "workingHours")

  /**
   * Shared by both integer fields, id and companyId. The trailing name only describes the request
   * to Moshi and does not limit which fields use this adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One adapter serves every required String field. A JSON null comes back as null here, and the
   * required branches turn that null into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  /**
   * Used for all eleven boolean fields, every one of them required.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "deleted")

  /**
   * Looked up with the same Java class as stringAdapter, since only the Kotlin type differs. The
   * optional strings use it and keep a null result instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatarUrl")

  private val projectsLocalizationResponseAdapter: JsonAdapter<ProjectsLocalizationResponse> =
      moshi.adapter(ProjectsLocalizationResponse::class.java, emptySet(), "localization")

  /**
   * Optional: an explicit null and an absent key both leave preferences null.
   */
  private val nullablePreferencesAdapter: JsonAdapter<ProjectsAccountResponseData.Preferences?> =
      moshi.adapter(ProjectsAccountResponseData.Preferences::class.java, emptySet(), "preferences")

  private val permissionsAdapter: JsonAdapter<ProjectsAccountResponseData.Permissions> =
      moshi.adapter(ProjectsAccountResponseData.Permissions::class.java, emptySet(), "permissions")

  /**
   * Reads lengthOfDay, the only floating-point field, which is required.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "lengthOfDay")

  /**
   * Optional, like preferences, so a null result is stored without error.
   */
  private val nullableWorkingHoursAdapter:
      JsonAdapter<ProjectsAccountResponseData.WorkingHours?> = moshi.adapter(ProjectsAccountResponseData.WorkingHours::class.java,
      emptySet(), "workingHours")

  /**
   * Keys may come in any order, and a repeated key overwrites the earlier value, so the last
   * occurrence wins. A JSON null for a required field throws at once through Util.unexpectedNull.
   * A required key that is missing throws only after the whole object has been read. Optional
   * fields stay null whether absent or explicitly null, so those two cases cannot be told apart
   * afterwards.
   */
  override fun fromJson(reader: JsonReader): ProjectsAccountResponseData {
    // Every holder starts as null, so after the loop a null required holder means its key never
    // appeared.
    var id: Int? = null
    var userName: String? = null
    var emailAddress: String? = null
    var deleted: Boolean? = null
    var title: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var avatarUrl: String? = null
    var companyId: Int? = null
    var companyName: String? = null
    var createdAt: String? = null
    var lastLogin: String? = null
    var userInvitedDate: String? = null
    var lastChangedOn: String? = null
    var twoFactorAuthEnabled: Boolean? = null
    var localization: ProjectsLocalizationResponse? = null
    var preferences: ProjectsAccountResponseData.Preferences? = null
    var textFormat: String? = null
    var userInvitedStatus: String? = null
    var userType: String? = null
    var administrator: Boolean? = null
    var siteOwner: Boolean? = null
    var inOwnerCompany: Boolean? = null
    var hasAccessToNewProjects: Boolean? = null
    var hasFeatureUpdates: Boolean? = null
    var hasDeskAccount: Boolean? = null
    var permissions: ProjectsAccountResponseData.Permissions? = null
    var profile: String? = null
    var lengthOfDay: Float? = null
    var workingHours: ProjectsAccountResponseData.WorkingHours? = null
    // Throws unless the next token opens an object. The matching endObject below must run before
    // the result is built.
    reader.beginObject()
    while (reader.hasNext()) {
      // When the name matches an option, selectName consumes it and returns its index. For an
      // unknown name it returns -1 and leaves the name unconsumed.
      when (reader.selectName(options)) {
        // Example: {"id": 7} takes this branch and stores 7, while {"id": null} throws here rather
        // than at the final check.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
            "userName", reader)
        2 -> emailAddress = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("emailAddress", "emailAddress", reader)
        3 -> deleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted",
            "deleted", reader)
        4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        5 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        6 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        // Optional: a null from the adapter is stored as it is, with no error.
        7 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        8 -> companyId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyId",
            "companyId", reader)
        9 -> companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyName",
            "companyName", reader)
        10 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        11 -> lastLogin = nullableStringAdapter.fromJson(reader)
        12 -> userInvitedDate = nullableStringAdapter.fromJson(reader)
        13 -> lastChangedOn = nullableStringAdapter.fromJson(reader)
        14 -> twoFactorAuthEnabled = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("twoFactorAuthEnabled", "twoFactorAuthEnabled", reader)
        15 -> localization = projectsLocalizationResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("localization", "localization", reader)
        16 -> preferences = nullablePreferencesAdapter.fromJson(reader)
        17 -> textFormat = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("textFormat", "textFormat", reader)
        18 -> userInvitedStatus = nullableStringAdapter.fromJson(reader)
        19 -> userType = nullableStringAdapter.fromJson(reader)
        20 -> administrator = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("administrator", "administrator", reader)
        21 -> siteOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteOwner",
            "siteOwner", reader)
        22 -> inOwnerCompany = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("inOwnerCompany", "inOwnerCompany", reader)
        23 -> hasAccessToNewProjects = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasAccessToNewProjects", "hasAccessToNewProjects", reader)
        24 -> hasFeatureUpdates = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasFeatureUpdates", "hasFeatureUpdates", reader)
        25 -> hasDeskAccount = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasDeskAccount", "hasDeskAccount", reader)
        // The nested object is parsed by the Permissions adapter Moshi supplies, which enforces
        // its own required flags.
        26 -> permissions = permissionsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("permissions", "permissions", reader)
        27 -> profile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile",
            "profile", reader)
        28 -> lengthOfDay = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lengthOfDay",
            "lengthOfDay", reader)
        29 -> workingHours = nullableWorkingHoursAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops the unknown key's value, including any nested object or array, so extra keys are
          // ignored instead of failing. The skipName above is needed because selectName returned
          // -1 without consuming the name.
          reader.skipValue()
        }
      }
    }
    // Closes the object before the required-field checks, so a missing-property error is raised
    // only after the whole object has been consumed.
    reader.endObject()
    // A required holder that is still null means its key never appeared, and Util.missingProperty
    // throws. Optional holders pass through as null. Example: input with every key except
    // textFormat gets this far and fails on textFormat.
    return ProjectsAccountResponseData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        userName = userName ?: throw Util.missingProperty("userName", "userName", reader),
        emailAddress = emailAddress ?: throw Util.missingProperty("emailAddress", "emailAddress",
            reader),
        deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        avatarUrl = avatarUrl,
        companyId = companyId ?: throw Util.missingProperty("companyId", "companyId", reader),
        companyName = companyName ?: throw Util.missingProperty("companyName", "companyName",
            reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        lastLogin = lastLogin,
        userInvitedDate = userInvitedDate,
        lastChangedOn = lastChangedOn,
        twoFactorAuthEnabled = twoFactorAuthEnabled ?:
            throw Util.missingProperty("twoFactorAuthEnabled", "twoFactorAuthEnabled", reader),
        localization = localization ?: throw Util.missingProperty("localization", "localization",
            reader),
        preferences = preferences,
        textFormat = textFormat ?: throw Util.missingProperty("textFormat", "textFormat", reader),
        userInvitedStatus = userInvitedStatus,
        userType = userType,
        administrator = administrator ?: throw Util.missingProperty("administrator", "administrator",
            reader),
        siteOwner = siteOwner ?: throw Util.missingProperty("siteOwner", "siteOwner", reader),
        inOwnerCompany = inOwnerCompany ?: throw Util.missingProperty("inOwnerCompany",
            "inOwnerCompany", reader),
        hasAccessToNewProjects = hasAccessToNewProjects ?:
            throw Util.missingProperty("hasAccessToNewProjects", "hasAccessToNewProjects", reader),
        hasFeatureUpdates = hasFeatureUpdates ?:
            throw Util.missingProperty("hasFeatureUpdates", "hasFeatureUpdates", reader),
        hasDeskAccount = hasDeskAccount ?:
            throw Util.missingProperty("hasDeskAccount", "hasDeskAccount", reader),
        permissions = permissions ?: throw Util.missingProperty("permissions", "permissions",
            reader),
        profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
        lengthOfDay = lengthOfDay ?: throw Util.missingProperty("lengthOfDay", "lengthOfDay",
            reader),
        workingHours = workingHours
    )
  }

  /**
   * Writes every property in the fixed order below. For a null optional value the adapter writes a
   * JSON null, and whether that key then appears depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ProjectsAccountResponseData?) {
    // Unlike the nullable fields inside it, a null top-level value is refused here. Callers that
    // need to write null must wrap this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call must be followed by exactly one value write. Adding a field therefore means
    // adding both lines as a pair.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("userName")
    stringAdapter.toJson(writer, value.userName)
    writer.name("emailAddress")
    stringAdapter.toJson(writer, value.emailAddress)
    writer.name("deleted")
    booleanAdapter.toJson(writer, value.deleted)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value.avatarUrl)
    writer.name("companyId")
    intAdapter.toJson(writer, value.companyId)
    writer.name("companyName")
    stringAdapter.toJson(writer, value.companyName)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("lastLogin")
    nullableStringAdapter.toJson(writer, value.lastLogin)
    writer.name("userInvitedDate")
    nullableStringAdapter.toJson(writer, value.userInvitedDate)
    writer.name("lastChangedOn")
    nullableStringAdapter.toJson(writer, value.lastChangedOn)
    writer.name("twoFactorAuthEnabled")
    booleanAdapter.toJson(writer, value.twoFactorAuthEnabled)
    writer.name("localization")
    projectsLocalizationResponseAdapter.toJson(writer, value.localization)
    writer.name("preferences")
    nullablePreferencesAdapter.toJson(writer, value.preferences)
    writer.name("textFormat")
    stringAdapter.toJson(writer, value.textFormat)
    writer.name("userInvitedStatus")
    nullableStringAdapter.toJson(writer, value.userInvitedStatus)
    writer.name("userType")
    nullableStringAdapter.toJson(writer, value.userType)
    writer.name("administrator")
    booleanAdapter.toJson(writer, value.administrator)
    writer.name("siteOwner")
    booleanAdapter.toJson(writer, value.siteOwner)
    writer.name("inOwnerCompany")
    booleanAdapter.toJson(writer, value.inOwnerCompany)
    writer.name("hasAccessToNewProjects")
    booleanAdapter.toJson(writer, value.hasAccessToNewProjects)
    writer.name("hasFeatureUpdates")
    booleanAdapter.toJson(writer, value.hasFeatureUpdates)
    writer.name("hasDeskAccount")
    booleanAdapter.toJson(writer, value.hasDeskAccount)
    writer.name("permissions")
    // Delegates to the nested Permissions adapter, which writes all of its flags.
    permissionsAdapter.toJson(writer, value.permissions)
    writer.name("profile")
    stringAdapter.toJson(writer, value.profile)
    writer.name("lengthOfDay")
    floatAdapter.toJson(writer, value.lengthOfDay)
    writer.name("workingHours")
    nullableWorkingHoursAdapter.toJson(writer, value.workingHours)
    writer.endObject()
  }

  /**
   * The capacity of 49 equals the length of the built text: 21 characters for
   * "GeneratedJsonAdapter(", 27 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ProjectsAccountResponseData").append(')') }
}
