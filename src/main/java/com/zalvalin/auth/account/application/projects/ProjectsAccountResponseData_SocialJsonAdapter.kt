/*
 * Converts the social links object between JSON and ProjectsAccountResponseData.Social. fromJson
 * reads the five keys in any order into nullable locals and skips unknown keys. It then requires
 * each of the five to have appeared with a non-null string before it builds the result. toJson
 * writes the five strings back in the fixed order twitter, website, facebook, linkedin,
 * googleplus, and one string adapter serves every field.
 */
package com.zalvalin.auth.account.application.projects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProjectsAccountResponseData_SocialJsonAdapter(
    moshi: Moshi
): JsonAdapter<ProjectsAccountResponseData.Social>() {

    /**
     * The index of each name is its branch number in fromJson. For example, "linkedin" at position
     * 3 is handled by branch 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("twitter", "website", "facebook", "linkedin", "googleplus")

    /**
     * This adapter is used for all five keys, not only twitter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "twitter")

    override fun fromJson(reader: JsonReader): ProjectsAccountResponseData.Social {
        reader.beginObject()

        var twitter: String? = null
        var website: String? = null
        var facebook: String? = null
        var linkedin: String? = null
        var googleplus: String? = null
        while (reader.hasNext()) {
            // A result of -1 means the key is not among the five and its name is still unread, so
            // both the name and the value are skipped. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Null is rejected as soon as a key's value is read, and the error names that
                    // key. For example, "website": null fails in branch 1 before any later keys
                    // are read.
                    twitter = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("twitter", "twitter", reader)
                }
                1 -> {
                    website = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("website", "website", reader)
                }
                2 -> {
                    facebook = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("facebook", "facebook", reader)
                }
                3 -> {
                    linkedin = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("linkedin", "linkedin", reader)
                }
                4 -> {
                    googleplus = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("googleplus", "googleplus", reader)
                }
            }
        }
        reader.endObject()
        // Absence is checked in this order after the object closes. When several keys are missing,
        // the error names the first absent one among twitter, website, facebook, linkedin and
        // googleplus.
        if (twitter == null) {
            throw Util.missingProperty("twitter", "twitter", reader)
        }
        if (website == null) {
            throw Util.missingProperty("website", "website", reader)
        }
        if (facebook == null) {
            throw Util.missingProperty("facebook", "facebook", reader)
        }
        if (linkedin == null) {
            throw Util.missingProperty("linkedin", "linkedin", reader)
        }
        if (googleplus == null) {
            throw Util.missingProperty("googleplus", "googleplus", reader)
        }
        return ProjectsAccountResponseData.Social(
            twitter = twitter,
            website = website,
            facebook = facebook,
            linkedin = linkedin,
            googleplus = googleplus)
    }

    override fun toJson(writer: JsonWriter, value_: ProjectsAccountResponseData.Social?) {
        // Null input is refused here, so callers that need null written must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("twitter")
        stringAdapter.toJson(writer, value_.twitter)
        writer.name("website")
        stringAdapter.toJson(writer, value_.website)
        writer.name("facebook")
        stringAdapter.toJson(writer, value_.facebook)
        writer.name("linkedin")
        stringAdapter.toJson(writer, value_.linkedin)
        writer.name("googleplus")
        stringAdapter.toJson(writer, value_.googleplus)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 56 is 21 for "GeneratedJsonAdapter(", plus 34 for the class name, plus 1
        // for ")".
        return StringBuilder(56).append("GeneratedJsonAdapter(").append("ProjectsAccountResponseData.Social")
            .append(')').toString()
    }
}
