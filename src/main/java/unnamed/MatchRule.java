package unnamed;

/**
 * These are shared stateless rule instances. matches decides one check for a target and an address
 * type.
 */
public abstract class MatchRule {
   public static final MatchRule IP_VALIDITY_CHECK = new IpValidityCheck();
   public static final MatchRule IP_NOT_BLOCKED = new IpNotBlockedRule();
   public static final MatchRule IP_VALIDITY = new IpValidityRule();
   public static final MatchRule IP_MASK = new IpMaskRule();
   public static final MatchRule IP_MATCH = new IpMatchRule();
   /** The rule a field checks with until it is bound otherwise: the first one. */
   public static final MatchRule DEFAULT = IP_VALIDITY_CHECK;

   abstract boolean matches(Addressable target, IpAddressType type);
}
