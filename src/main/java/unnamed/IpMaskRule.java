package unnamed;

/**
 * MatchRule for netmask fields: the value must suit the address type and be a contiguous mask.
 */
final class IpMaskRule extends MatchRule {

   IpMaskRule() {
   }

   boolean matches(Addressable target, IpAddressType type) {
      IpAddress address = target.getIpAddress();
      if (address == null || address.getOctets() == null || !type.isValidAddress(address)) {
         return false;
      }
      return target.isValidMask();
   }
}
