package unnamed;

/**
 * One restore time offered in the link restore timer combo; equal by value.
 */
final class TimerOption {
    final int value;

    TimerOption(int value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        return obj instanceof TimerOption && ((TimerOption) obj).value == value;
    }

    public final int hashCode() {
        return value;
    }

    public final String toString() {
        return String.valueOf(value);
    }
}
