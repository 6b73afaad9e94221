package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import portal.publishers.RowValues;
import portal.publishers.ValueCell;

// Represents an operation that takes a boolean and a protection mode and calulates an OamPortJoiner
final class ModeOperation implements Operation2
{

    /**
     * Produces a fresh OamPortJoiner with empty row values from the current protection mode and
     * the fixed enabled flag.
     */
    private ValueCell modePublisher;
    private boolean enabled;

    ModeOperation(ValueCell publisher2, boolean enabled)
    {
        super();
        this.modePublisher = publisher2;
        this.enabled = enabled;
    }

    public Object operate()
    {
        return new OamPortJoiner(new RowValues(),(ProtectionMode)modePublisher.getValue(), enabled, true, false);
    }
}
