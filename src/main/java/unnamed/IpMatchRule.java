package unnamed;

/**
 * MatchRule that only checks that the address matches the address type (four bytes for ipV4,
 * four or sixteen for the others), whatever its value.
 */
final class IpMatchRule extends MatchRule {

   IpMatchRule() {
   }

   boolean matches(Addressable target, IpAddressType type) {
      IpAddress address = target.getIpAddress();
      if (address == null || address.getOctets() == null) {
         return false;
      }
      return type.isValidAddress(address);
   }
}
