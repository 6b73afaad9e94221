package portal.publishers;

import unnamed.DisplayFlags;

/**
 * Gives a boxed true when the source's value, or the value its nullable holder holds, is not null.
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
        final Object value = this.source.getValue();
        return 
            DisplayFlags.box(
                value instanceof NullableValue ? ((NullableValue)value).isNotNull() : value != null);
    }
}
