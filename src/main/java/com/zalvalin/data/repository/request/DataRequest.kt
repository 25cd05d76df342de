/*
 * Holds just the abstract base that RequestPlan.RequestBuilder extends; the private constructor
 * keeps it from being instantiated.
 */
package com.zalvalin.data.repository.request

/**
 * The request types as their users hold them; RequestPlan.RequestBuilder is the builder itself.
 */
class DataRequest private constructor() {
    abstract class RequestBuilder
}
