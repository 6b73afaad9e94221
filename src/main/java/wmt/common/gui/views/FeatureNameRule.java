package wmt.common.gui.views;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import portal.publishers.Table;

import unnamed.ObjectIdentifier2;

import syviza.definition.FeatureLicenseKind;

/**
 * The display name of the feature of a feature table row, looked up by the code that the row's
 * instance holds; read only.
 */
final class FeatureNameRule implements Instantiator
{
    public final Object instantiate(MutableTable row)
    {
        int code = ((ObjectIdentifier2) row.getValue2(Table.INSTANCE_COLUMN)).getInt(0);
        return FeatureLicenseKind.featureLicenseType.lookup(code).getDisplayName();
    }

    public final boolean assign(MutableTable row, Object value)
    {
        return false;
    }
}
