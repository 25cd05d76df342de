/*
 * Company record whose equality and hash use the id alone, so instances with the same id but
 * different fields count as equal; getAccessLevel returns "none" when no access level was given.
 */
package com.zalvalin.data.api.model

import androidx.annotation.Keep
import java.util.Objects

@Keep
open class Company(val id: Long, val name: String, val updatedAt: String?, val status: String, private val accessLevel: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        return id == (other as Company).id
    }

    override fun hashCode(): Int = Objects.hash(id)

    fun getAccessLevel(): String = if (accessLevel == null) "none" else accessLevel
    companion object {
        const val NO_COMPANY_ID = -1L
    }
}
