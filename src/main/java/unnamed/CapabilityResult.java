package unnamed;

/**
 * Whether a unit can do something, with the message to show and the tool tip that explains it.
 */
public final class CapabilityResult {
    private final boolean capable;
    private final String message;
    private final String toolTip;

    public CapabilityResult(boolean capable, String message, String toolTip) {
        this.capable = capable;
        this.message = message;
        this.toolTip = toolTip;
    }

    public final boolean isCapable() {
        return this.capable;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getToolTip() {
        return this.toolTip;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof CapabilityResult)) {
            return false;
        }
        CapabilityResult that = (CapabilityResult) other;
        return this.capable == that.capable && String.valueOf(this.message).equals(String.valueOf(that.message))
                && String.valueOf(this.toolTip).equals(String.valueOf(that.toolTip));
    }

    public final int hashCode() {
        return (this.capable ? 1 : 0) * 31 + String.valueOf(this.message).hashCode();
    }
}
