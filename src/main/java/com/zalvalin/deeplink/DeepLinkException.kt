/*
 * Groups deep-link failure kinds as nested subclasses of one abstract exception, so callers can
 * catch the base type or tell kinds apart by class; only DispatchException carries a message and
 * cause.
 */
package com.zalvalin.deeplink

import androidx.annotation.Keep

abstract class DeepLinkException(message: String? = null, cause: Exception? = null) : Exception(message, cause) {

  @Keep
  class RouteNotFoundException : DeepLinkException()

  @Keep
  class InvalidHostException : DeepLinkException()

  @Keep
  class InvalidInstallationException : DeepLinkException()

  @Keep
  class UserAuthenticationException : DeepLinkException()

  @Keep
  class InvalidUrlException : DeepLinkException()

  @Keep
  class DispatchException(message: String, cause: Exception) : DeepLinkException(message, cause)
}
