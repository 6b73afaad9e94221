package unnamed;

import java.util.Arrays;

/**
 * Value object holding the I/O type of each of the 20 alarm slots.
 */
public final class StateGrid
{
    public StateGrid(final ByteArrayKey byteKey)
    {
	final byte[] grid =
	    byteKey.getBytes();

	// The key must hold exactly 20 bytes, one per alarm slot.
	Checks.requireInRange(
	                      grid.length,
	                      20,
	                      20);

	// Derive alarm type
	this.states =
	    new AlarmIoType[grid.length];
	for (int i = 0; i < grid.length; i++) {
	    try {
		// Bytes that fail to decode leave a null slot, which stateAt reports as input.
		this.states[i] = (AlarmIoType) AlarmIoType.alarmIoTypeProperty
			.lookupOrThrow(grid[i]);
	    }
	    catch (final UnsupportedMibEncodingException snmpe) {
	    }
	}
	this.summary = buildSummary();
    }

    /**
     * Builds a summary string with the counts of output and bidirectional alarm slots.
     * 
     * @return String
     */
    private String buildSummary()
    {
	int outputCt = 0;
	int bdCt = 0;

	// Always scans 20 slots, matching the length check in the constructor.
	for (int i = 0; i < 20; i++) {

	    if (this.stateAt(i) == AlarmIoType.OUTPUT) {
		outputCt++;
	    } else if (this.stateAt(i) == AlarmIoType.BIDIRECTIONAL) {
		bdCt++;
	    }

	}

	return counter(outputCt) +
	    " " +
	    ApplicationStrings.outputAlarmsLabel.format() +
	    ", " +
	    counter(bdCt) +
	    " " +
	    ApplicationStrings.bidirectionalAlarmsLabel.format();

    }

    /**
     * Returns string for zero or the value of the integer passed
     */
    private static String counter(final int count)
    {
	if (count == 0) {
	    return ApplicationStrings.noneLabel.format();
	}

	// Counts of 0 are shown with the "none" label; other counts as plain digits.
	return new Integer(count).toString();

    }

    @Override
    public final String toString()
    {
	return this.summary;
    }

    /**
     * Returns the I/O type at the given index; anything other than output or bidirectional is
     * treated as input.
     */
    public final AlarmIoType stateAt(final int number)
    {
	if (AlarmIoType.OUTPUT
	                .equals(this.states[number]))
	    return AlarmIoType.OUTPUT;
	if (AlarmIoType.BIDIRECTIONAL
	                .equals(this.states[number]))
	    return AlarmIoType.BIDIRECTIONAL;
	return AlarmIoType.INPUT;
    }

    public final boolean equals(final Object obj)
    {
	if (this == obj) {
	    return true;
	}

	if (!(obj instanceof StateGrid)) {
	    return false;
	}

	final StateGrid other = (StateGrid) obj;

	// The summary is compared first because it is cheap and derived from the states.
	if (!this.summary.equals(other.summary)) {
	    return false;
	}
	if (!Arrays.equals(this.states, other.states)) {
	    return false;
	}
	return true;
    }

    public final int hashCode()
    {
	// Hashing the summary alone is consistent with equals, which requires equal summaries.
	return this.summary.hashCode();
    }

    // I/O type of each alarm slot: input, output or bidirectional.
    private final AlarmIoType[] states;
    private final String summary;
}
