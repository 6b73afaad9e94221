/*
 * Produces IntegerMapping objects over one fixed pair of columns, whether as empty per-variant
 * templates, from a chosen table view, from a component record or from stored preferences. Every
 * path builds a new IntegerMapping with the same two columns and differs only in the list of value
 * pairs it passes.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import unnamed.Applicator;
import unnamed.ComponentVariant;
import unnamed.LookupConverter;
import unnamed.NumberUtil;
import unnamed.Pair;
import unnamed.Strings;

public final class MappingConfig implements LookupConverter
{
    private final Checkable primary;
    private final Checkable secondary;

    public MappingConfig(Checkable primary, Checkable secondary)
    {
        this.primary = primary;
        this.secondary = secondary;

    }

    public Checkable getPrimary()
    {
        return primary;
    }

    public Checkable getSecondary()
    {
        return secondary;
    }

    /**
     * The result has three entries, one per listed variant, each a sorted map holding a single
     * default-labelled mapping with no pairs.
     */
    public Map buildTemplates()
    {
        // An empty mapping table for each GEv3 component variant.
        Map _templates = new HashMap();

        for (int i = 0; i < 2; i++)
        {
            for (ComponentVariant gv : new ComponentVariant[]{ComponentVariant.IDU_GEv3, ComponentVariant.IDU_GEv3_LIMITED, ComponentVariant.DAC_GEv3})
            {
                TreeMap ted = new TreeMap();
                ted.put(Strings.defaultRowLabel.format(new String[0]), new IntegerMapping(primary, secondary, new ArrayList()));
                _templates.put(gv, ted);
            }
        }

        return _templates;
    }

    /**
     * The view must be a ChoosableTable; its pairs are read out by IntegerMapping.createMappings.
     */
    public Applicator convert(Object view)
    {
        ChoosableTable override = (ChoosableTable) view;
        return new IntegerMapping(primary, secondary, IntegerMapping.createMappings(override, primary, secondary));
    }


    /**
     * The variant is not consulted; every record yields an empty mapping.
     */
    public Object loadFromRecord(ComponentVariant uiVariant)
    {
        return new IntegerMapping(primary, secondary, new ArrayList());
    }

    public Object loadFromPreferences(Preferences node)
    {
        return loadMappings(node);
    }

    private IntegerMapping loadMappings(Preferences node)
    {
        final List aPairs = new ArrayList();

        try
        {
            // If the key list cannot be read, the exception is swallowed and the mapping comes
            // back empty.
            final Set<String> aKeys = new HashSet<String>(Arrays.asList(node.keys()));

            // Reads from0/to0, from1/to1 and so on, stopping at the first index missing either
            // key: keys from0, to0, from1, to1, from3 and to3 give two pairs.
            for (int i = 0; aKeys.contains("from" + i) && aKeys.contains("to" + i); i++)
            {
                // A stored value that is not a valid integer reads as 0, per Preferences.getInt.
                aPairs.add(Pair.create(NumberUtil.boxInt(node.getInt("from" + i, 0)), NumberUtil.boxInt(node.getInt("to" + i, 0))));
            }
        }
        catch (BackingStoreException ignore)
        {
        }

        return new IntegerMapping(primary, secondary, aPairs);
    }
}
