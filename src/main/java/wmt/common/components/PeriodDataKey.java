/*
 * An immutable key made of a ComponentKind and a Priority. Two keys are equal only when both
 * fields are the very same objects.
 */
package wmt.common.components;

public final class PeriodDataKey
{
   private final ComponentKind period;
   private final Priority descriptor;

   public PeriodDataKey(ComponentKind period, Priority descriptor)
   {
      this.period = period;
      this.descriptor = descriptor;
   }

   public final boolean equals(Object obj)
   {
      if (this == obj)
         return true;

      if (!(obj instanceof PeriodDataKey))
         return false;

      PeriodDataKey key = (PeriodDataKey)obj;
      return period == key.period && descriptor == key.descriptor;
   }

   public final int hashCode()
   {
      // Both fields must be non-null here, or hashing throws NullPointerException. Equal keys
      // share the same field objects and so the same sum.
      return period.hashCode() + descriptor.hashCode();
   }

   public final String toString()
   {
      return "PeriodDataDesc" + period + "." + descriptor;
   }
}
