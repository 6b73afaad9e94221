/*
 * Maps a row to a PortMode built from its mode-enabled flag and its primary and secondary
 * modulation columns. Each value is cast, so a value of another type fails with
 * ClassCastException.
 */
package unnamed;

import portal.publishers.RowValues;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;

final class RecordFactory implements ResultMapper
{
    public Object map (RowValues rowSource)
    {
        return new PortMode (
            (Boolean)              (rowSource.getValue2   (MibDefinitions.modeEnabled)),
            (ModulationType)       (rowSource.getValue2   (MibDefinitions.primaryModulation)),
            (ModulationType)       (rowSource.getValue2   (MibDefinitions.secondaryModulation))
        );
    }
}
