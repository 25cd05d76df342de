/*
 * Enumerates products, each carrying a string key; TEAMWORK's key is "projects".
 */
package com.zalvalin.launchpad.entity

import androidx.annotation.Keep

@Keep
enum class ProductName(val value: String) {
	TEAMWORK("projects"),
	CHAT("chat"),
	DESK("desk"),
	CRM("crm"),
	SPACES("spaces"),
}
