/*
 * Exception for an unknown MIB encoding. It builds a detail text from the encoding and its numeric
 * code and exposes that text as a FlaggedException report.
 */
package unnamed;

import wmt.common.framework.FlaggedException;
import wmt.common.framework.ReportBuilder;
import wmt.common.framework.ValueException;

/**
 * Signals an unknown MIB encoding value.
 */
public final class UnsupportedMibEncodingException extends ValueException {
    private final String encoding;
    private String detail;

    public UnsupportedMibEncodingException(int ucn, String encoding) {
        super("Unknown MIB encoding");
        this.encoding = encoding;
        // Encoding "X" with code 7 yields " unsupportedX (7)", which getValue wraps as "Unknown
        // model  unsupportedX (7).".
        detail = " unsupported" + this.encoding + " (" + ucn + ")";
    }

    public final ReportBuilder getValue() {
        return new FlaggedException("Unknown model" + " " + detail + ".");
    }
}
