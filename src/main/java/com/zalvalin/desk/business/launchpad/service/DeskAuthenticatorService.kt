/*
 * Exposes an account authenticator to the system: onCreate injects the activity class, then each
 * onBind call builds a TeamworkAccountAuthenticator from the application context and
 * AccountManager and returns its binder.
 */
package com.zalvalin.desk.business.launchpad.service

import android.accounts.AccountManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.auth.authenticator.TeamworkAccountAuthenticator
import di.ServiceInjector
import javax.inject.Inject

class DeskAuthenticatorService : Service() {

    @Inject lateinit var authenticatorActivityClass: Class<*>

    override fun onCreate() {
        super.onCreate()
        // Must run before onBind, which reads the lateinit activity class.
        ServiceInjector.getInstance().inject(this)
    }

    override fun onBind(intent: Intent): IBinder {
        val context = applicationContext
        val accountManager = AccountManager.get(context)
        val authenticator = TeamworkAccountAuthenticator(context, accountManager, authenticatorActivityClass)
        return authenticator.iBinder
    }
}
