/*
 * Exception whose message quotes the canceled request id, formatted with a fixed US locale.
 */
package com.zalvalin.data.repository.request.exception

import androidx.annotation.Keep

import java.util.Locale

@Keep
class RequestCancellationException(requestId: String) :
  Exception(String.format(Locale.US, "Request '%s' has been canceled", requestId))
