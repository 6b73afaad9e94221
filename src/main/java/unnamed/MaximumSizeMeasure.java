package unnamed;

import java.awt.Component;
import java.awt.Dimension;

/**
 * Measures a component by its maximum size.
 */
final class MaximumSizeMeasure extends SizePolicy
{
    MaximumSizeMeasure( String i_Name, int i_Ordinal) {super( i_Name, i_Ordinal);}

    /*package*/ final Dimension computeSize( Component i_Component)
    {
        return i_Component.getMaximumSize();
    }
}
