/*
 * Enumerated protection role with three registered values. fromState maps a singleton state to no
 * protection and otherwise reads the integer at index 1: 1 gives primary, 2 gives secondary and
 * anything else gives no protection. getOpposite swaps primary and secondary and leaves no
 * protection as it is.
 */
package unnamed;

public final class ProtectionRole extends AbstractEnum {
   public static final ProtectionRole NO_PROTECTION = new ProtectionRole("NO_PROTECTION", 0);
   public static final ProtectionRole PRIMARY = new ProtectionRole("PRIMARY", 1);
   public static final ProtectionRole SECONDARY = new ProtectionRole("SECONDARY", 2);

   static {
      ProtectionRole[] roles = new ProtectionRole[]{NO_PROTECTION, PRIMARY, SECONDARY};
      AbstractEnum.register(roles, ProtectionRole.class);
   }

   private ProtectionRole(String name, int ordinal) {
      super(name, ordinal);
   }

   public static ProtectionRole fromState(ObjectIdentifier2 state) {
      return state.isSingleton()?NO_PROTECTION:(state.getInt(1) == 1?PRIMARY:(state.getInt(1) == 2?SECONDARY:NO_PROTECTION));
   }

   public final ProtectionRole getOpposite() {
      return this == PRIMARY?SECONDARY:(this == SECONDARY?PRIMARY:this);
   }
}
