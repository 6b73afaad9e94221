package unnamed;

/**
 * A model that holds a pair of values read from the terminal; the secondary one is an octet
 * string (HexDumpRequest sends its bytes back to the terminal).
 */
public interface ModelHolder {

    ByteArrayKey getSecondary();
}
