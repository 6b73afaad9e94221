/*
 * Builds the publisher objects that bind the policer settings of a scope: a combined rules table,
 * the schedule table joined with the policer map, and operation nodes or a task over these. Each
 * public method unwraps the given scope and loads the CePolicierMapMib columns with fresh
 * defaults, the PolicerScheduleTable columns, or both. loadScheduleAndName feeds GroupedRows the
 * schedule table with its groupId column and the map table run through GroupingPublisher on its
 * policerIndex and enable columns. scheduleBinding wraps that result, while mibBinding and mibNode
 * work on the map table alone.
 */
package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import portal.publishers.ColumnRow;
import portal.publishers.CombinedTable;
import portal.publishers.OperandRunnable;
import portal.publishers.OperationNode;
import portal.publishers.Table;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;
import unnamed.ConditionResolver;
import unnamed.GroupedRows;
import unnamed.GroupingPublisher;
import unnamed.PortGroup;
import unnamed.Scope;
import unnamed.ShelfSlot;

import syviza.definition.Tables;

public final class PolicerBindings
{
    /**
     * Column reference taken once, at class load, from a proxy made only for this;
     * loadScheduleAndName passes it to GroupedRows.
     */
    public static final Checkable policerTypeSpec;

    static
    {
        policerTypeSpec = ((CeSimplePolicer.PolicerScheduleTableAndName) TableProxy.createProxy(
                CeSimplePolicer.PolicerScheduleTableAndName.class)).refers();
    }

    public static CeSimplePolicer.PolicerRules loadPolicerRules(Scope scope)
    {
        Scope rawScopeMib;
        // The scope is unwrapped once and that result feeds the map columns, the condition
        // resolver, both port group lookups and the port configs; the schedule table comes from
        // unwrapping it once more.
        Tables.CePolicierMapMib mib = (Tables.CePolicierMapMib) (rawScopeMib = scope.unwrapped()).columnsFor(
                Tables.CePolicierMapMib.class,
                GevDefaults.createDefault());
        // The resolver is built from the unwrapped scope with true as its flag, then wrapped by
        // ShelfSlot into a cell for the rule manager.
        ValueCell conditionResolver = ShelfSlot.wrapWithListPublisher(ConditionResolver.fromScope(rawScopeMib, true));

        return (CeSimplePolicer.PolicerRules) CombinedTable.create(
                CeSimplePolicer.PolicerRules.class,
                new PolicerRuleManager(
	                mib, 
	                (Tables.PolicerScheduleTable) rawScopeMib.unwrapped().columns(
	                		Tables.PolicerScheduleTable.class), 
	                conditionResolver, 
	                PortGroup.createPortOnlyGroups(rawScopeMib, false), 
	                PortGroup.createPortSetToPortGroup(rawScopeMib, false), 
	                EthernetPortPublishers.portConfigs(rawScopeMib)));
    }

    /**
     * Unwraps the scope itself; loadScheduleAndName calls this with an already unwrapped scope, so
     * there the map columns come from a second unwrap while the schedule columns come from the
     * first.
     */
    private static Tables.CePolicierMapMib loadMib(Scope scope)
    {
        return (Tables.CePolicierMapMib) scope.unwrapped().columnsFor(
                Tables.CePolicierMapMib.class,
                GevDefaults.createDefault());
    }

    public static CeSimplePolicer.PolicerScheduleTableAndName loadScheduleAndName(Scope scope)
    {
    	Scope rawScopeSchedule;
        Tables.PolicerScheduleTable scheduleTable = null;
        Tables.CePolicierMapMib mapTable = null;
        CeSimplePolicer.PolicerScheduleTableAndName scheduleAndName = null;

        scheduleTable = (Tables.PolicerScheduleTable) (rawScopeSchedule = scope.unwrapped()).columns(Tables.PolicerScheduleTable.class);
        mapTable = loadMib(rawScopeSchedule);
        // This proxy only supplies the id column passed to GroupedRows; the object returned below
        // comes from TableProxy.getOrCreate on the combined table.
        scheduleAndName = (CeSimplePolicer.PolicerScheduleTableAndName) TableProxy.createProxy(CeSimplePolicer.PolicerScheduleTableAndName.class);
        ColumnRow groupKeyColumn = scheduleTable.groupId();
        Table map = GroupingPublisher.create(mapTable, mapTable.policerIndex(), mapTable.enable());
        return (CeSimplePolicer.PolicerScheduleTableAndName) TableProxy.getOrCreate(new CombinedTable(new GroupedRows(scheduleTable, groupKeyColumn, map, mapTable.policerIndex(), mapTable
                .enable(), policerTypeSpec, scheduleAndName.id())), CeSimplePolicer.PolicerScheduleTableAndName.class);
    }

    /**
     * Each call loads a new schedule-and-name table and gives it both to PolicerEntryListOperation
     * and to the node as its input.
     */
    public static ValueCell scheduleBinding(Scope scope)
    {
        CeSimplePolicer.PolicerScheduleTableAndName secondSource = loadScheduleAndName(scope);
        return new OperationNode(new PolicerEntryListOperation(secondSource), secondSource);
    }

    /**
     * Same pattern on a freshly loaded map table, with DuplicateVlanCheckOperation as the
     * operation.
     */
    public static ValueCell mibBinding(Scope scope)
    {
        Tables.CePolicierMapMib firstSource = loadMib(scope);
        return new OperationNode(new DuplicateVlanCheckOperation(firstSource), firstSource);
    }

    /**
     * Returns a task over a freshly loaded map table instead of a cell.
     */
    public static OperandRunnable mibNode(Scope scope)
    {
        Tables.CePolicierMapMib source = loadMib(scope);
        return new PolicerVlanSyncTask(source);
    }
}
