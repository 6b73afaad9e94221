package portal.config.dac.smx;

import portal.publishers.RowListPublisher;
import portal.publishers.Table;
import portal.publishers.TableProxy;

import unnamed.ObjectOperations;
import unnamed.Scope;

import syviza.definition.Tables;

public final class BasicTribTableLoader {

    /**
     * Builds a row-list publisher over the tributary table for the given scope and wraps it in a
     * table proxy.
     */
    public static Tables.BasicTribTable load(final Scope scope) {
        final RowListPublisher rplist = new RowListPublisher(scope.columns(Tables.BasicTribTable.class), ObjectOperations.scopeRange(scope));
        return (Tables.BasicTribTable) TableProxy.getOrCreate((Table) rplist, Tables.BasicTribTable.class);
    }

    /**
     * Builds the tributary rows filtered by scope and flag, as DacPluginConfLoader does for its
     * table, and returns the proxy for that row source.
     */
    public static Tables.BasicTribTable load(final Scope scope, final boolean flag) {
        final RowListPublisher rows = new RowListPublisher(scope.columns(Tables.BasicTribTable.class), ObjectOperations.rowFilter(scope, flag));
        return (Tables.BasicTribTable) TableProxy.getOrCreate((Table) rows, Tables.BasicTribTable.class);
    }
}
