package unnamed;

import java.awt.Component;
import java.awt.Dimension;

/**
 * Measures a component by its actual size.
 */
final class SizeMeasure extends SizePolicy
{
    SizeMeasure( String i_Name, int i_Ordinal) {super( i_Name, i_Ordinal);}

    /*package*/ final Dimension computeSize( Component i_Component)
    {
        return i_Component.getSize();
    }
}
