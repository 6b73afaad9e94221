/*
 * Unwraps the EnumBase held by a source cell and returns that enum's own value on each run.
 */
package portal.publishers;

import unnamed.EnumBase;

final class ExtractValueOperation 
    implements Operation2{
    
    private ValueCell source;
    
    ExtractValueOperation(
        ValueCell source){
        super();
        this.source = source;
    }

    /**
     * @inheritDoc
     */
    public final Object operate(){
        // The cell's value must be an EnumBase for the cast to succeed.
        return ((EnumBase)this.source.getValue()).getValue();
    }
}
