/*
 * Moshi-mapped push payload for desk tickets; id, type, userId and installationId are required,
 * while title, body and extraInfo may be null.
 */
package com.zalvalin.desk.business.entity.push

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import java.util.Objects

import notification.Channel
import notification.PushNotification

@Keep
@JsonClass(generateAdapter = true)
data class DeskPushNotification(
  override val id: Long,
  val title: String?,
  val body: String?,
  override val type: String,
  override val userId: Long,
  override val installationId: Long,
  override val extraInfo: ExtraInfo?
) : PushNotification {

  val channel: Channel = Channel.OTHER

  /**
   * Combines id and type into one Int, so two pushes sharing an id but differing in type usually
   * get different values.
   */
  val notificationId: Int
    get() = Objects.hash(id, type)

  @Keep
  @JsonClass(generateAdapter = true)
  data class ExtraInfo(
    val ticketId: Long,
    val ticketSubject: String?,
    val ticketState: String?,
    val inboxId: Long,
  ) {
    // Relative path built from the ticket id; for example, ticketId 42 gives tickets/42.
    val link: String = "tickets/$ticketId"
  }
}
