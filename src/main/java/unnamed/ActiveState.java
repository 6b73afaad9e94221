/*
 * Two-valued state decoded from a bit field, by matching the masked bits against each constant's
 * code.
 */
package unnamed;

public final class ActiveState extends NamedValue {
   public static final ActiveState ACTIVE = new ActiveState("ACTIVE", 0);
   public static final ActiveState INACTIVE = new ActiveState("INACTIVE", 0x10000);

   private ActiveState(String name, int code) {
      super(name, code);
   }

   public static ActiveState fromBits(int bits) {
      // the state is held in bits 16 to 19
      if((bits &= 983040) == ACTIVE.getCode()) {
         return ACTIVE;
      } else {
         return bits == INACTIVE.getCode()?INACTIVE:null;
      }
   }
}
