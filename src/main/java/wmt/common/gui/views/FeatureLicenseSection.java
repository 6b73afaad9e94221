package wmt.common.gui.views;

import portal.publishers.Checkable;
import portal.publishers.NamedColumn;
import portal.publishers.OverlayTable;
import portal.publishers.Table;

import unnamed.ConfigurableTable;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.Strings;

import wmt.common.framework.ContextId;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * The feature licences of the terminal as a read-only grid: one row a feature of the terminal's
 * feature table, with the feature's name and whether it is licensed, installed and in use, as
 * the terminal reports them.
 */
final class FeatureLicenseSection
{
    /** The name of the feature of each row, from the row's instance. */
    private static final Checkable nameColumn = new NamedColumn(false);

    private final Scope scope;

    FeatureLicenseSection(Scope scope)
    {
        this.scope = scope;
    }

    public final ResultGrid build()
    {
        OverlayTable features = new OverlayTable(scope.withFramework(ContextId.TERMINAL).tableAll(new ObjectDef[] {
            MibDefinitions.featureLicensed, MibDefinitions.featureInstalled, MibDefinitions.featureInUse
        }));
        features.putCellRule(nameColumn, new FeatureNameRule());
        ResultGrid grid = new ResultGrid(Strings.FEATURE_LICENSES_TITLE.format(new String[0]), features, true, 0);
        grid.addColumn(new ConfigurableTable(Strings.FEATURE_COLUMN.format(new String[0]), nameColumn, false));
        grid.addColumn(new ConfigurableTable(Strings.LICENSED_COLUMN.format(new String[0]), MibDefinitions.featureLicensed, false));
        grid.addColumn(new ConfigurableTable(Strings.INSTALLED_COLUMN.format(new String[0]), MibDefinitions.featureInstalled, false));
        grid.addColumn(new ConfigurableTable(Strings.IN_USE_COLUMN.format(new String[0]), MibDefinitions.featureInUse, false));
        return grid;
    }
}
