/*
 * Holds an IPv4 and an IPv6 address, with a null argument replaced by the ALL_ZEROS_IPV4 constant.
 * All-zero addresses count as absent when listing, presenting or checking membership in a list.
 * The static create method wraps one or two value cells in an OperationNode that derives a pair.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

public final class IpAddressPair implements Expression2 {
   private final IpAddress _ipV4;
   private final IpAddress _ipV6;

   public IpAddressPair(IpAddress ipV4, IpAddress ipV6) {
      this._ipV4 = ipV4 == null?IpAddress.ALL_ZEROS_IPV4:ipV4;
      this._ipV6 = ipV6 == null?IpAddress.ALL_ZEROS_IPV4:ipV6;
   }

   public final boolean equals(Object obj) {
      return ReflectionUtils.reflectionEquals(this, obj);
   }

   public final int hashCode() {
      return ReflectionUtils.reflectionHashCode(this);
   }

   /**
    * Returns the non-zero addresses, IPv4 first; the list is empty when both are all zeros.
    */
   public final List getAll() {
      ArrayList allIpAddresses = new ArrayList();
      if(!this._ipV4.isAllZeros()) {
         allIpAddresses.add(this._ipV4);
      }

      if(!this._ipV6.isAllZeros()) {
         allIpAddresses.add(this._ipV6);
      }

      return allIpAddresses;
   }

   /**
    * Joins both as "v4/v6" only when includeBoth is set and both are non-zero. Otherwise it
    * returns IPv4 if non-zero, else IPv6, even when IPv6 is also all zeros.
    */
   public final String getPresentation(boolean includeBoth) {
      return includeBoth && !this._ipV4.isAllZeros() && !this._ipV6.isAllZeros()?this._ipV4.asString() + "/" + this._ipV6.asString():(!this._ipV4.isAllZeros()?this._ipV4.asString():this._ipV6.asString());
   }

   /**
    * With a null IPv6 cell the node depends only on the IPv4 cell; otherwise it depends on both.
    */
   public static ValueCell create(ValueCell ipV4, ValueCell ipV6) {
      return ipV6 == null?new OperationNode(new SingleValueOperation(ipV4), ipV4):new OperationNode(new PairValueOperation(ipV4, ipV6), ipV4, ipV6);
   }

   public final boolean isZero() {
      return this._ipV4.isAllZeros() && this._ipV6.isAllZeros()?true:false;
   }

   /**
    * Compares against both stored addresses directly, so an all-zero argument can match a
    * defaulted slot.
    */
   public final boolean contains(IpAddress ipAddress) {
      return !this._ipV4.equals(ipAddress) && !this._ipV6.equals(ipAddress)?false:true;
   }

   /**
    * Skips all-zero addresses, so a pair with both addresses zero is never contained in any list.
    */
   public final boolean containedIn(List ipAddresses) {
      return !this._ipV4.isAllZeros() && ipAddresses.contains(this._ipV4)?true:(!this._ipV6.isAllZeros() && ipAddresses.contains(this._ipV6)?true:false);
   }

   public final String toString() {
      return this.getPresentation(true);
   }
}
