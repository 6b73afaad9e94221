package unnamed;

/**
 * MatchRule that refuses the blocked addresses: loopback, multicast and the reserved range above
 * it, and the broadcast address. The zero address counts as blocked too.
 */
final class IpNotBlockedRule extends MatchRule {

   IpNotBlockedRule() {
   }

   boolean matches(Addressable target, IpAddressType type) {
      IpAddress address = target.getIpAddress();
      if (address == null || address.getOctets() == null || !type.isValidAddress(address)) {
         return false;
      }
      if (address.isAllZeros()) {
         return false;
      }
      int[] octets = address.getOctets();
      if (octets.length == 4) {
         // 127.x.x.x is loopback, 224.0.0.0 and above multicast, reserved or broadcast
         return octets[0] != 127 && octets[0] < 224;
      }
      // IPv6: ff00::/8 is multicast, ::1 loopback
      if (octets[0] == 0xff) {
         return false;
      }
      for (int i = 0; i < octets.length - 1; i++) {
         if (octets[i] != 0) {
            return true;
         }
      }
      return octets[octets.length - 1] != 1;
   }
}
