/*
 * Marker interface with no members; Single and Many pair Key values with their data.
 */
package keys

interface Key
