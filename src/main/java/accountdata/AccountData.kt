package accountdata

/**
 * Marks the per-product data stored with an account.
 */
interface AccountData
