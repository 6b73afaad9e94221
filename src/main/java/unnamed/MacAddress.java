/*
 * Holds raw address bytes, formats them as text and compares instances by byte contents.
 */
package unnamed;

import java.util.Arrays;

public final class MacAddress {

    private final byte[] bytes;

    public MacAddress(byte[] bytes) {
        this.bytes = bytes;
    }

    public final String toMacString() {
        // Exactly 8 bytes are required; any other length gives the invalid-address text.
        if (bytes.length != 8) {
            return Strings.invalidAddressText.format(new String[0]);
        } else {
            MacAddress thisModem = this;
            Byte msdAddress = new Byte(thisModem.bytes[0]);
            Byte lsdAddress = new Byte(thisModem.bytes[1]);
            // The first two bytes form an unsigned 16-bit number printed in decimal: 0x01 and 0x02
            // give 258.
            long msd = msdAddress.byteValue() & 0xff;
            long lsd = lsdAddress.byteValue() & 0xff;
            msd <<= 8;
            msd += lsd;
            String convertedMac = String.valueOf(msd) + "-";
            for (int i = 0; i < 6; i++) {
                String colon = "";
                if (i != 5) {
                    colon = ":";
                }
                // The last six bytes become two-digit hex octets joined by colons, so 0x0A gives
                // "a", padded to "0a", and prints as 0A after upper-casing.
                Byte octet = new Byte(thisModem.bytes[i + 2]);
                int intValue = octet.intValue() & 0xff;
                String intString = Integer.toHexString(intValue);
                if (intString.length() == 1) {
                    intString = 0 + intString;
                }
                convertedMac += intString + colon;
            }
            return convertedMac.toUpperCase();
        }
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || (getClass() != other.getClass())) {
            return false;
        } else {
            MacAddress otherId = (MacAddress) other;
            return Arrays.equals(bytes, otherId.bytes);
        }
    }
    @Override
    public int hashCode() {
        return 0;
    }
}
