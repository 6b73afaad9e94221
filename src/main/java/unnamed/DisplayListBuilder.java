package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Builds the list of display entries for the keys.
 */
final class DisplayListBuilder implements Operation2
{
    private ValueCell keysSource;

    private ValueCell mapSource;

    /**
     * Creates the builder.
     * 
     * @param keysSource
     *            the source of the keys.
     * @param mapSource
     *            the source of the map used to build each entry.
     */
    DisplayListBuilder(ValueCell keysSource, ValueCell mapSource)
    {
        this.keysSource = keysSource;
        this.mapSource = mapSource;
    }

    /**
     * @see Operation2#operate()
     */
    public final Object operate()
    {
        List newList = new ArrayList();

        // The keys cell must hold a List of BundleConnectable, or the casts throw.
        for (Iterator iter = ((List)this.keysSource
            .getValue()).iterator();
            iter.hasNext();)
        {
            BundleConnectable key = (BundleConnectable)iter.next();

            // The map cell is read again for every key.
            ConnectionInfo display = ConnectionInfo
                .makeDisplay((Map)this.mapSource.getValue(), key);

            // The output keeps the order of the keys.
            newList.add(display);
        }
        return newList;
    }
}
