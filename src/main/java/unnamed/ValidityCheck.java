/*
 * Reports, as a boxed boolean, whether the IntegerRange in the source cell is valid, read fresh on
 * each call.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ValidityCheck implements Operation2
{
    private ValueCell source;

    ValidityCheck(LineConfigPanel configPanel, ValueCell outer)
    {
        source = outer;
    }

    public Object operate()
    {
        return DisplayFlags.box( ((IntegerRange)source.getValue()).isValid() );
    }
}
