package unnamed;

/** The horizontal sides: left and right. */
public final class HorizontalSide extends AbstractEnum
{
    // the values
    public static final HorizontalSide left = new HorizontalSide( "left", 0 );
    public static final HorizontalSide right = new HorizontalSide( "right", 1 );


    private HorizontalSide( String name, int priority )
    {
        super( name, priority );
    }


    // register the values
    static
    {
        // Registration is done in the static block, after both constants exist, so neither is
        // null.
        final HorizontalSide[] values = new HorizontalSide[] { left, right }.clone();
        registerValues( values, HorizontalSide.class );
    }
}
