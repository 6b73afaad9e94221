/*
 * Decides whether a MAC address table row passes the current diagnostic filter. The type picks
 * which column is read through a table proxy and compared with the filter items, and a row passes
 * when it matches any item. When the filter is off or the type is DEFAULT_TYPE, every row passes.
 */
package portal.diagnostics.ethernet;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;
import portal.publishers.TableProxy;

import unnamed.ByteArrayKey;
import unnamed.Decimal;
import unnamed.Expression2;
import unnamed.HexCodec;
import unnamed.NumberUtil;
import unnamed.ReflectionUtils;
import unnamed.ShelfSlot;
import unnamed.ViewMode;

/**
 * Row filter for ethernet table
 */
public final class EthernetRowFilter implements Expression2, RowFilter
{
    private final boolean _filterOn;
    private final DiagnosticType _type;
    private final Object[] _macAddressFilterItems;
    
    public EthernetRowFilter(DiagnosticType type, Object[] macAddressFilterItems, boolean filterOn)
    {
        this._type = type;
        this._macAddressFilterItems = macAddressFilterItems;
        this._filterOn = filterOn;
    }

	/**
	 * Types other than the four tested fall through and pass.
	 */
	public final boolean applies(MutableTable row)
	{
        if (this.isOn())
        {
            CeMacAddressTable.MacAdressTable table = (CeMacAddressTable.MacAdressTable)TableProxy.createProxy(CeMacAddressTable.MacAdressTable.class);
            if (_type == DiagnosticType.SECONDARY_TYPE)
            {                
                // VLAN ids are compared as Integer, so the filter items must be Integer values to
                // match.
                Integer vid = NumberUtil.boxInt(((Decimal) row.getValue2(table.vid())).intValue());
                for (Object vidNumber : getValues(null))
                {
                    if (vid.equals((Integer)vidNumber))
                    {
                        return true;
                    }
                }
                return false;
            }
            if (_type == DiagnosticType.PORT_TYPE)
            {
                byte[] macBytes = ((ByteArrayKey) row.getValue2(table.address())).getBytes();
                MacAddress mac = new MacAddress(HexCodec.encode(macBytes));
                // Matches on hex-string prefixes: an item passes every row whose address hex
                // string starts with the item's, so a shorter item covers a range of addresses.
                for (Object macAddress : getValues(null))
                {
                    if (mac.toHexString().startsWith(((MacAddress)macAddress).toHexString()))
                    {
                        return true;
                    }                    
                }
                return false;
            }
            if (_type == DiagnosticType.CHANNEL_TYPE)
            {
            	List portMembers = (List) row.getValue2(table.portMembers());
            	List filterItems = getValues(null);
            	// No selected slots means no restriction, so every row passes.
            	if (filterItems.isEmpty())
            	{
            	    return true;
            	}
            	for (Object filterItem : filterItems)
            	{
                   ShelfSlot slot = (ShelfSlot) filterItem;
                   if (portMembers.contains(slot))
                   {
                       return true;
                   }

            	}
            	return false;           	
            }
            if (_type == DiagnosticType.ISOLATION_TYPE)
            {
                ViewMode status = (ViewMode) row.getValue2(table.status());
                // getValues ignores its argument, so passing ViewMode.GRID does not change the
                // items.
                for (Object viewMode : getValues(ViewMode.GRID))
                {
                    if (status.equals((ViewMode)viewMode))
                    {
                        return true;
                    }
                }
                return false;    
            }
        }
		return true;
	}
    
    /**
     * Returns a fresh list copied from the item array on each call, and the argument is unused. A
     * null item array would throw here; applies calls this only when isOn holds, and
     * EthernetFilterPanel passes null items only with DEFAULT_TYPE or with filtering off.
     */
    public final List getValues(Object context)
    {
        List list = new ArrayList();
        for (Object item : _macAddressFilterItems)
        {
            list.add(item);
        }
        return list;
    }
    
    public final boolean equals(Object obj)
    {
        return ReflectionUtils.reflectionEquals(this, obj);
    }
    
    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final boolean isOn()
    {
        // DEFAULT_TYPE disables filtering even when the flag is set.
        return _filterOn && _type != DiagnosticType.DEFAULT_TYPE;
    }

    public final DiagnosticType getType()
    {
        return _type;
    }
}
