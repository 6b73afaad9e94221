/*
 * Filter that inverts another filter's answer for every value.
 */
package unnamed;

public final class NotPredicate implements ObjectFilter {
   private final ObjectFilter predicate;

   /**
    * Adds the class hash to the inner filter's hash, which keeps it consistent with equals, since
    * equals compares the class and the inner filter.
    */
   public final int hashCode() {
      return super.getClass().hashCode() + this.predicate.hashCode();
   }

   public final boolean equals(Object other) {
      if(other == null) {
         return false;
      } else if(!other.getClass().equals(this.getClass())) {
         return false;
      } else {
         return this.predicate.equals(((NotPredicate)other).predicate);
      }
   }

   public NotPredicate(ObjectFilter predicate) {
      this.predicate = predicate;
   }

   /**
    * Example: when the inner filter rejects a value, this returns true.
    */
   public final boolean applies(Object value) {
      return !this.predicate.applies(value)?true:false;
   }
}
