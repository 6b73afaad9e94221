package unnamed;

public final class RangeHolder implements Expression2{


    // I N S T A N C E  M E M B E R S


    private IntegerRange _range;

    
    // O B J E C T  M E T H O D S
    
    
    @Override
    public final boolean equals( Object obj ){
        // Two RangeHolder instances compare equal when their _range values are equal, and
        // hashCode is derived from _range to match.
        if( this == obj ){
            return true;
        }
        if( !( obj instanceof RangeHolder ) ){
            return false;
        }
        return Checks.equalsNullSafe( _range, ( (RangeHolder) obj )._range );
    }

    @Override
    public final int hashCode(){
        return _range == null ? 0 : _range.hashCode();
    }
}
