/*
 * Reads and writes a row's tagging mode. assign stores the given mode as is. instantiate reports
 * the stored mode only when the transparent flag is present and false, and otherwise reports
 * TaggingMode.all.
 */
package portal.config.ethernet.erps;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;

import syviza.definition.MibDefinitions;
import syviza.definition.TaggingMode;

final class ModeBinding implements Instantiator
{
    ModeBinding(PortVlanEditor editor)
    {
    }

    ModeBinding(TpidTaggingPanel panel)
    {
    }

    public boolean assign(MutableTable row, Object value)
    {
        TaggingMode mode = (TaggingMode)value;
        return row.set(MibDefinitions.taggingMode, mode);
    }

    public Object instantiate(MutableTable row)
    {
        Boolean transparent = (Boolean)row.getValue2(MibDefinitions.transparent);
        // A missing flag (null) is treated like transparent and yields all.
        return null != transparent && !transparent.booleanValue() ? (TaggingMode)row.getValue2(MibDefinitions.taggingMode) : TaggingMode.all;
    }
}
