package portal.config.dac.smx;

import portal.publishers.RowListPublisher;
import portal.publishers.Table;
import portal.publishers.TableProxy;

import unnamed.ObjectOperations;
import unnamed.Scope;

import syviza.definition.Tables;

public final class BasicTribTableLoader {

    // lazily resolved row class of the table
    private static Class tableClass;

    /**
     * Builds a row-list publisher over the tributary table for the given scope and wraps it in a
     * table proxy.
     */
    public static Tables.BasicTribTable load(final Scope scope) {
        // The row class is cached in a static field and resolved again if still null, so an
        // unsynchronized race can only store the same class twice.
        Class clazz = tableClass;
        if (clazz == null) {
            // The component type of an empty array of the row interface is the interface class
            // itself.
            clazz = (new Tables.BasicTribTable[0]).getClass().getComponentType();
            tableClass = clazz;
        }
        final RowListPublisher rplist = new RowListPublisher(scope.columns(clazz), ObjectOperations.scopeRange(scope));
        // The second lookup repeats the first and always finds the cached class.
        clazz = tableClass;
        if (clazz == null) {
            clazz = (new Tables.BasicTribTable[0]).getClass().getComponentType();
            tableClass = clazz;
        }
        return (Tables.BasicTribTable) TableProxy.getOrCreate((Table) rplist, clazz);
    }

    /**
     * Builds the tributary rows filtered by scope and flag, as DacPluginConfLoader does for its
     * table, and returns the proxy for that row source.
     */
    public static Tables.BasicTribTable load(final Scope scope, final boolean flag) {
        Class clazz = tableClass;
        if (clazz == null) {
            clazz = (new Tables.BasicTribTable[0]).getClass().getComponentType();
            tableClass = clazz;
        }
        final RowListPublisher rows = new RowListPublisher(scope.columns(clazz), ObjectOperations.rowFilter(scope, flag));
        return (Tables.BasicTribTable) TableProxy.getOrCreate((Table) rows, clazz);
    }
}
