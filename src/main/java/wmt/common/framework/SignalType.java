/*
 * Closed set of signal types, each with a short code, a localized description and an ordinal taken
 * from a shared counter at construction; compareTo orders by that ordinal and equals is identity.
 */
package wmt.common.framework;

import unnamed.Strings;
import unnamed.Checks;

public final class SignalType implements Comparable {
    public static final SignalType S_TYPE;
    public static final SignalType S_ALT_TYPE;
    public static final SignalType C2_TYPE;
    public static final SignalType F_TYPE;
    private final String           code;
    private final String           description;
    private final int              ordinal;
    private static int             nextOrdinal;

    private SignalType(String code, String description) {
        // The ordinal follows construction order: S_TYPE 0, S_ALT_TYPE 1, C2_TYPE 2, F_TYPE 3 and
        // the unstored AOU type 4.
        this.ordinal = SignalType.nextOrdinal++;
        Checks.requireNonNull(code, description);
        this.code = code;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    @Override
    public final String toString() {
        return this.code;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o;
    }

    @Override
    public final int compareTo(Object o) {
        // Anything that is not a SignalType, null included, ranks below this one, so the result is
        // 1.
        if (!(o instanceof SignalType)) {
            return 1;
        }
        return this.ordinal - ((SignalType)o).ordinal;
    }

    static {
        S_TYPE = new SignalType("S", Strings.signalTypeSDescription.format(new String[0]));
        // S_ALT_TYPE shares the code "S" with S_TYPE, so toString cannot tell them apart; equals
        // still can, since it compares identity.
        S_ALT_TYPE = new SignalType("S", Strings.signalTypeSAltDescription.format(new String[0]));
        C2_TYPE = new SignalType("c2", Strings.signalTypeC2Description.format(new String[0]));
        F_TYPE = new SignalType("F", Strings.signalTypeFDescription.format(new String[0]));
        new SignalType("AOU", "AOU");
        SignalType.nextOrdinal = 0;
    }
}
