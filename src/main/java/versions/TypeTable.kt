/*
 * An empty interface; it serves only as a type for implementers.
 */
package versions

interface TypeTable
