/*
 * A single process-wide instance, built with the login activity class, is handed out by
 * getInstance. It copies that class into each authenticator service passed to inject.
 */
package di

import com.zalvalin.desk.business.launchpad.service.DeskAuthenticatorService
import com.zalvalin.desk.core.login.DeskAppLoginActivity

/**
 * Fills the services' injected fields: the account authenticator service gets the login screen it
 * starts for "add account" and for a new sign-in.
 */
class ServiceInjector(private val authenticatorActivityClass: Class<*>) {

    fun inject(service: DeskAuthenticatorService) {
        service.authenticatorActivityClass = authenticatorActivityClass
    }

    companion object {
        private val instance = ServiceInjector(DeskAppLoginActivity::class.java)

        /**
         * JvmStatic lets Java callers write ServiceInjector.getInstance() directly.
         */
        @JvmStatic
        fun getInstance(): ServiceInjector = instance
    }
}
