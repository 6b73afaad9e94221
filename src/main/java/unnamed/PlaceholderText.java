/*
 * Yields placeholder text: empty when the flag cell holds true, otherwise the formatted
 * placeholder hint.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class PlaceholderText
    implements Operation2
{

    private ValueCell flag;

    PlaceholderText(SnmpUserPanel2 panel, ValueCell flagCell)
    {
        flag = flagCell;
    }

    public final Object operate()
    {
        // The cell must hold a Boolean; a null would throw at booleanValue().
        Boolean flagValue = (Boolean)flag.getValue();
        return flagValue.booleanValue() ? "" : (Object)(Strings.placeholderHint.format(new String[0]));
    }
}
