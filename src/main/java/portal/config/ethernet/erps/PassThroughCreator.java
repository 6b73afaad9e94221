/*
 * Returns its input unchanged as a ValueCell; any other input fails the cast.
 */
package portal.config.ethernet.erps;

import portal.publishers.ValueCell;
import unnamed.Factory;

final class PassThroughCreator implements Factory
{

    PassThroughCreator(ErpsConfigPanel owner)
    {
        super();
    }

    public Object create(final Object input)
    {
        return (ValueCell) input;
    }
}
