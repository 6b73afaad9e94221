package unnamed;

import portal.publishers.ColumnRow;
import portal.publishers.Instantiator;

public final class ConnectorFactory
{
    public ConnectorFactory()
    {
        // The created instances are discarded; only their construction side effects remain.
        new KeyedValueAccessor();
        new DelegatingValidator();
    }

    /**
     * Creates a converter that binds a row of one table to a row of another.
     *
     * @param left the left table row
     * @param right the right table row
     * @return the converter
     */
    public static Instantiator combine(ColumnRow left, ColumnRow right)
    {
        return new PairConverter(left, right);
    }
}
