/*
 * Builds a new ClearedHistoryFilter from the current values of two cells each time it runs.
 */
package portal.publishers;

final class CreateOperation2
    implements Operation2{
    
    private ValueCell source;
    private ValueCell flag;
    
    CreateOperation2(
        ValueCell source,
        ValueCell flag){
        super();
        this.source = source;
        this.flag = flag;
    }
    
    /**
     * @inheritDoc
     */
    public final Object operate(){
        // The source must hold a NullableValue and the flag a Boolean, or the casts throw
        // ClassCastException.
        return 
        new ClearedHistoryFilter(
            ((NullableValue)this.source.getValue()),
            (Boolean)this.flag.getValue());
    }
}
