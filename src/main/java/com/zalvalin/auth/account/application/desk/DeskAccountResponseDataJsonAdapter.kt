/*
 * Converts between JSON objects and DeskAccountResponseData, reading and writing a fixed set of 44
 * named properties. Five delegate adapters, one per value type, are built once from the Moshi
 * instance and shared by every property of that type. fromJson matches each name against the
 * options table and stores its value in a nullable local, skipping unknown names. It then requires
 * every local to be set before calling the constructor. toJson writes the same names in the same
 * order. Neither direction accepts null: toJson throws on it, and fromJson returns a complete
 * object or throws.
 */
package com.zalvalin.auth.account.application.desk

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException

/**
 * `id`                     : Long                  up to 9223372036854775807
 * `altEmails`              : List<String>
 * `bookMeetingLink`        : String
 * `canAddProjects`         : Boolean
 * `canManagePeople`        : Boolean
 * `cellPhone`              : String
 * `cellPhoneCountry`       : String
 * `cellPhonePrefix`        : String
 * `companyId`              : Long                  up to 9223372036854775807
 * `createdAt`              : String
 * `dateFormatId`           : Int
 * `editMethod`             : String
 * `email`                  : String
 * `firstName`              : String
 * `gender`                 : String
 * `avatarURL`              : String
 * `isAdmin`                : Boolean
 * `isAppOwner`             : Boolean
 * `isDeskAdmin`            : Boolean
 * `isMemberOfOwnerCompany` : Boolean
 * `isPartTime`             : Boolean
 * `jobTitle`               : String
 * `language`               : String
 * `lastName`               : String
 * `nickName`               : String
 * `officePhone`            : String
 * `officePhoneExt`         : String
 * `phone`                  : String
 * `reviewer`               : Boolean
 * `role`                   : String
 * `status`                 : String
 * `timeFormatId`           : Int
 * `timezoneId`             : Int
 * `timezoneReference`      : String
 * `updatedAt`              : String
 * `useDeskClient`          : Boolean
 * `visitCount`             : Int
 * `csrfToken`              : String
 * `dateLastAuthenticated`  : Long
 * `isAPIKeySession`        : Boolean
 * `ticketReplyRedirect`    : String
 * `version`                : String
 * `flashMessage`           : String
 * `flashType`              : String
 */
public class DeskAccountResponseDataJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<DeskAccountResponseData>() {
  /**
   * The index order here is the contract with the when branches in fromJson: "id" is 0 and
   * "flashType" is 43. Inserting or moving a name without renumbering those branches would put
   * values into the wrong locals. Names are matched exactly, so a key spelled "ID" or "avatarUrl"
   * is not found and falls to the -1 branch.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("id",
      "altEmails", "bookMeetingLink", "canAddProjects", "canManagePeople", "cellPhone",
      "cellPhoneCountry", "cellPhonePrefix", "companyId", "createdAt", "dateFormatId", "editMethod",
      "email", "firstName", "gender", "avatarURL", "isAdmin", "isAppOwner", "isDeskAdmin",
      "isMemberOfOwnerCompany", "isPartTime", "jobTitle", "language", "lastName", "nickName",
      "officePhone", "officePhoneExt", "phone", "reviewer", "role", "status", "timeFormatId",
      "timezoneId", "timezoneReference", "updatedAt", "useDeskClient", "visitCount", "csrfToken",
      "dateLastAuthenticated", "isAPIKeySession", "ticketReplyRedirect", "version", "flashMessage",
      "flashType")

  /**
   * One Long adapter serves id, companyId and dateLastAuthenticated. The empty set means no
   * qualifier annotations, and the trailing name is the first property that uses it.
   */
  private val longAdapter: com.squareup.moshi.JsonAdapter<Long> = moshi.adapter(Long::class.java,
      kotlin.collections.emptySet(), "id")

  /**
   * Built from a parameterized List<String> type, so Moshi supplies an adapter for a JSON array of
   * strings; only altEmails uses it.
   */
  private val listOfStringAdapter: com.squareup.moshi.JsonAdapter<List<String>> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, String::class.java),
      kotlin.collections.emptySet(), "altEmails")

  /**
   * Shared by every String property, from bookMeetingLink through flashType, which makes it the
   * most reused of the five delegates.
   */
  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "bookMeetingLink")

  /**
   * Shared by all Boolean properties, among them canAddProjects, isAdmin, reviewer, useDeskClient
   * and isAPIKeySession.
   */
  private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      kotlin.collections.emptySet(), "canAddProjects")

  /**
   * Shared by the four Int properties: dateFormatId, timeFormatId, timezoneId and visitCount.
   */
  private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(Int::class.java,
      kotlin.collections.emptySet(), "dateFormatId")

  /**
   * Reads one JSON object and either returns a fully populated DeskAccountResponseData or throws;
   * no property has a default and no partial result exists. Example: for the object {"id": 7}, id
   * is set to 7 and endObject succeeds. The constructor step then fails on altEmails, the first
   * property still unset.
   */
  override fun fromJson(reader: JsonReader): DeskAccountResponseData {
    // Every local starts as null and stays null until its key is read. So null here means "not
    // seen yet" rather than a JSON null, because the branches below reject a null value as soon as
    // it is read.
    var id: Long? = null
    var altEmails: List<String>? = null
    var bookMeetingLink: String? = null
    var canAddProjects: Boolean? = null
    var canManagePeople: Boolean? = null
    var cellPhone: String? = null
    var cellPhoneCountry: String? = null
    var cellPhonePrefix: String? = null
    var companyId: Long? = null
    var createdAt: String? = null
    var dateFormatId: Int? = null
    var editMethod: String? = null
    var email: String? = null
    var firstName: String? = null
    var gender: String? = null
    var avatarURL: String? = null
    var isAdmin: Boolean? = null
    var isAppOwner: Boolean? = null
    var isDeskAdmin: Boolean? = null
    var isMemberOfOwnerCompany: Boolean? = null
    var isPartTime: Boolean? = null
    var jobTitle: String? = null
    var language: String? = null
    var lastName: String? = null
    var nickName: String? = null
    var officePhone: String? = null
    var officePhoneExt: String? = null
    var phone: String? = null
    var reviewer: Boolean? = null
    var role: String? = null
    var status: String? = null
    var timeFormatId: Int? = null
    var timezoneId: Int? = null
    var timezoneReference: String? = null
    var updatedAt: String? = null
    var useDeskClient: Boolean? = null
    var visitCount: Int? = null
    var csrfToken: String? = null
    var dateLastAuthenticated: Long? = null
    var isAPIKeySession: Boolean? = null
    var ticketReplyRedirect: String? = null
    var version: String? = null
    var flashMessage: String? = null
    var flashType: String? = null
    // Consumes the opening brace. The reader must be positioned at an object, so a top-level array
    // or string fails here before any property is read.
    reader.beginObject()
    // Runs once per name/value pair. The order of keys in the JSON does not matter, because each
    // branch writes only its own local.
    while (reader.hasNext()) {
      // selectName returns the index of the matching entry in options. When the key is not listed,
      // it returns -1 and leaves the name unconsumed, which is why the -1 branch must skip the
      // name as well as the value.
      when (reader.selectName(options)) {
        // Each branch reads the value with the delegate for that property's type. If the delegate
        // yields null, it throws the exception built by Util.unexpectedNull, so a present key with
        // a null value fails at once instead of later as a missing property. If a key appears
        // twice, the later value overwrites the earlier one.
        0 -> id = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
        // The whole array is read in one call. An empty array yields an empty list, which passes
        // the null check.
        1 -> altEmails = listOfStringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("altEmails", "altEmails", reader)
        2 -> bookMeetingLink = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("bookMeetingLink", "bookMeetingLink", reader)
        3 -> canAddProjects = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("canAddProjects", "canAddProjects", reader)
        4 -> canManagePeople = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("canManagePeople", "canManagePeople", reader)
        5 -> cellPhone = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("cellPhone", "cellPhone", reader)
        6 -> cellPhoneCountry = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("cellPhoneCountry", "cellPhoneCountry", reader)
        7 -> cellPhonePrefix = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("cellPhonePrefix", "cellPhonePrefix", reader)
        8 -> companyId = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("companyId", "companyId", reader)
        9 -> createdAt = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("createdAt", "createdAt", reader)
        // dateFormatId is the first of the four properties read through intAdapter rather than
        // longAdapter, so how a number outside the Int range is handled depends on that delegate.
        10 -> dateFormatId = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("dateFormatId", "dateFormatId", reader)
        11 -> editMethod = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("editMethod", "editMethod", reader)
        // An empty string is accepted here and in every other String branch, since only null is
        // checked.
        12 -> email = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("email", "email", reader)
        13 -> firstName = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("firstName", "firstName", reader)
        14 -> gender = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("gender", "gender", reader)
        15 -> avatarURL = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("avatarURL", "avatarURL", reader)
        16 -> isAdmin = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isAdmin", "isAdmin", reader)
        17 -> isAppOwner = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isAppOwner", "isAppOwner", reader)
        18 -> isDeskAdmin = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isDeskAdmin", "isDeskAdmin", reader)
        19 -> isMemberOfOwnerCompany = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isMemberOfOwnerCompany", "isMemberOfOwnerCompany", reader)
        20 -> isPartTime = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isPartTime", "isPartTime", reader)
        21 -> jobTitle = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("jobTitle", "jobTitle", reader)
        22 -> language = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("language", "language", reader)
        23 -> lastName = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("lastName", "lastName", reader)
        24 -> nickName = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("nickName", "nickName", reader)
        25 -> officePhone = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("officePhone", "officePhone", reader)
        26 -> officePhoneExt = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("officePhoneExt", "officePhoneExt", reader)
        27 -> phone = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("phone", "phone", reader)
        28 -> reviewer = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("reviewer", "reviewer", reader)
        29 -> role = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("role", "role", reader)
        30 -> status = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("status", "status", reader)
        31 -> timeFormatId = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("timeFormatId", "timeFormatId", reader)
        32 -> timezoneId = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("timezoneId", "timezoneId", reader)
        33 -> timezoneReference = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("timezoneReference", "timezoneReference", reader)
        34 -> updatedAt = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("updatedAt", "updatedAt", reader)
        35 -> useDeskClient = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("useDeskClient", "useDeskClient", reader)
        36 -> visitCount = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("visitCount", "visitCount", reader)
        37 -> csrfToken = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("csrfToken", "csrfToken", reader)
        // dateLastAuthenticated shares longAdapter with id and companyId, so it is read as a
        // 64-bit integer, not as a String like createdAt and updatedAt.
        38 -> dateLastAuthenticated = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("dateLastAuthenticated", "dateLastAuthenticated", reader)
        39 -> isAPIKeySession = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isAPIKeySession", "isAPIKeySession", reader)
        40 -> ticketReplyRedirect = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("ticketReplyRedirect", "ticketReplyRedirect", reader)
        41 -> version = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("version", "version", reader)
        42 -> flashMessage = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("flashMessage", "flashMessage", reader)
        // flashType at index 43 is the last entry of options. A new property needs its name added
        // to options, a branch with the matching index, a local, a constructor argument and a
        // write in toJson.
        43 -> flashType = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("flashType", "flashType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the entire value, including nested objects or arrays. Unknown keys
          // of any shape are therefore tolerated, and the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just past this object, which a caller reading
    // an enclosing object depends on.
    reader.endObject()
    // Arguments are checked in parameter order, so when several properties are absent the
    // exception names only the first, id before altEmails and so on. Util.missingProperty receives
    // the property name, the JSON name and the reader, and its exception is thrown here.
    return DeskAccountResponseData(
        id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
        altEmails = altEmails ?: throw
            com.squareup.moshi.internal.Util.missingProperty("altEmails", "altEmails", reader),
        bookMeetingLink = bookMeetingLink ?: throw
            com.squareup.moshi.internal.Util.missingProperty("bookMeetingLink", "bookMeetingLink",
            reader),
        canAddProjects = canAddProjects ?: throw
            com.squareup.moshi.internal.Util.missingProperty("canAddProjects", "canAddProjects",
            reader),
        canManagePeople = canManagePeople ?: throw
            com.squareup.moshi.internal.Util.missingProperty("canManagePeople", "canManagePeople",
            reader),
        cellPhone = cellPhone ?: throw
            com.squareup.moshi.internal.Util.missingProperty("cellPhone", "cellPhone", reader),
        cellPhoneCountry = cellPhoneCountry ?: throw
            com.squareup.moshi.internal.Util.missingProperty("cellPhoneCountry", "cellPhoneCountry",
            reader),
        cellPhonePrefix = cellPhonePrefix ?: throw
            com.squareup.moshi.internal.Util.missingProperty("cellPhonePrefix", "cellPhonePrefix",
            reader),
        companyId = companyId ?: throw
            com.squareup.moshi.internal.Util.missingProperty("companyId", "companyId", reader),
        createdAt = createdAt ?: throw
            com.squareup.moshi.internal.Util.missingProperty("createdAt", "createdAt", reader),
        dateFormatId = dateFormatId ?: throw
            com.squareup.moshi.internal.Util.missingProperty("dateFormatId", "dateFormatId",
            reader),
        editMethod = editMethod ?: throw
            com.squareup.moshi.internal.Util.missingProperty("editMethod", "editMethod", reader),
        email = email ?: throw
            com.squareup.moshi.internal.Util.missingProperty("email", "email", reader),
        firstName = firstName ?: throw
            com.squareup.moshi.internal.Util.missingProperty("firstName", "firstName", reader),
        gender = gender ?: throw
            com.squareup.moshi.internal.Util.missingProperty("gender", "gender", reader),
        avatarURL = avatarURL ?: throw
            com.squareup.moshi.internal.Util.missingProperty("avatarURL", "avatarURL", reader),
        isAdmin = isAdmin ?: throw
            com.squareup.moshi.internal.Util.missingProperty("isAdmin", "isAdmin", reader),
        isAppOwner = isAppOwner ?: throw
            com.squareup.moshi.internal.Util.missingProperty("isAppOwner", "isAppOwner", reader),
        isDeskAdmin = isDeskAdmin ?: throw
            com.squareup.moshi.internal.Util.missingProperty("isDeskAdmin", "isDeskAdmin", reader),
        isMemberOfOwnerCompany = isMemberOfOwnerCompany ?: throw
            com.squareup.moshi.internal.Util.missingProperty("isMemberOfOwnerCompany",
            "isMemberOfOwnerCompany", reader),
        isPartTime = isPartTime ?: throw
            com.squareup.moshi.internal.Util.missingProperty("isPartTime", "isPartTime", reader),
        jobTitle = jobTitle ?: throw
            com.squareup.moshi.internal.Util.missingProperty("jobTitle", "jobTitle", reader),
        language = language ?: throw
            com.squareup.moshi.internal.Util.missingProperty("language", "language", reader),
        lastName = lastName ?: throw
            com.squareup.moshi.internal.Util.missingProperty("lastName", "lastName", reader),
        nickName = nickName ?: throw
            com.squareup.moshi.internal.Util.missingProperty("nickName", "nickName", reader),
        officePhone = officePhone ?: throw
            com.squareup.moshi.internal.Util.missingProperty("officePhone", "officePhone", reader),
        officePhoneExt = officePhoneExt ?: throw
            com.squareup.moshi.internal.Util.missingProperty("officePhoneExt", "officePhoneExt",
            reader),
        phone = phone ?: throw com.squareup.moshi.internal.Util.missingProperty("phone", "phone",
            reader),
        reviewer = reviewer ?: throw
            com.squareup.moshi.internal.Util.missingProperty("reviewer", "reviewer", reader),
        role = role ?: throw com.squareup.moshi.internal.Util.missingProperty("role", "role",
            reader),
        status = status ?: throw com.squareup.moshi.internal.Util.missingProperty("status", "status",
            reader),
        timeFormatId = timeFormatId ?: throw
            com.squareup.moshi.internal.Util.missingProperty("timeFormatId", "timeFormatId",
            reader),
        timezoneId = timezoneId ?: throw
            com.squareup.moshi.internal.Util.missingProperty("timezoneId", "timezoneId", reader),
        timezoneReference = timezoneReference ?: throw
            com.squareup.moshi.internal.Util.missingProperty("timezoneReference",
            "timezoneReference", reader),
        updatedAt = updatedAt ?: throw
            com.squareup.moshi.internal.Util.missingProperty("updatedAt", "updatedAt", reader),
        useDeskClient = useDeskClient ?: throw
            com.squareup.moshi.internal.Util.missingProperty("useDeskClient", "useDeskClient",
            reader),
        visitCount = visitCount ?: throw
            com.squareup.moshi.internal.Util.missingProperty("visitCount", "visitCount", reader),
        csrfToken = csrfToken ?: throw
            com.squareup.moshi.internal.Util.missingProperty("csrfToken", "csrfToken", reader),
        dateLastAuthenticated = dateLastAuthenticated ?: throw
            com.squareup.moshi.internal.Util.missingProperty("dateLastAuthenticated",
            "dateLastAuthenticated", reader),
        isAPIKeySession = isAPIKeySession ?: throw
            com.squareup.moshi.internal.Util.missingProperty("isAPIKeySession", "isAPIKeySession",
            reader),
        ticketReplyRedirect = ticketReplyRedirect ?: throw
            com.squareup.moshi.internal.Util.missingProperty("ticketReplyRedirect",
            "ticketReplyRedirect", reader),
        version = version ?: throw
            com.squareup.moshi.internal.Util.missingProperty("version", "version", reader),
        flashMessage = flashMessage ?: throw
            com.squareup.moshi.internal.Util.missingProperty("flashMessage", "flashMessage",
            reader),
        flashType = flashType ?: throw
            com.squareup.moshi.internal.Util.missingProperty("flashType", "flashType", reader)
    )
  }

  /**
   * Writes every property unconditionally. None of the properties can be null, so no key is ever
   * left out of the output.
   */
  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: DeskAccountResponseData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call must come directly before its value. The names and their order match options,
    // so output from this method takes the index path for every key when read back by fromJson.
    writer.beginObject()
    // These literals must stay in step with the entries in options. A misspelled name here would
    // produce JSON that fromJson skips as unknown and then rejects as a missing property.
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("altEmails")
    listOfStringAdapter.toJson(writer, value.altEmails)
    writer.name("bookMeetingLink")
    stringAdapter.toJson(writer, value.bookMeetingLink)
    writer.name("canAddProjects")
    booleanAdapter.toJson(writer, value.canAddProjects)
    writer.name("canManagePeople")
    booleanAdapter.toJson(writer, value.canManagePeople)
    writer.name("cellPhone")
    stringAdapter.toJson(writer, value.cellPhone)
    writer.name("cellPhoneCountry")
    stringAdapter.toJson(writer, value.cellPhoneCountry)
    writer.name("cellPhonePrefix")
    stringAdapter.toJson(writer, value.cellPhonePrefix)
    writer.name("companyId")
    longAdapter.toJson(writer, value.companyId)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("dateFormatId")
    intAdapter.toJson(writer, value.dateFormatId)
    writer.name("editMethod")
    stringAdapter.toJson(writer, value.editMethod)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("gender")
    stringAdapter.toJson(writer, value.gender)
    writer.name("avatarURL")
    stringAdapter.toJson(writer, value.avatarURL)
    writer.name("isAdmin")
    booleanAdapter.toJson(writer, value.isAdmin)
    writer.name("isAppOwner")
    booleanAdapter.toJson(writer, value.isAppOwner)
    writer.name("isDeskAdmin")
    booleanAdapter.toJson(writer, value.isDeskAdmin)
    writer.name("isMemberOfOwnerCompany")
    booleanAdapter.toJson(writer, value.isMemberOfOwnerCompany)
    writer.name("isPartTime")
    booleanAdapter.toJson(writer, value.isPartTime)
    writer.name("jobTitle")
    stringAdapter.toJson(writer, value.jobTitle)
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("nickName")
    stringAdapter.toJson(writer, value.nickName)
    writer.name("officePhone")
    stringAdapter.toJson(writer, value.officePhone)
    writer.name("officePhoneExt")
    stringAdapter.toJson(writer, value.officePhoneExt)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("reviewer")
    booleanAdapter.toJson(writer, value.reviewer)
    writer.name("role")
    stringAdapter.toJson(writer, value.role)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("timeFormatId")
    intAdapter.toJson(writer, value.timeFormatId)
    writer.name("timezoneId")
    intAdapter.toJson(writer, value.timezoneId)
    writer.name("timezoneReference")
    stringAdapter.toJson(writer, value.timezoneReference)
    writer.name("updatedAt")
    stringAdapter.toJson(writer, value.updatedAt)
    writer.name("useDeskClient")
    booleanAdapter.toJson(writer, value.useDeskClient)
    writer.name("visitCount")
    intAdapter.toJson(writer, value.visitCount)
    writer.name("csrfToken")
    stringAdapter.toJson(writer, value.csrfToken)
    writer.name("dateLastAuthenticated")
    longAdapter.toJson(writer, value.dateLastAuthenticated)
    writer.name("isAPIKeySession")
    booleanAdapter.toJson(writer, value.isAPIKeySession)
    writer.name("ticketReplyRedirect")
    stringAdapter.toJson(writer, value.ticketReplyRedirect)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.name("flashMessage")
    stringAdapter.toJson(writer, value.flashMessage)
    writer.name("flashType")
    stringAdapter.toJson(writer, value.flashType)
    // Closes the object after all 44 pairs. Unknown keys skipped during reading are not kept, so
    // they are lost in a read-then-write round trip.
    writer.endObject()
  }

  /**
   * The capacity of 45 equals the final length: "GeneratedJsonAdapter(" is 21 characters,
   * "DeskAccountResponseData" is 23 and ")" is 1.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DeskAccountResponseData").append(')')
  }
}
