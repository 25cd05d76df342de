/*
 * Carries two constructor values and reads the app graph on demand.
 */
package di

import android.app.Application
import app.component.AppComponent
import login.LoginNavigation

/**
 * The objects the screens and services are built from: the application, where a logged-out user is
 * sent, and the app graph published at start.
 */
class BusinessComponent(val application: Application, val loginNavigation: LoginNavigation) : Interactor {

    /**
     * This is not cached: each read casts the singleton, which throws until an AppComponent has
     * been published.
     */
    val appComponent: AppComponent
        get() = AppComponent.DEFAULT.getSingleton() as AppComponent
}
