/*
 * Pairs an IP address with a number kept in two bytes, and converts between that pair and a byte
 * form: the address octets followed by the number, high byte first.
 */
package unnamed;

public final class StoredValue {

    private IpAddress data;
    private int value;

    public StoredValue( ByteArrayKey key) {
        this(key.getBytes());
    }

    public StoredValue( byte[] bytes) {
        // The leading bytes become the address, chosen by toIntArray; {10,0,0,1,1,44} gives octets
        // 10,0,0,1 and value 256 + 44 = 300.
        this.data = new IpAddress(this.toIntArray(bytes), IpAddressType.ip);
        int result = 0;
        if (bytes.length == 0) {
            result = 0;
        } else if (bytes.length == 1) {
            result = (bytes[0] & 0xFF);
        } else {
            // the last two bytes hold the value, high byte first
            result = ((bytes[bytes.length - 2] & 0xFF) << 8) + (bytes[bytes.length - 1] & 0xFF);
        }
        this.value = result;
    }

    public StoredValue( IpAddress address, int value) {
        this.data = address;
        this.value = value;
    }

    public final IpAddress getData() {
        return this.data;
    }

    public final int getValue() {
        return this.value;
    }

    private int[] toIntArray( byte[] bytes) {
        // The address takes 4 bytes for arrays of 4 to 15 bytes and 16 for longer ones. Below 4
        // bytes it takes the length minus 2, so none below 3 bytes, and the array is padded to
        // four entries.
        int count = bytes.length - 2;
        if (bytes.length < 16 && bytes.length >= 4) {
            count = 4;
        } else if (bytes.length >= 16) {
            count = 16;
        }
        int size = Math.max(4, count);
        final int[] array = new int[size];
        for (int i = 0; i < count; ++i) {
            array[i] = bytes[i] & 0xFF;
        }
        return array;
    }

    public final String toString() {

        StringBuffer result = new StringBuffer();

        result.append(this.data.toString());
        result.append(" ");
        result.append(String.valueOf(this.value));

        return String.valueOf( result);

    }

    public final byte[] toBytes() {

        int[] octets= data.getOctets();

        final byte[] array = new byte[octets.length + 2];
        int index = 0;

        for (int i = 0; i < octets.length; ++i) {
            array[index] = (byte) octets[i];
            ++index;
        }
        byte high = 0;
        if (this.value >= 256) {
            // Splits the number into two bytes: 300 gives high 1 and low 300 - 256 = 44, while 200
            // gives 0 and 200.
            high = (byte) (this.value / 256);
        }

        array[index] = high;
        ++index;
        if (this.value < 256) {
            array[index] = (byte) this.value;
        } else {
            array[index] = (byte)(value - (high << 8 ));
        }
        return array;
    }

}
