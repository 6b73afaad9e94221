package wmt.common.framework;

/**
 * Carries the report builder that goes with the failure message.
 */
public final class TypedValue extends ValueException {
    private ReportBuilder builder;

    public TypedValue(String message, ReportBuilder builder) {
        super(message);
        this.builder = builder;
    }

    public final ReportBuilder getValue() {
        TypedValue reportException;
        return (reportException = this).builder;
    }
}
