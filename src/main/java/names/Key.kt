/*
 * Declares Key, a marker interface with no members of its own.
 */
package names

interface Key
