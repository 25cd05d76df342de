/*
 * A marker interface with no members for types to implement.
 */
package proto

interface FunctionProto
