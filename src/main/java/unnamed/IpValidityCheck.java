package unnamed;

/**
 * The lenient validity check of MatchRule: the address must suit the address type and be a valid
 * host address, except that the zero address (no address set) is accepted too.
 */
final class IpValidityCheck extends MatchRule {

   IpValidityCheck() {
   }

   boolean matches(Addressable target, IpAddressType type) {
      IpAddress address = target.getIpAddress();
      if (address == null || address.getOctets() == null || !type.isValidAddress(address)) {
         return false;
      }
      return address.isZeroAddress() || target.isValid();
   }
}
