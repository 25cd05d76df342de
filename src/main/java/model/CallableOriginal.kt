/*
 * Marker interface with no members that extends DescriptorOriginal.
 */
package model

interface CallableOriginal : DescriptorOriginal
