/*
 * Supplies the default GEV cell: a ConstantBinding over one shared JoinStrategy instance, created
 * once when the class is loaded.
 */
package portal.config.ethernet.erps;

import portal.publishers.ConstantBinding;
import portal.publishers.NamedColumn;
import portal.publishers.ValueCell;

import unnamed.Joiner;
import unnamed.Strings;

public final class GevDefaults
{
    public GevDefaults()
    {
    }

    public static ValueCell createDefault()
    {
        // Each call returns a new binding, but every binding shares the same static
        // defaultFactory.
        return new ConstantBinding(defaultFactory, (byte)0);
    }

    private static final Joiner defaultFactory;

    static 
    {
        new NamedColumn(Strings.GEV_DEFAULT_COLUMN.format(new String[0]), false);
        defaultFactory = new JoinStrategy();
    }
}
