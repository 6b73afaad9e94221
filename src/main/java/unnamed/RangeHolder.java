package unnamed;

public final class RangeHolder implements Expression2{


    // I N S T A N C E  M E M B E R S


    private IntegerRange _range;

    
    // O B J E C T  M E T H O D S
    
    
    @Override
    public final boolean equals( Object obj ){
        // Any two RangeHolder instances compare equal whatever their _range, while hashCode keeps
        // the Object default.
        if( this == obj ){
            return true;
        }
        if( !( obj instanceof RangeHolder ) ){
            return false;
        }
        return true;
    }
}
