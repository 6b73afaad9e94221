/*
 * A converter whose invoke casts its argument to ProductType and returns that object's
 * getComponentType2 value, while convert returns null for any input.
 */
package unnamed;

import portal.publishers.ValueConverter;

final class InstanceExtractor implements ValueConverter
{
    InstanceExtractor() {
        super();
    }
    
    public final Object convert(final Object o) {
        return null;
    }
    
    public final Object invoke(final Object o) {
        return this.extract((ProductType)o);
    }
    
    /**
     * Throws ClassCastException when the argument is not a ProductType.
     */
    private Object extract(final ProductType operatingMode) {
        return operatingMode.getComponentType2();
    }
}
