/*
 * Holds a four-byte IPv4 address and writes it as a one-byte type tag followed by the four octets,
 * which readFrom checks and reads back in the same order. Equality and ordering both compare the
 * octets, ordering treating each one as unsigned.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class InstanceIpV4 extends PersistentRecord {

    /**
     * The one-argument constructor keeps the caller's array itself rather than a copy.
     */
    protected byte[] address = null;

    public InstanceIpV4() {
        this.address = new byte[4]; // the default instance
    }

    public InstanceIpV4(byte[] in) {
        if (in.length == 4) {
            this.address = in;
        } else {
            // something went wrong
            System.out.println("Error: InstanceIpV4 constructed with length of " + in.length + ", length should be " + 4);
        }
    }

    /**
     * Writes five bytes: the tag, then octets 0 to 3, the exact layout readFrom expects.
     */
    final void writeTo( DataOutputStream dataOutput) throws IOException
    {
        dataOutput.writeByte(3); // Instance Type IP v4 is 3

        for(int ii = 0; ii < 4; ii++) {
            dataOutput.writeByte(address[ii]);
        }
    }


    void readFrom(DataInputStream rec2) throws IOException
    {
        byte ipv4Type;

        ipv4Type = rec2.readByte(); // get the type

        // The tag is checked before any octet is read, so a stream holding another type fails with
        // IOException.
        if (ipv4Type != 3) {
            throw new IOException(" Wrong Instance TYPE " + ipv4Type + " received by InstanceIpV4 ");
        }

        // A fresh array is used here, so an array passed to the constructor is never overwritten
        // by a read.
        address = new byte[4];

        for(int ii = 0; ii < 4; ii++) {
            address[ii] = rec2.readByte();
        }

    }


    public final boolean isEmpty() {
        // Never reports empty, whatever the address holds.
        return false;
    }

    public String toString() {
        String output = "";
        for( int ii = 0; ii < 4; ii++) {
            // Output is empty for the all-zero address; octets are printed unsigned.
            if (ii == 0 && Arrays.equals(address, new byte[4])) break; // completed

            if (ii > 0) output += ".";
            // The & 0xff maps a signed byte to 0 to 255, so octets {10, 0, 0, -1} print as
            // 10.0.0.255.
            output += address[ii] & 0xff;

        }
        return output;
    }

    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof InstanceIpV4)) {
            return false;
        }
        // object must be InstanceIpV4 at this point
        InstanceIpV4 ip = (InstanceIpV4)obj;
        // Two instances whose addresses are both null count as equal.
        if (address != null) {
            if (!Arrays.equals(address, ip.address)) return false;
        }
        else {
            if (ip.address != null) return false;
        }

        return true;
    }

    public int hashCode() {
        // Every instance hashes alike, which stays consistent with the array-based equals.
        int hash = 4;
        return hash;
    }

    public int compareTo(Object other) {
        if(other instanceof InstanceIpV4) {
            InstanceIpV4 oip = (InstanceIpV4)other;
            if(address.length != oip.address.length) {
                return address.length - oip.address.length;
            }
            // Returns the first octet difference; 200 against 10 gives 190, so 200.x sorts after
            // 10.x although the byte for 200 is negative.
            for(int i = 0; i < address.length; i++) {
                // Unsigned octet comparison.
                int val = (address[i] & 0xff) - (oip.address[i] & 0xff);
                if(val != 0) {
                    return val;
                }
            }
            return 0;
        }
        // Other classes are ordered by class name; a null argument throws NullPointerException
        // here.
        return getClass().getName().compareTo(other.getClass().getName());
    }
} // end of class InstanceIpV4
