package com.zalvalin.data.api.network.response

/**
 * The parsed body of a successful API call (see api.BaseAdapterFactory).
 */
class TeamworkResponse<T>(val body: T)
