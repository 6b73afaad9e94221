package portal.diagnostics.ethernet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.Decimal;
import unnamed.Expression2;
import unnamed.ReflectionUtils;

/**
 * MacAddress represents a MAC address held as an upper-case hex string
 * with a dash between the byte pairs.
 *
 */
public final class MacAddress implements Expression2{

    //max number of characters in string (12 hex digits + 5 separators), i.e. FF-FF-FF-FF-FF-FF
    public static final int MAX_HEX_STRING_SIZE = 17; 

    //bytes required to hold a mac address
    public static final int SIZE_BYTES = 6;

    public static final char DISPLAY_SEPERATOR = ':';

    private String _hexString;

    public final static Collection _validSeperators;

    //valid mac address seperators.  current these are the supported seperators
    static {
        final List list = new ArrayList();
        list.add(new Character('-'));
        list.add(new Character(' '));
        list.add(new Character(DISPLAY_SEPERATOR));
        _validSeperators = Collections.unmodifiableList(list);
    }
    /**
     *
     * @param numeric MacAddress value stored as a numeric
     */
    public MacAddress(final long numeric) {
       // Goes through toString(long), so a value wider than 48 bits gives more than 12 digits and
       // leaves _hexString null.
       this(MacAddress.toString(numeric));
    }

    /**
     *
     * @param numeric A MacAddress stored as the numeric value of its hex string
     */
    public MacAddress(final Decimal numeric) {
        this(MacAddress.toString(numeric.longValue()));
    }

    /**Returns a MacAddress in hex string form.  The hex pairs are
     * ordered from left to right, with the most significant byte first.
     * @param bytes
     * @return
     */
    public static String toString(final byte[] bytes){
        final StringBuffer buf = new StringBuffer();
        for(final byte b : bytes){
            // Prefixing "00" and keeping the last two characters pads single digits. Example: 0x0A
            // gives "0a". A negative byte is sign-extended first, and its last two characters are
            // still the right ones: -1 gives "ffffffff", of which "ff" is kept. The output is
            // lower case and has no separators.
            final String str = "00" + Integer.toHexString(b);
            buf.append(str.substring(str.length() -2));
        }
        return buf.toString();
    }

    /**Returns a MacAddress in hex string form.  The hex pairs are
     * ordered from left to right, with the most significant byte first.
     * @param n
     * @return
     */
    private static String toString(final long n){
        final StringBuffer buf = new StringBuffer("000000000000");
        final String str = Long.toHexString(n);
        // Pads on the left with zeros to 12 digits. Example: 0xABC gives "000000000abc". If str is
        // longer than 12 the padding is cut to nothing.
        buf.setLength(Math.max(0, 12 - str.length()));
        buf.append(str);
        return buf.toString();
    }

    /**
     * Returns a decimal version of this mac address.
     * @return this mac address as a Decimal
     */
    public final Decimal toNumeric() {
        // Throws if the address is invalid, because a null _hexString cannot be parsed.
        return new Decimal(new BigDecimal(String.valueOf(Long.parseLong(
                strip(this._hexString), 0x10))));
    }

    public final void setBits(final byte[] packet, final int offset) {
        final String asHex = strip(this._hexString);
        // Writes 6 bytes starting at offset and skips any that would fall past the end of packet.
        // Throws if the address is invalid.
        for (int i = 0; i < 6; i++) {
            if (i + offset < packet.length)
                packet[offset + i] = (byte) Long.parseLong(asHex.substring(i << 1,
                        (i << 1) + 2), 0x10);
        }
    }

    /** Builds a MacAddress by holding the first 48 bits contained in
     * <code>packet</code> beginning with the <code>offset</code> byte
     * index; bytes past the end of <code>packet</code> are taken as 00.
     * 
     * @param packet the array that contains the octet values
     * @param offset index position of the leftmost octet of the 48-bit
     *        Ethernet Address
     * @return a MacAddress object
     */
    public static MacAddress getMac(final byte[] packet, final int offset) {
        final StringBuffer buf = new StringBuffer();
        for (int i = 0; i < 6; i++) {
            if (i + offset < packet.length) {
                // Long.toHexString of a negative byte gives 16 'f'-led digits, and taking the last
                // two still yields the right pair.
                final String str = "00" + Long.toHexString(packet[i + offset]);
                buf.append(str.substring(str.length() - 2));
            } else {
                buf.append("00");
            }
        }

        return new MacAddress(buf.toString());
    }
    /**
     *
     * @param macAddress MacAddress in formats supported by @format
     */
    public MacAddress(final String macAddress){
        if(macAddress != null){
            final String strip = strip(macAddress);
            // Input longer than 12 hex digits, or input that is not hex, leaves _hexString null.
            // isValidMacAddress reports that case.
            if(strip.length() <= 12){
                //try and convert strip to a long
                try{
                    Long.parseLong(strip,0x10);
                    //set value
                    this._hexString = MacAddress.format(strip);
                }catch(NumberFormatException e){
                            this._hexString = null;
                }
            }
        }//end if passed in not null
    }//end constructor


    /**
     *
     * @param addr mac address string in the following format: 00-30-4e-12-32-16, 00-30-6A-0F-0F-98 i.e.
     * The string is stripped of all values, which are listed in @_validSeperators
     */
    public static String strip(final String addr){
        String retval = addr;
        try
        {
            // replaceAll takes a regex, and the separators used here ('-', ' ', ':') have no
            // special meaning in one. A null addr is caught here, and the method returns null.
            for (Character val : (Collection<Character>) MacAddress._validSeperators) {
                retval = retval.replaceAll(val.toString(), "");
            }
        }
        catch(NullPointerException e)
        {
            System.out.println("MacAddress::strip " );
        }

        return retval;
    }

    /**
     * Returns a string of @mac in the form: 00-00-00-00-00-00
     * @param addr attempts to format address as set of bytes
     */
    public static String format(final String addr){
        //add the dashes
        final StringBuffer builder = new StringBuffer();
        for(int i = 0; i < addr.length(); i++){
            //always append the char
            builder.append(Character.toUpperCase(addr.charAt(i)));
            //only every 2 chars append a dash, and make sure the total size is not calculated in the seperators
            if(((i%2) == 1) && (builder.length() < MacAddress.MAX_HEX_STRING_SIZE)){
                builder.append("-");
            }
        }
        return builder.toString();
    }

    public static String format(final String addr, final String separator) {
        //add the separators
        final StringBuffer builder = new StringBuffer();

        // Puts the separator before each pair after the first and never at the end. Example:
        // "0a1b" with ":" gives "0A:1B".
        for (int i = 0; i < Math.min(2, addr.length()); i++){
            //always append the char
            builder.append(Character.toUpperCase(addr.charAt(i)));        
        }

        for(int i = 2; i < addr.length(); i++){
            //always append the char
            //only every 2 chars append a seperator
            if ((i%2) == 0) {
                builder.append(separator);
            }
            builder.append(Character.toUpperCase(addr.charAt(i)));
        }
        return builder.toString();
    }

    public static String format(final byte[] bytes, final String separator) {
        return format(toString(bytes), separator);
    }

    public static String format1(final String addr) {
        //add the dashes
        final StringBuffer buffer = new StringBuffer();
        for(int i = 0; i < Math.min(2, addr.length()); i++){
            //always append the char
            buffer.append(Character.toUpperCase(addr.charAt(i)));
        }

        for(int i = 2; i < addr.length(); i++){
            //always append the char
            //only every 2 chars append a dash, and make sure the total size is not calculated in the seperators
            if ((i%2) == 0) {
                if (buffer.length() < MacAddress.MAX_HEX_STRING_SIZE)
                    buffer.append("-");
                else
                    buffer.append(':');
            }
            buffer.append(Character.toUpperCase(addr.charAt(i)));
        }

        return buffer.toString();      
    }
    public final String toHexString(){
        return this._hexString;
    }

    /**determines whether or not this mac address is valid
     * @return true if formatted correctley, false otherwise
     */
    public final boolean isValidMacAddress() {
        if(this._hexString != null)
        {
            return true;
        }
        else
        {
            return false;
        }
    }//end isValidMacAddress() --------------------------------------------------------------------------------------

    /** Compares another object for equality with this MacAddress
     * instance by reflection.
     */
    public final boolean equals (final Object obj)
    {
        // equals and hashCode both compare the fields by reflection, so the two must stay in step.
        return ReflectionUtils.reflectionEquals(this, obj);
    }//end equals() ----------------------------------------------------------------------------------------------


    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

}
