/*
 * An empty marker interface; it has no members to implement.
 */
package model

interface DeclarationContainer
