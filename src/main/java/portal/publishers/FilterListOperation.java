/*
 * Filters the list held by one cell with the ObjectFilter held by another, returning a new list of
 * the items the filter accepts.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ObjectFilter;

final class FilterListOperation
    implements Operation2{

    private ValueCell source;
    private ValueCell filter;
    
    FilterListOperation(
        ValueCell source,
        ValueCell filter){
        super();
        this.source = source;
        this.filter = filter;
    }

    /**
     * @inheritDoc
     */
    public final Object operate(){
        final List outputs = new ArrayList();
        
        final Iterator it =
            ((List)this.source.getValue()).iterator();
        
        Object item;
        while(it.hasNext()){
            // The filter cell is read again for every item. Accepted items keep their order, and
            // duplicates are kept.
            if(((ObjectFilter)this.filter.getValue()).applies(
                    (item = it.next()))){
                outputs.add(item);
            }
        }

        // An empty source list gives an empty result.
        return outputs;
    }
}
