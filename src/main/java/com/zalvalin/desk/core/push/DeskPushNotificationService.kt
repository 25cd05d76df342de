/*
 * A push notification service that takes its NotificationPresenter and PushLinkResolver from
 * DeskEnvironment and gives them to BasePushNotificationService through the two create methods.
 */
package com.zalvalin.desk.core.push

import android.annotation.SuppressLint
import environment.DeskEnvironment
import javax.inject.Inject
import notifications.NotificationPresenter
import push.PushLinkResolver
import pushservice.BasePushNotificationService

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class DeskPushNotificationService : BasePushNotificationService() {

    @Inject
    lateinit var presenter: NotificationPresenter

    @Inject
    lateinit var interactor: PushLinkResolver

    override fun createPresenter(): NotificationPresenter = presenter

    override fun createInteractor(): PushLinkResolver = interactor

    override fun onCreate() {
        // Injection runs before super.onCreate so both lateinit fields are set before the base
        // class can call the create methods.
        DeskEnvironment.getInstance().injectDeskPushNotificationService(this)
        super.onCreate()
    }

}
