/*
 * Holds one constant array of twenty attribute resource ids, listed in ascending order with each
 * value one above the last.
 */
package app.shimmer;

/**
 * Attribute resource ids.
 */
public final class ShimmerAttributeIds {

   public static final int[] ids = {
           2130969552,
           2130969553,
           2130969554,
           2130969555,
           2130969556,
           2130969557,
           2130969558,
           2130969559,
           2130969560,
           2130969561,
           2130969562,
           2130969563,
           2130969564,
           2130969565,
           2130969566,
           2130969567,
           2130969568,
           2130969569,
           2130969570,
           2130969571
   };
}
