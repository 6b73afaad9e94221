package unnamed;

/**
 * The strict validity rule of MatchRule: the address must suit the address type and be a valid
 * host address (IpAddress.isValid).
 */
final class IpValidityRule extends MatchRule {

   IpValidityRule() {
   }

   boolean matches(Addressable target, IpAddressType type) {
      IpAddress address = target.getIpAddress();
      if (address == null || address.getOctets() == null || !type.isValidAddress(address)) {
         return false;
      }
      return target.isValid();
   }
}
