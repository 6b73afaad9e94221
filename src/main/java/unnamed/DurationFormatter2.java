/*
 * Splits a number of seconds into year, day, hour, minute and second counters and renders them as
 * comma-separated text. advance loads every counter from the same total, so it must run before
 * describe reads them.
 */
package unnamed;

final class DurationFormatter2 {
    private final BlockCounter yearUnit = new BlockCounter("year", 31536000L, -1L);
    private final BlockCounter dayUnit = new BlockCounter("day", 86400L, 365L);
    private final BlockCounter hourUnit = new BlockCounter(Strings.BQ.a(new String[0]), 3600L, 24L);
    private final BlockCounter minuteUnit = new BlockCounter("min", 60L, 60L);
    private final BlockCounter secondUnit = new BlockCounter(Strings.afZ.a(new String[0]), 1L, 60L);

    public final void advance(long insetSeconds) {
        secondUnit.setCount(insetSeconds);
        minuteUnit.setCount(insetSeconds);
        hourUnit.setCount(insetSeconds);
        dayUnit.setCount(insetSeconds);
        yearUnit.setCount(insetSeconds);
    }

    public final String describe(boolean full) {
        BlockCounter[] counters = new BlockCounter[]{yearUnit, dayUnit, hourUnit, minuteUnit, secondUnit};
        StringBuffer buffer = new StringBuffer();
        int selected = 0;
        for (int i = 0; i < counters.length; ++i) {
            BlockCounter counter = counters[i];
            // In full mode every unit except the year is listed, and the year only when it has a
            // count. In short mode only units with a count are listed, and at most two of them,
            // taken from the largest down. For example, with year, day and minute counts the short
            // form keeps year and day.
            boolean conditionMet = full ? counter != yearUnit || counter.hasCount() : counter.hasCount() && selected < 2;
            if (conditionMet) {
                ++selected;
                if (buffer.length() > 0) {
                    buffer.append(", ");
                }
                buffer.append(counter.describe());
            }
        }
        // Only the short form can get here with nothing selected, since full mode always lists day
        // to second; the seconds part is shown so the text is never empty.
        if (selected == 0) {
            buffer.append(secondUnit.describe());
        }
        return buffer.toString();
    }
}
