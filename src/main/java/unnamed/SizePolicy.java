/*
 * Enumeration of ways to measure a component's size, where each constant implements computeSize.
 * The four instances, with ordinals 0 to 3, are registered with AbstractEnum in the static block.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;

public abstract class SizePolicy extends AbstractEnum
{
    /*package*/ abstract Dimension computeSize( Component i_Component);

    /*package*/ SizePolicy( String i_Name, int i_Ordinal) {super( i_Name, i_Ordinal);}

    public static final SizePolicy preferred =
        new PreferredSizeMeasure( "preferred", 0);

    private static SizePolicy actual =
        new SizeMeasure( "actual", 1);

    public static final SizePolicy min =
        new MinimumSizeMeasure( "min", 2);

    private static SizePolicy max =
        new MaximumSizeMeasure( "max", 3);

    /**
     * Static initializers run in textual order, so the four fields above are already set and no
     * array entry is null.
     */
    static
    {
        SizePolicy[] i_Enums =
        {
              SizePolicy.preferred
            , SizePolicy.actual
            , SizePolicy.min
            , SizePolicy.max
        };

        AbstractEnum.register( i_Enums, SizePolicy.class);
    }
}
