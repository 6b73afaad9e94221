package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class PlaceholderText
    implements Operation2
{

    private ValueCell flag;

    PlaceholderText(SnmpUserPanel2 snmpuserpanel, ValueCell valuecell)
    {
        flag = valuecell;
    }

    public final Object operate()
    {
        Boolean boolean1 = (Boolean)flag.getValue();
        // Shows the hint only while the flag is false; throws if the flag value is null.
        return boolean1.booleanValue() ? "" : (Object)(Strings.placeholderHint.format(new String[0]));
    }
}
