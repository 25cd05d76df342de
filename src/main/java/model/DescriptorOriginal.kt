/*
 * An empty marker interface, extended by CallableOriginal, with no members.
 */
package model

interface DescriptorOriginal
