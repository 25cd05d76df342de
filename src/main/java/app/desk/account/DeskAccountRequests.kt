/*
 * Each create call returns a RequestPlan builder rather than a built request. onAccountSelected
 * takes the key of the newly chosen account.
 */
package app.desk.account

import com.zalvalin.data.repository.request.RequestPlan

/**
 * The desk account data requests, and the account selection that refreshes them.
 */
interface DeskAccountRequests {
    /** The active account with its desk data; the source part fetches it from the server. */
    fun createDeskUserAccountRequest(): RequestPlan.RequestBuilder

    /** Saves the active account's desk data to the account store (background). */
    fun createSaveUserSettingsRequest(): RequestPlan.RequestBuilder

    fun onAccountSelected(accountKey: String)
}
