package portal.publishers;

import unnamed.DisplayFlags;

/**
 * Gives a boxed true when the source's nullable value is not null; the source value itself must
 * not be null.
 */
final class IsNotNullOperation
    implements Operation2{
    
    private ValueCell source;
    
    IsNotNullOperation(
        ValueCell source){
        super();
        this.source = source;
    }

    /**
     * @inheritDoc
     */
    public final Object operate(){
        return 
            DisplayFlags.box(
                ((NullableValue)this.source.getValue()).
                    isNotNull());
    }
}
