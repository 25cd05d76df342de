/*
 * A read-only contract for a push notification's fields; extraInfo is untyped and may be null.
 */
package notification

/**
 * A push notification as the app receives it: whose it is (installation and user) and what it
 * tells of.
 */
interface PushNotification {
    val id: Long
    val type: String
    val userId: Long
    val installationId: Long
    val extraInfo: Any?
}
