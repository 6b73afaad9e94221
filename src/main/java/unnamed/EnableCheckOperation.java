/*
 * Computes an enable flag that is false only when the mode cell holds VID_ROUTING and the flag
 * cell holds true, and true otherwise.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class EnableCheckOperation implements Operation2
{

    private ValueCell flagSource;
    private ValueCell modeSource;

    EnableCheckOperation(InterfaceSettingsPanel panel, ValueCell modeCell, ValueCell flagCell)
    {
        super();
        modeSource = modeCell;
        flagSource = flagCell;
    }

    public final Object operate()
    {
        // Both cell values must be non-null; a null flag fails on unboxing.
        if (((NamedEnumValue) modeSource.getValue()).equals(NamedEnumValue.VID_ROUTING) && (Boolean) flagSource.getValue())
        {
            return DisplayFlags.box(false);
        }
        return DisplayFlags.box(true);
    }
}
