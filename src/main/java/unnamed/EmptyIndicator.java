package unnamed;

/**
 * Status bar indicator used when no account is logged in: it shows nothing.
 */
public final class EmptyIndicator implements Indicator {

    public EmptyIndicator() {
    }
}
