/*
 * Holds a single static final int named as a resource id; being a compile-time constant, it is
 * inlined where used.
 */
package resources;

public abstract class ResourceIds {
   public static final int resourceId = 2131165316;
}
