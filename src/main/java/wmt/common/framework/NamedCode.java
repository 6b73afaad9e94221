package wmt.common.framework;

/**
 * A named kind of label, with a code, that turns a severity into its text.
 */
abstract class NamedCode {
    private final String name;
    private final int    code;

    NamedCode(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public abstract String resolve(AlarmSeverity severity);

    public final String getName() {
        return name;
    }

    public final int getCode() {
        return code;
    }
}
