/*
 * Applies a ReadingFilter held by the source cell to the list held by the filterSource cell, and
 * returns that filter's result.
 */
package portal.publishers;

import java.util.List;

import wmt.common.components.ReadingFilter;

final class FilterOperation
    implements Operation2{

    private ValueCell source;
    private ValueCell filterSource;
    
    FilterOperation(
        ValueCell source,
        ValueCell filterSource){
        super();
        this.source = source;
        this.filterSource = filterSource;
    }

    /**
     * @inheritDoc
     */
    public final Object operate(){
        // The roles follow the casts: source supplies the filter and filterSource supplies the
        // list.
        return 
        ((ReadingFilter)this.source.getValue()).
            filter((List)this.filterSource.getValue());
    }
}
