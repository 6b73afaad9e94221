package unnamed;

/**
 * Adaptor used to format a duration in seconds for display.
 */
final class DurationValue {
    int seconds;

    /**
     * construct new value.
     */
    public DurationValue(int seconds) {
        this.seconds = seconds;
    }

    public String toString() {
        StringBuffer result = new StringBuffer();
        // Zero reads "None"; whole minutes are shown in minutes, e.g. 120 gives 2 plus the minutes
        // text; any other amount is shown in seconds, e.g. 90 gives 90 plus the seconds text.
        if (seconds == 0) {
            result.append("None");
        } else if (seconds%60 == 0) {
            int minutes = seconds/60;
            result.append(minutes).append(HexCodec.pluralize(minutes, Strings.MINUTES.format(new String[0])));
        } else {
            result.append(seconds).append(HexCodec.pluralize(seconds, Strings.SECONDS.format(new String[0])));
        }
        return result.toString();
    }

    /**
     * return true if o represents an identical duration.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            final DurationValue durationValue = (DurationValue)o;
            if (seconds != durationValue.seconds) {
                return false;
            }
            return true;
        }
    }

    /** hash code - based on seconds. */
    public int hashCode() {
        // Equal durations share a hash, matching equals, which compares seconds only.
        return 29 * seconds;
    }
}
