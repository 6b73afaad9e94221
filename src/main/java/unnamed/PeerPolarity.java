/*
 * Enumeration-like type with the constants NONE, FIRST and SECOND, ordinals 0 to 2, registered
 * with an EnumRegistry together with a factory.
 */
package unnamed;

public final class PeerPolarity extends EnumBase {
   /**
    * NONE has the fixed name "None", while FIRST and SECOND take theirs from localized strings.
    */
   public static final PeerPolarity NONE = new PeerPolarity("None", 0, (byte)0);
   /** The polarity assumed while none is read: NONE. */
   public static final PeerPolarity DEFAULT = NONE;
   public static final PeerPolarity FIRST = new PeerPolarity(Strings.peerPolarityFirst.format(new String[0]), 1, (byte)0);
   public static final PeerPolarity SECOND = new PeerPolarity(Strings.peerPolaritySecond.format(new String[0]), 2, (byte)0);
   public static final EnumRegistry descriptor;

   static {
      // The static block comes after the constants in textual order, so the registry is created
      // once all of them exist.
      descriptor = new EnumRegistry("PeerPolarity", PeerPolarity.class, new PeerPolarityFactory());
   }

   private PeerPolarity(String name, int ordinal, byte marker) {
      super(name, ordinal);
   }

   PeerPolarity(String name, int ordinal) {
      this(name, ordinal, (byte)0);
   }
}
