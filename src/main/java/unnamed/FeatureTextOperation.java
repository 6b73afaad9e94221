package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * The text of the feature status label: the status, followed by "(in use)" while the feature is
 * in use.
 */
final class FeatureTextOperation implements Operation2
{
    private final ValueCell status;
    private final ValueCell inUse;

    FeatureTextOperation(ValueCell status, ValueCell inUse)
    {
        this.status = status;
        this.inUse = inUse;
    }

    public final Object operate()
    {
        Object text = this.status.getValue();
        if (FeatureStatusOperation.isSet(this.inUse.getValue()))
        {
            return text + " (in use)";
        }
        return text;
    }
}
