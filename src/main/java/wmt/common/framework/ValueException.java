/*
 * Checked exception with a message, whose subclasses supply a ReportBuilder through getValue.
 */
package wmt.common.framework;

public abstract class ValueException extends Exception {
    public ValueException(String message) {
        super(message);
    }

    public abstract ReportBuilder getValue();
}
