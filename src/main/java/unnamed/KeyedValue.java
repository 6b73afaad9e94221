package unnamed;

public final class KeyedValue implements KeyGenerator, Expression2{


    // C L A S S  M E M B E R S


    /**
     * The key is the given object itself; the value is not used.
     */
	 public final Object generateKey( InterfaceType key, String value ){
        return key;
    }

    @Override
    public final boolean equals( Object obj ){
        // Equality and hash code are both reflective over the fields, so the two stay consistent
        // with each other.
        return ReflectionUtils.reflectionEquals( this, obj );
    }

    @Override
    public final int hashCode(){
        return ReflectionUtils.reflectionHashCode( this );
    }
}
