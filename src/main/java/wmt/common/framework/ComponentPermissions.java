/*
 * Decides whether a device type may publish at a given message level and context, and builds the
 * table that publishes the nt object. canPublish tests its cases in a fixed order and the first
 * match decides: protected types, flagged types, legacy keys, info or notice levels, the special
 * trigger, the dacGe3 type, and finally the ncm types. The predicates it uses are public and can
 * also be called on their own.
 */
package wmt.common.framework;

import java.util.List;
import java.util.Map;

import portal.publishers.BasicTable;
import portal.publishers.Checkable;
import portal.publishers.ExtendedRows;
import portal.publishers.NamedColumn;
import portal.publishers.OverlayTable;
import portal.publishers.ShortFlagPublisher;
import portal.publishers.Table;
import portal.publishers.TableChooser;
import portal.publishers.ValueCell;

import unnamed.Scope;
import unnamed.StateInfo;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class ComponentPermissions
{

    public ComponentPermissions()
    {
    }

    public static boolean canPublish(DeviceType key, MessageLevel type, 
    		ContextId group, boolean nameRequired, ValueCell column, 
    		StateInfo active)
    {
        // Protected types ignore the level. When a name is required, they pass only if the cell
        // holds a map whose list for this group is non-empty; for example, a map with no entry for
        // the group returns false.
        if(isProtectedType(key))
        {
            if(nameRequired)
            {
                if(!column.hasValue())
                    return false;
                Map map = (Map)column.getValue();
                List entries = (List)map.get(group);
                if(entries == null || entries.isEmpty())
                    return false;
            }
            return true;
        }
        // For racType or tdmTypeT at level none, the answer comes only from the transition limit
        // for the current status and group, so the later rules never apply to them.
        if(isFlagged(key, type))
            return TransitionRules.isWithinLimit(active.getStatus(), group);
        if(key.isLegacy())
            return true;
        if(isAlternateTrigger(type))
            return true;
        if(isSpecialTrigger(key, type))
            return true;
        if(isNoneType(key))
            return true;
        return isSpecialType(key);
    }

    public static boolean isSpecialType(DeviceType key)
    {
        return key.equals(DeviceType.ncmType) || key.equals(DeviceType.ncmTypeD);
    }

    public static boolean isAlternateTrigger(MessageLevel type)
    {
        return type == MessageLevel.info || type == MessageLevel.notice;
    }

    public static boolean isProtectedType(DeviceType key)
    {
        return key.equals(DeviceType.dacType) 
    		|| key.equals(DeviceType.nsmTypeX) 
    		|| key.equals(DeviceType.nsmTypeA);
    }

    public static Table createPublisher(Scope scope)
    {
        Table soloFilter;
        // base and soloFilter name the same table; the casts below need tableAll to return
        // ExtendedRows, or they throw ClassCastException.
        Table base = soloFilter = 
        		scope.tableAll(new ObjectDef[] {
        				MibDefinitions.nt
        		});
        Table columns = BasicTable.ofColumns(base.getColumns());
        OverlayTable result = new OverlayTable(new TableChooser(
                new ShortFlagPublisher((ExtendedRows)soloFilter, (short)0), 
                columns, 
                (ExtendedRows)soloFilter));
        result.setCellFrom(defaultPublisher, MibDefinitions.nt,
        		MessageLevel.registry);
        return result;
    }

    public static boolean isFlagged(DeviceType def, MessageLevel type)
    {
        boolean matched = false;
        if(def.equals(DeviceType.racType) || 
        		def.equals(DeviceType.tdmTypeT))
            matched = true;
        return matched && type == MessageLevel.none;
    }

    public static boolean isSpecialTrigger(DeviceType def, MessageLevel type)
    {
        return def.equals(DeviceType.racSpeType)
            && type == MessageLevel.none;
    }

    public static boolean isNoneType(DeviceType key)
    {
        return key == DeviceType.dacGe3Type;
    }

    public static final Checkable defaultPublisher = new NamedColumn(false);
}
