/*
 * Holds three constants, ip, ipV6 and ipV4. ipV4 allows only 4-byte addresses and '.' separators.
 * The other two accept 4- or 16-byte addresses and both '.' and ':'. Length, wildcard address and
 * label all branch on whether the constant is ipV4 or ipV6.
 */
package unnamed;

public final class IpAddressType extends AbstractEnum {

   
   public static final IpAddressType ip = new IpAddressType("ip", 0);
   public static final IpAddressType ipV6 = new IpAddressType("ipV6", 1);
   public static final IpAddressType ipV4 = new IpAddressType("ipV4", 2);
   
   
   /**
    * Returns true for every type except ipV4, so the generic ip counts as IPv6-capable.
    */
   public final boolean supportsIpv6() {
      if (this != ipV4) {
         return true;
      }
      return false;
   }


   /**
    * The same as supportsIpv6: true for ip and ipV6.
    */
   public final boolean isIpv6() {
      return supportsIpv6();
   }

   private IpAddressType(String name, int ordinal) {
      super(name, ordinal);
   }

   /**
    * For ip and ipV6 both '.' and ':' separate address parts; for ipV4 only '.' does.
    */
   public final boolean isAddressSeparator(char c) {
      if (this.supportsIpv6()) {
         return (c == '.' || c == ':');
      }
      if (c == '.') {
         return true;
      }
      return false;
   }

   /**
    * The same as isAddressSeparator.
    */
   public final boolean isSeparator(char c) {
      return isAddressSeparator(c);
   }

   public final boolean isValidAddress(IpAddress address) {

      if (address == null || address.getOctets() == null) {
         System.out.println("IpAddress.AddressType::supported ");
      }
      // ipV4 needs exactly 4 octets; ip and ipV6 accept either 4 or 16.
      if (ipV4 == this) {
         if (address.getOctets().length == 4) {
            return true;
         }
         else
            return false;
      }
      if (address.getOctets().length == 4 || address.getOctets().length == 16) {
         return true;
      }
      return false;
   }

   public final IpAddress getWildcardAddress() {
      if (IpAddressType.ipV6 == this)
         return IpAddress.ALL_ZEROS_IPV6;

      return new IpAddress("0.0.0.0", this);
   }

   public final int getAddressLength() {
      // The generic ip type reports 16, the same as ipV6.
      if (ipV4 == this)
         return 4;
      return 16;
   }

   static {
      // The constants are registered in ordinal order 0, 1, 2.
      AbstractEnum.registerValues((new IpAddressType[] {ip, ipV6, ipV4}).clone(), IpAddressType.class);
   }

   public final String getLabel() {
      // The generic ip type shows the IPv6 label.
      if (ipV4 == this)
         return Strings.IPV4_TYPE_LABEL.format(new String[]{});
      return Strings.IPV6_TYPE_LABEL.format(new String[]{});
   }
}
