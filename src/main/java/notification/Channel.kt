/*
 * An enum of notification channels; only OTHER is defined, with the id "other".
 */
package notification

import resources.R

/**
 * The notification channels the app posts on, each with its id and the string resource of its
 * name.
 */
enum class Channel(val id: String, val nameRes: Int) {
    OTHER("other", R.string.notification_channel_other)
}
