package model

/**
 * Marks what a user may do and how the app is set up for them, as stored with an account.
 */
interface Permissions
