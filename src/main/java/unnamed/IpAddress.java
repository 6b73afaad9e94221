package unnamed;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import portal.publishers.ValueCell;
import portal.publishers.PublisherWrapper;
import portal.publishers.OperationNode;

/**
 * This class represents an IP address. Includes some helper methods for
 * converting IP addresses to other types (String, byte[], int[]) and some
 * utility methods for dealing with netmasks.
 */
public final class IpAddress implements Addressable, Comparable {
    /**
     * Loopback address, same as for example "127.0.0.1".
     */
    public static final IpAddress LOOPBACK = new IpAddress("127.0.0.1",
                                                           false,
                                                           IpAddressType
                                                           .ipV4);

    /**
     * The address "0.0.0.0".
     */
    public static final IpAddress ALL_ZEROS_IPV4 = new IpAddress("0.0.0.0",
                                                                 false,
                                                                 IpAddressType
                                                                 .ipV4);

    /**
     * The address "255.255.255.255".
     */
    public static final IpAddress BROADCAST_IPV4 = new IpAddress("255.255.255.255",
                                                                 false,
                                                                 IpAddressType
                                                                 .ipV4);

    /**
     * If an address is parsed from a prefix like /24 or /8, this flag is true.
     */
    private boolean fromPrefix = false;

    /**
     * Netmask octet values, indexed by the number of set mask bits.
     */
    private static final int[] MASK_OCTETS = { 0x00,
                                               0x80,
                                               0xc0,
                                               0xe0,
                                               0xf0, 
                                               0xf8, 
                                               0xfc, 
                                               0xfe, 
                                               0xff };

    public static final IpAddress ALL_ZEROS_IPV6 = new IpAddress(new int[] { 0, 0,
                                                                             0, 0,
                                                                             0, 0,
                                                                             0, 0,
                                                                             0, 0,
                                                                             0, 0,
                                                                             0, 0,
                                                                             0, 0 },
                                                                 IpAddressType
                                                                 .ipV6);

    static {
        // Builds the all-zero address of the generic type; the instance is not kept.
        new IpAddress(new int[] { 0, 0, 0, 0,
                                  0, 0, 0, 0,
                                  0, 0, 0, 0,
                                  0, 0, 0, 0 },
                      IpAddressType.ip);
    }

    private final IpAddressType version;
    private int[] octets;

    public IpAddress(String addr, IpAddressType version) {
        // The address is resolved as a host name only when it does not parse as a literal of the
        // given version.
        this(addr, !isParsable(addr, version), version);
    }

    public IpAddress(InetAddress addr) {
        this(addr.getHostAddress(), IpAddressType.ip);
    }

    /**
     * Constructor for this class. Creates an IP address based on string. The
     * string is either four dot separated decimals, or colon separated
     * hexadecimal groups, depending on ipv4 or ipv6. IPv6 can have all zeros
     * or one sequence of zeros replaced with :: (double colon).
     *
     * @param addr a <code>String</code> representing an IP address or a host name
     * @param resolve true if addr is a host name that must be resolved
     * @param version is either an ipv4 or ipv6 version.
     */
    public IpAddress(String addr, boolean resolve, IpAddressType version) {
        // The version must be set before setOctets, which reads it to decide whether 16 octets are
        // accepted.
        this.version = version;
        if (resolve)
            try {
                // The resolver may return 4 or 16 bytes regardless of the requested version;
                // setOctets still rejects 16 bytes when the version does not support IPv6.
                setOctets(toUnsigned(InetAddress.getByName(addr)
                                     .getAddress()));
            } catch (UnknownHostException e) {
                throw new IllegalArgumentException("Can not determine IP address for host "
                                                   + addr);
            }
        else
            setOctets(parseIpv4(addr, version));
    }

    /**
     * Constructor for this class. Creates an IP address based on byte[].
     * The array has to be either 4 values long, or 16 values long, and
     * signedness of bytes will be ignored.
     *
     * @param addr the bytes of the IP address
     * @param version the address version
     */
    public IpAddress(byte[] addr, IpAddressType version) {
        this(toUnsigned(addr), version);
    }

    /**
     * Constructor for this class. Creates an IP address based on int[].
     * The array has to be either 4 values long, or 16 values long, and
     * every value has to be in range [0,255].
     *
     * @param addr the four/16 octets of the IP address
     * @param version the address version
     */
    public IpAddress(int[] addr, IpAddressType version) {
        this.version = version;
        setOctets(addr);
    }

    /**
     * Used for masks and derived addresses so the fromPrefix flag is carried along; the public
     * int[] constructor always leaves it false.
     */
    private IpAddress(int[] addr, boolean fromPrefix, IpAddressType version) {
        this.version = version;
        setOctets(addr);
        this.fromPrefix = fromPrefix;
    }

    /**
     * Accepts 4 octets for every version and 16 only when the version supports IPv6; any other
     * length, or a value outside [0,255], throws IllegalArgumentException.
     */
    private void setOctets(int[] addr) {
        if (addr == null) {
            throw new NullPointerException();
        }
        // Assigned before the length and range checks, so octets holds a zero array of the given
        // length if an exception is thrown.
        octets = new int[addr.length];
        if ((addr.length == 4) || version.supportsIpv6()
            && (addr.length == 16)) {
            if (allOctetsValid(addr)) {
                // The input is copied, so later changes to the caller's array do not affect this
                // address.
                octets = new int[addr.length];
                for (int i = 0; i < addr.length; i++) {
                    octets[i] = addr[i];
                }
            } else {
                throw new IllegalArgumentException("Not all octets are valid! An octet x must satisfy "
                                                   + "0 <= x <= 255.");
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    public static IpAddress parse(String addr, IpAddressType version) {
        return create(parseIpv4(addr, version), version);
    }

    public static IpAddress fromBytes(byte[] addr, IpAddressType version) {
        return create(toUnsigned(addr), version);
    }

    /**
     * All-zero and all-ones IPv4 input of version ipV4 returns the shared constants instead of a
     * new instance; other versions always get a new object.
     */
    private static IpAddress create(int[] addr, IpAddressType version) {
        IpAddress ip;
        if (Arrays.equals(new int[] { 0, 0, 0, 0 }, addr)
            && (IpAddressType.ipV4 == version)) {
            ip = IpAddress.ALL_ZEROS_IPV4;
        } else if (Arrays.equals(new int[] { 255, 255, 255, 255 }, addr)
                   && (IpAddressType.ipV4 == version)) {
            ip = IpAddress.BROADCAST_IPV4;
        } else {
            ip = new IpAddress(addr, version);
        }
        return ip;
    }

    /**
     * Returns the string version of this IP address. Exactly same as
     * toString()
     * @return a <code>String</code>
     */
    public String asString() {
        return toString();
    }

    /**
     * The address as the host part of a URL: IPv6 addresses go in square brackets.
     */
    public String toHostString() {
        return isIpv6() ? "[" + toString() + "]" : toString();
    }

    /**
     * The same as toHostString, under the name the export uses.
     */
    public String getHostName() {
        return toHostString();
    }

    public InetAddress toInetAddress() {
        try {
            // getBytes always yields 4 or 16 bytes, which InetAddress.getByAddress accepts, so the
            // null return is not expected in practice.
            return InetAddress.getByAddress(getBytes());
        } catch (UnknownHostException e) {
            return null;
        }
    }

    /**
     * Any exception from parsing, including a NullPointerException for a null string, counts as
     * not parsable.
     */
    public static boolean isParsable(String addr, IpAddressType version) {
        boolean canParse = true;
        try {
            IpAddress.parse(addr, version);
        } catch (Exception ex) {
            canParse = false;
        }
        return canParse;
    }

    /**
     * Returns the string value of this IP address. Values are divided by a
     * dot (for example "127.0.0.1").
     *
     * @return a string value of this IP address
     */
    public String toString() {
        // The IPv6 branch groups the 16 octets into eight 16-bit groups and writes the longest
        // zero run as "::".
        if (isIpv6()) {
            // Find longest sequense of zeros
            IpAddress address = this;
            // r is the octet index where the longest all-zero group run starts, or -1 if there is
            // none; r2 is the start of the current run.
            int r = -1;
            int r2 = 0;
            int current = 0;
            int max = 0;
            for (int i = 0; i < address.octets.length - 1; i += 2) {
                if ((address.octets[i] == 0)
                    && (address.octets[i + 1] == 0)
                    ) {
                    if (current == 0)
                        r2 = i;
                    current++;
                } else {
                    // A strictly greater run is needed to replace the stored one, so with equal
                    // lengths the first run is kept.
                    if (current > max) {
                        max = current;
                        r = r2;
                    }
                    current = 0;
                    r2 = i;
                }
            }
            // A run that reaches the end of the address is only checked here, after the loop.
            if (current > max)
                r = r2;
            StringBuffer buf = new StringBuffer();
            // When the longest run starts at index 0 the output begins with "::".
            boolean prevZeros = (r == 0);
            // Generate string
            for (int i = 0; i + 1 < address.octets.length; i += 2) {
                if ((address.octets[i] == 0)
                    && (address.octets[i + 1] == 0)
                    ) {
                    // Zero groups after the compressed run are skipped until the first nonzero
                    // group, which emits the "::".
                    if (prevZeros) {
                        continue;
                    }
                    if (i == r) {
                        prevZeros = true;
                        continue;
                    }
                }
                if (prevZeros) {
                    buf.append("::");
                } else if (i != 0) {
                    buf.append(":");
                }
                prevZeros = false;
                boolean trailZero = false;
                if (address.octets[i] != 0) {
                    buf.append(Integer.toHexString(address.octets[i]));
                    trailZero = true;
                }
                // The low octet is padded to two hex digits only if the high octet was printed,
                // e.g. 0x12,0x05 gives "1205" and 0x00,0x05 gives "5".
                if (trailZero && (address.octets[i + 1] < 16)) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(address.octets[i + 1]));
            }
            // Covers a compressed run reaching the end, e.g. "fe80::".
            if (prevZeros)
                buf.append("::");
            return buf.toString();

        } else {
            return octets[0] + "."
                + octets[1] + "."
                + octets[2] + "."
                + octets[3];
        }
    }

    public boolean isIpv6() {
        return octets.length == 16;
    }

    /**
     * Returns integer array containing IP octet values. Values are in
     * range [0,255].
     *
     * @return a integer array containing IP octet values
     */
    public int[] getOctets() {
        // Returns a copy, so callers cannot change this address through the array.
        int[] dst = new int[octets.length];
        int[] src = octets;
        System
            .arraycopy(src, 0, dst, 0, src.length < dst.length
                                       ? src.length : dst.length);
        return dst;
    }

    /**
     * Returns byte array containing IP octet values. Values are the same
     * as returned by getOctets(), except that the byte has a value range
     * of [-128,127].
     *
     * @return a byte array containing IP octet values
     */
    public byte[] getBytes() {
        int[] arr = getOctets();
        byte[] buf = new byte[arr.length];
        for (int i = 0; i < arr.length; i++)
            buf[i] = (byte) arr[i];
        return buf;
    }

    /**
     * Returns true if this IP address is valid. IPv4 addresses 127.x.x.x,
     * 224.0.0.0 and above, 192.168.255.x and 0.x.x.x other than 0.0.0.0
     * are not valid. IPv4-mapped IPv6 addresses are not valid either.
     *
     * @return true if this IP address is valid, false otherwise
     */
    public boolean isValid() {
        // Both isRoutable and the 192.168.255.x test treat any IPv6 address as accepted unless it
        // is IPv4-mapped; the octet range checks never fail because setOctets already enforces
        // [0,255].
        return isRoutable(true) && (isIpv6() ? !isIpv4Mapped()
                                             : octets[0] != 192
                                               || octets[1] != 168
                                               || octets[2] != 255
                                               || octets[3] < 0 
                                               || octets[3] > 255);
    }

    /**
     * True if this is an IPv4-mapped IPv6 address (::ffff:a.b.c.d).
     */
    private boolean isIpv4Mapped() {
        if (octets.length != 16) {
            return false;
        }
        // The first 10 octets must be zero and octets 10 and 11 must be 255; the last four hold
        // the IPv4 address.
        for (int i = 0; i < octets.length - 6; i++) {
            if (octets[i] != 0) {
                return false;
            }
        }
        for (int i = octets.length - 6; i < octets.length - 4; i++) {
            if ((octets[i] & 0xff) != 255) {
                return false;
            }
        }
        return true;
    }

    /**
     * This address is treated as a netmask: true when every set bit of addr falls inside it. The
     * zero address is only contained if this mask has all zeros after its first octet.
     */
    public boolean contains(IpAddress addr) {
        if ((addr.equals(getZeroAddress())
                ? isZeroHostPart(true)
                : true)
            && isNetmask()) {
            IpAddress mask = matchLength(addr);
            // No bit of addr may lie outside this mask
            for (int i = 0; i < mask.octets.length; i++) {
                // mask.octets[i] ^ 0xff is the inverted mask octet, so any bit set there in addr
                // lies outside the mask.
                if (((mask.octets[i] ^ 0xff) & addr.octets[i]) != 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public boolean isValidMask() {
        return isNetmask();
    }
    
    private boolean isNetmask() {
        return isNetmask(getOctets());
    }

    private boolean isNetmask(int[] maskOctets) {
        int i;
        boolean valid = true;
        for (i = 0; i < maskOctets.length && maskOctets[i] == 255; i++)
            ;

        int octetIndex = i;
        // The argument is replaced by this address's octets, so the checks after the leading 255
        // run always look at this address.
        maskOctets = getOctets();
        if (octetIndex < octets.length) {
            valid = false;

            int val = maskOctets[octetIndex];
            for (int k = 0; !valid && k < MASK_OCTETS.length; k++) {
                valid = (val == MASK_OCTETS[k]);
            }

            while (valid && octetIndex + 1 < maskOctets.length) {
                octetIndex++;
                valid = (maskOctets[octetIndex] == 0);
            }
        }
        return valid;
    }

    public boolean isWithinRange(IpAddress startIp, IpAddress endIp,
                                 IpAddress mask) {

        IpAddress extAddress = this;
        boolean withinRange = true;

        // An address with first octet 0 and all other octets 0 is accepted only when the mask is
        // not the zero address.
        if ((extAddress.octets[0] == 0) && extAddress.isZeroHostPart(true)) {
            return !mask.equals(extAddress.getZeroAddress());
        }
        if (extAddress.isRoutable(true)) {
            IpAddress fs = intersect(startIp, endIp);
            IpAddress fe = intersect(extAddress, endIp);
            if (fs.equals(fe)) {
                withinRange = extAddress.equals(intersect(startIp, endIp));
                if (!withinRange) {
                    IpAddress range = endIp.matchLength(startIp);
                    // Intersection of two hosts of same range =
                    // the other hosts address having the prefix of this range:
                    IpAddress start = intersect(startIp, range);
                    int[] endIpOctets = new int[start.octets.length];
                    for (int i = 0; i < range.octets.length; i++) {
                        // Inverse range (it is a netmask)
                        int fixBits = ~(range.octets[i]) & 255;
                        // Add existing bits...
                        endIpOctets[i] = start.octets[i] ^ fixBits;
                    }
                    // Check if end = this....:
                    IpAddress ne = new IpAddress(endIpOctets,
                                                          extAddress
                                                          .getVersion());
                    withinRange = extAddress.equals(ne);
                }
                if (!withinRange) {
                    return true;
                }
            }
        }
        return false;
    }

    private static IpAddress intersect(IpAddress addr1, IpAddress addr2) {
        // Make arrays from bits and multiply them together:
        IpAddress dest = addr2.matchLength(addr1);
        int[] buf = new int[dest.octets.length];

        for (int i = 0; i < buf.length; i++) {
            buf[i] = addr1.octets[i] & dest.octets[i];
        }
        return new IpAddress(buf, addr2.version);
    }

    /**
     * Returns this address resized to addr1's length by prefixing 255 octets; e.g. a 4-octet mask
     * matched to a 16-octet address gets twelve leading 255s. Assumes this address is not longer
     * than addr1.
     */
    private IpAddress matchLength(IpAddress addr1) {
        if (addr1.octets.length != octets.length) {
            int[] buf = new int[addr1.octets.length];
            // Create source:
            int i = 0;
            for (i = 0; i < buf.length - octets.length; i++) {
                buf[i] = 255;
            }
            for (int e1 = 0; i < buf.length; i++) {
                buf[i] = octets[e1++];
            }
            // fromPrefix is kept so a mask derived from a prefix stays marked as one.
            return new IpAddress(buf, fromPrefix, version);
        } else {
            return this;
        }
    }

    private boolean isRoutable(boolean ipv4) {
        boolean isLocal;
        if ((octets.length != 4)) {
            isLocal = true;
        } else {
            if ((octets[0] == 127) || ((octets[0] > 223) && octets[0] < 256)) {
                isLocal = false;
            } else {
                isLocal = true;
                if (this.octets[0] == 0) {
                    isLocal = this.isZeroHostPart(true);
                }
            }
        }
        return isLocal;
    }

    private boolean isZeroHostPart(boolean ipv4) {
        if (ipv4) {
            for (int i = 1; i < octets.length; i++) {
                if (octets[i] != 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Shorter addresses sort first, so every IPv4 address sorts before every IPv6 address;
     * otherwise octets compare in order as unsigned values.
     */
    public int compareTo(Object obj) {
         if (!(obj instanceof IpAddress)) {
            return 1;
        }

        IpAddress anotherParticle = (IpAddress) obj;
        int comp = octets.length - anotherParticle.octets.length;
        int i = 0;
        while (i < octets.length && i < anotherParticle.octets.length
               && (comp == 0)) {
            comp = octets[i] - anotherParticle.octets[i];
            i++;
        }
        return comp;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IpAddress)) {
            return false;
        }

        IpAddress anotherParticle = (IpAddress) obj;
        // Only the octets are compared; version and fromPrefix are ignored, matching hashCode.
        return Arrays.equals(octets, anotherParticle.octets);
    }

    public int hashCode() {
        return ArrayUtils.hashIntArray(octets);
    }

    /**
     * Returns 16 octets. Accepts at most one "::" and an embedded dotted IPv4 tail; groups longer
     * than 4 hex digits, bad numbers or too many octets throw IllegalArgumentException.
     */
    private static int[] parseIpv6(String dotString) {

        if (dotString == null) {
            throw new NullPointerException("Dot string cannot be null!");
        }

        int[] addr = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                 0, 0, 0, 0 };

        if ("::".equals(dotString)) {
            return addr;
        }
        int start = 0;
        int ei;
        int a;
        int i = 0;
        int bottomSkip = -1;
        try {
            int count = 0;
            do {
                int c = dotString.indexOf(':', start);
                int c2 = dotString.indexOf('.', start);

                // A '.' before the next ':' means a dotted part appears in the middle of the
                // address.
                if ((c > c2) && c2 != -1) {
                    throw new IllegalArgumentException("Bad format found in ipv6 string. "
                                                       + dotString);
                }
                if (c == -1 && c2 == -1) {
                    String sub = dotString.substring(start, dotString
                                                     .length());
                    if (count == 0) {
                        int hex = Integer.parseInt(sub, 16);
                        if (sub.trim().length() != 0) {
                            if (sub.trim().length() > 4) {
                                throw new IllegalArgumentException("Bad format found in ipv6 string. "
                                                                   + dotString
                                                                   + " '"
                                                                   + sub
                                                                   + "' is more than 4 digits");
                            }
                            addr[i++] = hex >> 8;
                            addr[i++] = hex & 255;
                        }
                        break;
                    } else if (count == 3) {
                        // Decimal parts of a dotted tail are not range-checked here; values above
                        // 255 are rejected later by setOctets.
                        int dec = Integer.parseInt(sub);
                        addr[i++] = dec;
                        break;
                    } else {
                        throw new IllegalArgumentException("Bad format found in ipv6 string. "
                                                           + dotString);
                    }
                } else if (c == -1) {
                    if (count < 3) {
                        addr[i++] = Integer.parseInt(dotString.substring(start,
                                                                         c2));
                        start = c2 + 1;
                        count++;
                    } else {
                        throw new IllegalArgumentException("Bad format found in ipv6 string. "
                                                           + dotString);
                    }
                } else {
                    String sub = dotString.substring(start, c);
                    ei = dotString.indexOf(':', c + 1);
                    if (c == start) {
                        // Empty group: the single allowed "::"
                        if ((ei == c + 1) && (c == 0)) {
                            if (bottomSkip == -1) {
                                bottomSkip = i;
                                start = ei + 1;
                                continue;
                            }
                        } else if (c > 0 && bottomSkip == -1) {
                            bottomSkip = i;
                            start++;
                            if (start < dotString.length()) {
                                continue;
                            }
                            break;
                        }
                        throw new IllegalArgumentException("Bad format found in ipv6 string. "
                                                           + dotString);
                    }
                    if (sub.trim().length() > 4) {
                        throw new IllegalArgumentException("Bad format found in ipv6 string. "
                                                           + dotString
                                                           + " '"
                                                           + sub
                                                           + "' is more than 4 digits");
                    }
                    a = Integer.parseInt(sub, 16);

                    addr[i++] = a >> 8;
                    addr[i++] = a & 255;
                    start = c + 1;
                }

            } while (i < addr.length);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException("Bad format found in dot string too many octets. "
                                               + dotString);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Bad format found in dot string. "
                                               + dotString);
        }
        if ((i != addr.length) && (bottomSkip == -1)) {
            throw new IllegalArgumentException("There must be "
                                               + addr.length + " octets!");
        }
        if ((i >= addr.length) && (bottomSkip != -1)) {
            throw new IllegalArgumentException("There must be less than "
                                               + addr.length + " with :: octets!");
        }
        // Octets parsed after "::" are moved to the end and the gap is filled with zeros; e.g.
        // "1::2" reads octets 0,1,0,2 with bottomSkip 2, then becomes 0,1, twelve zeros, 0,2.
        if (bottomSkip != -1) {
            int shift = addr.length - i;
            for(a = i - 1; a >= bottomSkip; a--) {
                addr[a+shift] = addr[a];
            }
            for(a = 0; a < shift; a++) {
                addr[a+bottomSkip] = 0;
            }
        }
        return addr;
    }

    /**
     * Parses dotted IPv4, or passes the string to parseIpv6 when the version is ipV6, or when it
     * supports IPv6 and the string contains ':'.
     */
    private static int[] parseIpv4(String dotString, IpAddressType version) {

        if (dotString == null) {
            throw new NullPointerException("Dot string cannot be null!");
        }
        boolean isIpv6 = false;
        // detect ipv6
        boolean ipv6 = version.supportsIpv6();
        if (version == IpAddressType.ipV6) {
            isIpv6 = true;
        } else if(ipv6) { // may be ipv6 if the string contains ':'
            isIpv6 = StringUtil.containsText(dotString, ":");
        }
        if (isIpv6) {
            return parseIpv6(dotString);
        }
        int[] addr = new int[] { 0, 0, 0, 0 };
        int start = 0;
        int i = 0;
        try {
            do {
                int c = dotString.indexOf('.', start);
                if (c == -1) {
                    // i is not incremented for the last part, so four parts leave i at 3; extra
                    // dots make a later part fail number parsing.
                    addr[i] = Integer.parseInt(dotString.substring(
                                                               start,
                                                               dotString
                                                               .length()));
                    break;
                }
                addr[i++] = Integer.parseInt(dotString.substring(start, c));
                start = c + 1;
            } while (i < 4);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Bad format found in dot string. "
                                               + dotString);
        }
        // Fewer than four parts leave i below 3 and are rejected here.
        if (i != 3) {
            throw new IllegalArgumentException("There must be four octets!");
        }

        return addr;
    }


    private static boolean allOctetsValid(int[] octets) {
        boolean allZeros = true;
        for (int i = 0; allZeros && i < octets.length; i++) {
            allZeros = octets[i] >= 0 && octets[i] <= 255;
        }
        return allZeros;
    }

    /**
     * Masks with 0xff so byte values -128..-1 become 128..255.
     */
    private static int[] toUnsigned(byte[] src) {
        int[] dst = new int[src.length];

        for (int i = 0; i < dst.length; i++)
            dst[i] = src[i] & 0xff;
        return dst;
    }

    public boolean sameNetwork(IpAddress cmp, IpAddress mask) {
        IpAddress cipF = intersect(cmp, mask);
        IpAddress cipS = intersect(this, mask);
        return cipS.equals(cipF);
    }

    public IpAddress and(IpAddress o) {
        return intersect(this, o);
    }

    /**
     * Checks if this IP address has host bits according to given netmask.
     *
     * @param netMask the netMask this IP address is compared against
     * @return true if host bits defined by given netmask is not all zero
     * and not all ones
     */
    public boolean hasHostBits(IpAddress netMask) {
        // Host bits all zero, as in a network address, give false.
        if (!this.and(netMask.not()).isZeroAddress()) {
            IpAddress or = this.or(netMask);
            int[] onesOctets = new int[octets.length];
            for (int i = 0; i < onesOctets.length; i++) {
                onesOctets[i] = 255;
            }
            IpAddress ones = new IpAddress(onesOctets,
                                           this.fromPrefix,
                                           this.version);
            // Host bits all one, as in the broadcast address, also give false.
            return !or.equals(ones);// result is all ones
        }
        return false;
    }

    private IpAddress or(IpAddress ip) {
        byte[] buf = getBytes();
        // ip is widened to this address's length with leading 255 octets before OR-ing.
        byte[] bufm = ip.matchLength(this).getBytes();
        byte[] dst = new byte[buf.length];
        int i = 0;
        for (i = 0; i < buf.length; i++) {
            dst[i] = (byte) (buf[i] | bufm[i]);
        }
        return new IpAddress(dst, version);
    }

    private IpAddress not() {
        byte[] buf = getBytes();
        byte[] dst = new byte[buf.length];
        int i;
        for (i = 0; i < buf.length; i++) {
            dst[i] = (byte) ~buf[i];
        }
        return new IpAddress(dst, version);
    }

    /**
     * Takes the bits inside prefix from the given address and the bits
     * outside prefix from this address.
     */
    public IpAddress combine(IpAddress mask, IpAddress prefix) {
        IpAddress maskSub = prefix.matchLength(mask);
        // This address, padded in front with zeros to the given length
        IpAddress padded;
        // Pads with leading zeros, where matchLength pads with 255, so that this address has the
        // mask's length.
        if (mask.octets.length == octets.length) {
            padded = this;
        } else {
            int[] buf = new int[mask.octets.length];
            int i;
            for (i = 0; i < buf.length - octets.length; i++) {
                buf[i] = 0;
            }
            for (int e1 = 0; i < buf.length; i++) {
                buf[i] = octets[e1++];
            }
            padded = new IpAddress(buf, fromPrefix, version);
        }
        // Bits outside the prefix come from this address; bits inside come from mask.
        IpAddress cbuf = maskSub.not();
        IpAddress sIp = intersect(padded, cbuf);
        return sIp.or(intersect(mask, maskSub));
    }
    
    public IpAddress incrementMasked(IpAddress mask) {
        IpAddress buf = intersect(this, mask);
        int[] src = new int[octets.length];
        src[src.length - 1] = 1;
        IpAddress add = new IpAddress(src, version);
        return buf.or(add);
    }

    /**
     * Creates zero'd address based on current length.
     */
    public IpAddress getZeroAddress() {
        int[] src = new int[octets.length];
        return new IpAddress(src, fromPrefix, this.version);
    }

    public IpAddress getRangeEnd(IpAddress mask) {
        IpAddress bIp = intersect(this, mask);
        int[] src = new int[octets.length];

        for (int i = 0; i < src.length; i++) {
            src[i] = 255;
        }
        src[src.length - 1] = 254;

        IpAddress bIp2 = new IpAddress(src, this.version);
        IpAddress maskSub = mask.not();
        return bIp.or(intersect(bIp2, maskSub));
    }

    public static boolean isHexDigit(char ch, IpAddressType version) {
        if (ch >= '0' && ch <= '9') {
            return true;
        } else if (version.supportsIpv6()) {
            return Character.toLowerCase(ch) >= 'a'
                && Character.toLowerCase(ch) <= 'f';
        }
        return false;
    }

    /**
     * Is all bytes zero?
     */
    public boolean isAllZeros() {
        int arr[] = octets;
        for (int i = 0, n = arr.length; i < n; i++) {
            if (arr[i] != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The same as getPrefixLength, under the name the routing sync uses.
     */
    public int prefixLength() {
        return getPrefixLength();
    }

    public int getPrefixLength() {
        int tmp = 0;
        if (!isValidMask()) {
            return -1;
        }

        int buf[] = octets;
        for (int i = 0, n = buf.length; i < n; i++) {
            int b2 = buf[i];
            if(b2 != 255) {
                for (int j2 = 0; j2 < MASK_OCTETS.length; j2++) {
                    if (b2 == MASK_OCTETS[j2])
                        return (tmp+j2);
                }
            }
            tmp += 8;
        }
        return tmp;
    }

    /**
     * Builds a mask of the same length as the given one, with maskBits leading one bits; bits
     * beyond the address length are ignored and negative values give all zeros.
     */
    public static IpAddress prefixMaskLike(int maskBits, IpAddress mask) {
        int[] buf = new int[mask.octets.length];
        for (int i = 0; i < buf.length; i++) {
            if (maskBits >= 8) {
                buf[i] = 255;
                maskBits = maskBits - 8;
            } else if (maskBits > 0) {
                buf[i] = MASK_OCTETS[maskBits];
                maskBits = 0;
            } else {
                buf[i] = 0;
            }
        }
        return new IpAddress(buf, true, mask.version);
    }
    
    /**
     * Same as prefixMaskLike, but the length comes from the version.
     */
    public static IpAddress prefixMask(int maskBits, IpAddressType version) {
        int[] buf = new int[version.getAddressLength()];
        for (int i = 0; i < buf.length; i++) {
            if (maskBits >= 8) {
                buf[i] = 255;
                maskBits = maskBits - 8;
            } else if (maskBits > 0) {
                buf[i] = MASK_OCTETS[maskBits];
                maskBits = 0;
            } else {
                buf[i] = 0;
            }
        }
        return new IpAddress(buf, true, version);

    }

    public IpAddress getIpAddress() {
        return this;
    }

    public boolean isZeroAddress() {
        return equals(getZeroAddress());
    }

    public IpAddressType getVersion() {
        return version;
    }
    
    public static ValueCell toPublisher(ValueCell nr, IpAddressType version) {
        return new PublisherWrapper(new IntValueAdapter(nr, version));
    }
    
    public static ValueCell wrapPublisher(ValueCell addr) {
        return OperationNode
                .of(new AddressOperation(addr), addr);
    }

    /**
     * True for the unspecified address of either version (0.0.0.0 or ::), which stands for no
     * address set.
     */
    public boolean isUnspecified() {
        return isAllZeros();
    }

    public IpAddressType detectVersion() {
        if (isIpv6()) {
            return IpAddressType.ipV6;
        } else {
            return IpAddressType.ipV4;
        }
    }
    
    /**
     * Formats an address in a compliant way for ipv6 usage. If address is
     * an Inet6Address, returns "[" + getHostAddress() + "]". Otherwise
     * returns getHostAddress().
     */
    public static String formatAddress(InetAddress address) {
        if (address instanceof Inet6Address) {
            return "[" + address.getHostAddress() + "]";
        } else {
            return address.getHostAddress();
        }
    }

    public String toUrlString() {
        if (isIpv6()) {
            return "[" + toString() + "]";
        }
        return toString();
    }
}
