/*
 * Maps the seven boolean permission flags of ProjectsAccountResponseData.Permissions to and from a
 * JSON object with Moshi. A single boolean adapter, fetched once in the constructor, handles every
 * flag in both directions. Reading accepts keys in any order and ignores unknown ones, but every
 * flag is required. A JSON null throws as soon as it is read, and an absent key throws once the
 * object is closed.
 */
package com.zalvalin.auth.account.application.projects

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProjectsAccountResponseData_PermissionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProjectsAccountResponseData.Permissions>() {
  /**
   * Positions here are the indexes selectName returns, so they must match the when branches below.
   * For example, "viewAllTimeLogs" is the seventh entry and maps to branch 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("canAddProjects",
      "canManagePortfolio", "canAccessTemplates", "canManagePeople", "canAccessPortfolio",
      "canAccessCalendar", "viewAllTimeLogs")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "canAddProjects")

  /**
   * Duplicate keys overwrite one another, so the last value wins. Example: {"canAddProjects":
   * true, "canAddProjects": false, ...} yields false.
   */
  override fun fromJson(reader: JsonReader): ProjectsAccountResponseData.Permissions {
    // All holders start as null so that the checks after the loop can detect flags that never
    // appeared.
    var canAddProjects: Boolean? = null
    var canManagePortfolio: Boolean? = null
    var canAccessTemplates: Boolean? = null
    var canManagePeople: Boolean? = null
    var canAccessPortfolio: Boolean? = null
    var canAccessCalendar: Boolean? = null
    var viewAllTimeLogs: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a flag fails here rather than defaulting to false.
        0 -> canAddProjects = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("canAddProjects", "canAddProjects", reader)
        1 -> canManagePortfolio = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("canManagePortfolio", "canManagePortfolio", reader)
        2 -> canAccessTemplates = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("canAccessTemplates", "canAccessTemplates", reader)
        3 -> canManagePeople = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("canManagePeople", "canManagePeople", reader)
        4 -> canAccessPortfolio = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("canAccessPortfolio", "canAccessPortfolio", reader)
        5 -> canAccessCalendar = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("canAccessCalendar", "canAccessCalendar", reader)
        6 -> viewAllTimeLogs = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("viewAllTimeLogs", "viewAllTimeLogs", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the value of an unknown key, however deeply nested. The skipName above is
          // needed because selectName returned -1 without consuming the name.
          reader.skipValue()
        }
      }
    }
    // The object is closed before the required checks, so a missing-flag error comes only after
    // all keys have been read.
    reader.endObject()
    // A flag that never appeared is still null and raises Util.missingProperty. The arguments are
    // checked in order, so an empty object {} fails on canAddProjects first.
    return ProjectsAccountResponseData.Permissions(
        canAddProjects = canAddProjects ?:
            throw Util.missingProperty("canAddProjects", "canAddProjects", reader),
        canManagePortfolio = canManagePortfolio ?:
            throw Util.missingProperty("canManagePortfolio", "canManagePortfolio", reader),
        canAccessTemplates = canAccessTemplates ?:
            throw Util.missingProperty("canAccessTemplates", "canAccessTemplates", reader),
        canManagePeople = canManagePeople ?:
            throw Util.missingProperty("canManagePeople", "canManagePeople", reader),
        canAccessPortfolio = canAccessPortfolio ?:
            throw Util.missingProperty("canAccessPortfolio", "canAccessPortfolio", reader),
        canAccessCalendar = canAccessCalendar ?:
            throw Util.missingProperty("canAccessCalendar", "canAccessCalendar", reader),
        viewAllTimeLogs = viewAllTimeLogs ?:
            throw Util.missingProperty("viewAllTimeLogs", "viewAllTimeLogs", reader)
    )
  }

  /**
   * Writes all seven flags, each a non-null Boolean, in the order below. Only a null Permissions
   * value itself is refused.
   */
  override fun toJson(writer: JsonWriter, value: ProjectsAccountResponseData.Permissions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call must be followed by exactly one value write, so flags are added or removed in
    // name-and-value pairs.
    writer.beginObject()
    writer.name("canAddProjects")
    booleanAdapter.toJson(writer, value.canAddProjects)
    writer.name("canManagePortfolio")
    booleanAdapter.toJson(writer, value.canManagePortfolio)
    writer.name("canAccessTemplates")
    booleanAdapter.toJson(writer, value.canAccessTemplates)
    writer.name("canManagePeople")
    booleanAdapter.toJson(writer, value.canManagePeople)
    writer.name("canAccessPortfolio")
    booleanAdapter.toJson(writer, value.canAccessPortfolio)
    writer.name("canAccessCalendar")
    booleanAdapter.toJson(writer, value.canAccessCalendar)
    writer.name("viewAllTimeLogs")
    booleanAdapter.toJson(writer, value.viewAllTimeLogs)
    writer.endObject()
  }

  /**
   * The capacity of 61 equals the length of the built text: 21 for "GeneratedJsonAdapter(", 39 for
   * "ProjectsAccountResponseData.Permissions" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("ProjectsAccountResponseData.Permissions").append(')') }
}
