/*
 * A fun interface, so a lambda can serve as the injector. Reading the lateinit component before
 * the graph sets it throws, and @Volatile makes the assignment visible to other threads.
 */
package com.zalvalin.desk.core.login

/**
 * Fills DeskAppLoginActivity's injected fields. The app's graph sets [component] when it is built.
 */
fun interface DeskAppLoginInjector {
    fun injectDeskAppLoginActivity(activity: DeskAppLoginActivity)

    companion object {
        @Volatile
        lateinit var component: DeskAppLoginInjector
    }
}
