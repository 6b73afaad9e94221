/*
 * Immutable key pairing a circuit index with a bundle index; getIndex returns the circuit and
 * getOffset the bundle.
 */
package unnamed;

public final class CircuitBundleKey implements Expression2
{

    private final int _circuitIndex;
    private final int _bundleIndex;

    public CircuitBundleKey(int circuit, int bundle)
    {
        _circuitIndex = circuit;
        _bundleIndex = bundle;
    }

    /**
     * equals and hashCode both delegate to ReflectionUtils; change them together so equal keys
     * keep equal hash codes.
     */
    public final boolean equals(Object obj)
    {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }


    public final int getIndex()
    {
        return _circuitIndex;
    }

    public final int getOffset()
    {
        return _bundleIndex;
    }

}
