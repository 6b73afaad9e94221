package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Dynamically transform the domain of a publisher using a factory...
 */
public final
class FactoryMapOperator
    implements portal.publishers.Operation
{

// Creation ____________________________________________________________________

    /**
     * Construct an operator that maps each element of the source list through the factory.
     * @param source
     * @param factory
     */
    public FactoryMapOperator
    ( portal.publishers.ValueCell source, Factory factory)
    {
        this._source = source;
        this.factory = factory;
    }

// Business methods ____________________________________________________________

    public final portal.publishers.Stateful[] getOperands()
    {
        return new portal.publishers.Stateful[]{ _source };
    }

    public final void inverse(Object obj)
    {
    }

// Implementation ______________________________________________________________

    public final Object operate()
    {
        List subject = (List)_source.getValue();

        Map map = new HashMap();

        for (Iterator iter = subject.iterator(); iter.hasNext();)
        {
            Object key = iter.next();

            Object value = null;

            if ((value = cache.get(key)) == null)
            {
                value = factory.create( key);
            }

            if (value != null)
            {
                map.put( key, value);
            }
            else
            {
                System.out.println( "FactoryMapOperator::operate ");

                factory.create( key);
            }
        }

        cache.clear();
        cache.putAll( map);

        return map;
    }

// Attributes __________________________________________________________________

    // The domain of the input to the operation

    private final portal.publishers.ValueCell _source;

    private final Factory factory;

    // Maintain references to the objects we made

    private final Map cache = new HashMap();
}
