/*
 * Empty marker interface that declares nothing for implementers to provide.
 */
package annotations

interface Annotations
