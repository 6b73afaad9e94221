/*
 * Pairs a MessageLevel type with an enabled flag, a disabled reason, an allowed side selection and
 * an optional serial number. Static helpers wrap arrays of types and unwrap collections of entries
 * back to types. The disable methods and serial check return either this entry or a new disabled
 * entry with a formatted reason. Disabled entries always carry the "both" selection and a null
 * serial number.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import wmt.common.framework.MessageLevel;

public final class EnabledTypeEntry implements Expression2 {
   private final MessageLevel _type;
   final boolean _enabled;
   private final SideSelection _possibleRoles;
   private final String _reasonDisabled;
   private final String _serialNumber;

   /**
    * Creates an enabled entry for either side, with an empty reason and no serial number.
    */
   public EnabledTypeEntry(MessageLevel value) {
      this._type = value;
      this._enabled = true;
      this._reasonDisabled = "";
      this._possibleRoles = SideSelection.both;
      this._serialNumber = null;
   }

   /**
    * Creates an enabled entry that keeps the given side selection and serial number for later role
    * and serial checks.
    */
   public EnabledTypeEntry(MessageLevel value, SideSelection possibleRoleSasTypes, String serialNumber) {
      this._type = value;
      this._enabled = true;
      this._reasonDisabled = "";
      this._possibleRoles = possibleRoleSasTypes;
      this._serialNumber = serialNumber;
   }

   /**
    * Creates a disabled entry; role selection resets to both and the serial number to null.
    */
   public EnabledTypeEntry(MessageLevel value, String reasonDisabled) {
      this._type = value;
      this._enabled = false;
      this._reasonDisabled = reasonDisabled;
      this._possibleRoles = SideSelection.both;
      this._serialNumber = null;
   }

   /**
    * Equality and hashing both go through ReflectionUtils, so the two must be changed together.
    */
   public final boolean equals(Object obj) {
      return ReflectionUtils.reflectionEquals(this, obj);
   }

   public final int hashCode() {
      return ReflectionUtils.reflectionHashCode(this);
   }

   /**
    * Wraps each type in an enabled, both-sides entry, keeping array order.
    */
   public static List asList(MessageLevel[] typeArray) {
      ArrayList list = new ArrayList();
      MessageLevel[] types;
      int count = (types = typeArray).length;

      for(int i = 0; i < count; ++i) {
         MessageLevel type = types[i];
         list.add(new EnabledTypeEntry(type));
      }

      return list;
   }

   public final boolean isEnabled() {
      return this._enabled;
   }

   public final MessageLevel getType() {
      return this._type;
   }

   /**
    * Returns the types of enabled entries only, in iteration order. Every element must be an
    * EnabledTypeEntry or the cast fails. An empty input gives an empty list.
    */
   public static Collection removeDisabled(Collection typeAndEnables) {
      ArrayList setTypeValues = new ArrayList();
      Iterator iterator = typeAndEnables.iterator();

      while(true) {
         EnabledTypeEntry v;
         do {
            if(!iterator.hasNext()) {
               return setTypeValues;
            }

            v = (EnabledTypeEntry)iterator.next();
         } while(!v.isEnabled());

         setTypeValues.add(v._type);
      }
   }

   /**
    * Returns the type of every entry, enabled or not, in iteration order.
    */
   public static List strip(Collection typeAndEnables) {
      ArrayList setTypeValues = new ArrayList();
      Iterator iterator = typeAndEnables.iterator();

      while(iterator.hasNext()) {
         EnabledTypeEntry v = (EnabledTypeEntry)iterator.next();
         setTypeValues.add(v._type);
      }

      return setTypeValues;
   }

   /**
    * Renders as the type name, a colon and the flag; for example, a disabled entry prints as
    * name:false.
    */
   public final String toString() {
      return this._type.getName() + ":" + this._enabled;
   }

   public final String getReason() {
      return this._reasonDisabled;
   }

   public static ValueCell makeType(ValueCell selected) {
      return new OperationNode(new TypeSupplier(selected), selected);
   }

   public static ValueCell makeIsEnabled(ValueCell selected) {
      return new OperationNode(new EnabledValueSupplier(selected), selected);
   }

   /**
    * Returns a disabled copy only when the entry is limited to the secondary side; any other
    * selection returns this unchanged.
    */
   public final EnabledTypeEntry disableSecondary() {
      return this._possibleRoles != SideSelection.secondaryOnly?this:new EnabledTypeEntry(this._type, Strings.SECONDARY_ROLE_UNSUPPORTED.format());
   }

   /**
    * Returns a disabled copy only when the entry is limited to the primary side; any other
    * selection returns this unchanged.
    */
   public final EnabledTypeEntry disablePrimary() {
      return this._possibleRoles != SideSelection.primaryOnly?this:new EnabledTypeEntry(this._type, Strings.PRIMARY_ROLE_UNSUPPORTED.format());
   }

   /**
    * With a null argument, this is kept only if its own serial number is null. Otherwise the two
    * serial numbers are compared null-safely. On a mismatch, the reason is formatted from both
    * numbers via String.valueOf. For example, "A" against "B" yields a disabled entry whose reason
    * is built from "A" and "B"; "A" against a null entry uses "A" and "null".
    */
   public final EnabledTypeEntry serialNumbersMatch(EnabledTypeEntry entry) {
      String otherSerialNumber = entry == null ? null : entry._serialNumber;
      return entry == null?(this._serialNumber == null?this:new EnabledTypeEntry(this._type, Strings.SERIAL_NUMBER_MISMATCH.format(new String[]{String.valueOf(this._serialNumber), String.valueOf(otherSerialNumber)}))):(Checks.equalsNullSafe(this._serialNumber, entry._serialNumber)?this:new EnabledTypeEntry(this._type, Strings.SERIAL_NUMBER_MISMATCH.format(new String[]{String.valueOf(this._serialNumber), String.valueOf(otherSerialNumber)})));
   }
}
