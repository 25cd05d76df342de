/*
 * Pairs an account with its account data so both can be returned as one value; the accessors
 * return the same instances given to the constructor.
 */
package accountdata

import com.zalvalin.launchpad.entity.account.TeamworkAccount
import com.zalvalin.launchpad.entity.account.application.desk.DeskAccountData

/**
 * The active account together with its desk data, as one result.
 */
class AccountWithData(private val account: TeamworkAccount, private val data: DeskAccountData) {
    fun account(): TeamworkAccount = account

    fun accountData(): DeskAccountData = data
}
