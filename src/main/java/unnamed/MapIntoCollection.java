/*
 * Builds a collection from PublisherOps.cloneObject(target) and adds to it the result of applying
 * the mapper cell's Mapper to each element of the source cell's collection. The static create
 * method instead builds a GreaterThanOperation node over two cells.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import portal.publishers.Operation2;
import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public class MapIntoCollection
    implements Operation2
{

    private Collection target;
    private ValueCell sourceValues;
    private ValueCell mapper;

    MapIntoCollection(Collection t, ValueCell s, ValueCell m)
    {
    	target = t;
        sourceValues = s;
        mapper = m;
    }

    public final Object operate()
    {
        // Values are added in the source collection's iteration order. Whether duplicates survive
        // depends on the type of collection returned here.
        Collection mapped = (Collection)PublisherOps.cloneObject(target);
        Iterator itr = ((Collection)sourceValues.getValue()).iterator();
        do {
           if (!itr.hasNext()){
              break;
           }
           Object nextValue = itr.next();
           // The mapper cell is read again for every element.
           mapped.add(((Mapper)mapper.getValue()).map(nextValue));
        } while (true);
        
        return mapped;
    }
    public MapIntoCollection()
    {
    }
    
    public static ValueCell create(ValueCell left, ValueCell right)
    {
        return new OperationNode(new GreaterThanOperation(left, right), new Stateful[] {
            left, right
        });
    }

    
}
