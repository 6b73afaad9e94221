package unnamed;

/**
 * The protection state of one slot: whether its first and its second protection are enabled.
 * ComparisonPanel draws the link between the two parts of a placed slot when either one is.
 */
public final class ProtectionState {
    private final boolean firstEnabled;
    private final boolean secondEnabled;

    public ProtectionState(boolean firstEnabled, boolean secondEnabled) {
        this.firstEnabled = firstEnabled;
        this.secondEnabled = secondEnabled;
    }

    public final boolean isFirstEnabled() {
        return this.firstEnabled;
    }

    public final boolean isSecondEnabled() {
        return this.secondEnabled;
    }
}
