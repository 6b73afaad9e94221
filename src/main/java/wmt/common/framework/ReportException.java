package wmt.common.framework;

/**
 * Carries the report builder that goes with the failure message.
 */
public final class ReportException extends ValueException {
    private ReportBuilder builder;

    public ReportException(String message, ReportBuilder builder) {
        super(message);
        this.builder = builder;
    }

    public final ReportBuilder getBuilder() {
        ReportException reportException;
        return (reportException = this).builder;
    }
}
