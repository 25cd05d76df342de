/*
 * Declares no members, so implementers take on no obligations beyond the type.
 */
package versions

interface NameResolver
