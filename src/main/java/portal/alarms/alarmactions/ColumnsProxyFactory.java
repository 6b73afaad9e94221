/*
 * Resolves the event actions columns for a scope. It wraps the scope's columns and
 * AlarmActionTableModel.defaultPublisher in a FilteredTable2 inside a CombinedTable, then proxies
 * the result under the first interface that the columns' class implements.
 */
package portal.alarms.alarmactions;

import portal.publishers.RowAccessor;
import portal.publishers.TableColumns;
import portal.publishers.CombinedTable;
import portal.publishers.TableProxy;
import portal.publishers.FilteredTable2;
import portal.publishers.ColumnsResolver;

import unnamed.Scope;

import syviza.definition.Tables;

final class ColumnsProxyFactory
    implements
        ColumnsResolver
{
    /* Implementing ColumnsResolver */
    public TableColumns resolveColumns(final Scope scope)
    {
        final TableColumns columns = scope.columns(Tables.EventActions.class);

        final RowAccessor defaults = AlarmActionTableModel.defaultPublisher;

        // Only the first interface is used, and the cast below needs it to be a
        // Tables.EventActions type. A class with no interfaces is rejected with
        // IllegalArgumentException.
        Class[] interfaces = columns.getClass().getInterfaces();

        if (interfaces.length > 0)
        {
            return (Tables.EventActions) TableProxy.getOrCreate(
                new CombinedTable(new FilteredTable2(columns, defaults)),
                interfaces[0]);
        }

        throw new IllegalArgumentException("class does not extend table type");
    }
}
