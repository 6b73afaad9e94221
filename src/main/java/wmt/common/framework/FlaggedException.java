/*
 * Report builder whose two constructors always pass true to the superclass, with or without a
 * message.
 */
package wmt.common.framework;

public final class FlaggedException extends ReportBuilder {
    public FlaggedException() {
        super(true);
    }

    public FlaggedException(String message) {
        super(true, message);
    }
}
