/*
 * Supplies placeholder values for event action columns. getValue returns fixed values for unit,
 * context name, identity, definition and severity threshold, and null for every other column.
 * getDefault gives a default only for unit, the loopback address. setValue accepts writes to every
 * column, but for context name it accepts only the empty string.
 */
package portal.alarms.alarmactions;

import portal.publishers.Checkable;
import portal.publishers.RowAccessor;
import portal.publishers.TableProxy;

import unnamed.ByteArrayKey;
import unnamed.Decimal;
import unnamed.IpAddress;
import unnamed.IpAddressType;

import syviza.definition.Tables;

final class DefaultValueProvider
    implements
        RowAccessor
{
    DefaultValueProvider()
    {
        // The proxy serves only to identify columns by equality in the methods below.
        this.eventActions = (Tables.EventActions)
            TableProxy.createProxy(Tables.EventActions.class);
    }

    /* Implementing RowAccessor */
    public Object getValue(Checkable column)
    {
        if (column.equals(eventActions.unit()))
        {
            return AlarmActionTableModel.defaultIp;
        }
        else if (column.equals(eventActions.contextName()))
        {
            return "";
        }
        else if (column.equals(eventActions.identity()))
        {
            // The identity default is the encoding of index 0, wrapped in a key.
            return new ByteArrayKey(AlarmActionTableModel.encodeIndex(0));
        }
        else if (column.equals(eventActions.definition()))
        {
            return new ByteArrayKey(new byte[0]);
        }
        else if (column.equals(eventActions.severityThreshold()))
        {
            return Decimal.ZERO;
        }
        else
        {
            return null;
        }
    }

    public Object getDefault(Checkable column)
    {
        if (column.equals(eventActions.unit()))
        {
            // Parsed afresh on each call, unlike getValue, which returns the shared defaultIp.
            return IpAddress.parse("127.0.0.1", IpAddressType.ip);
        }
        else
        {
            return null;
        }
    }

    public boolean setValue(Checkable column, Object value)
    {
        if (column.equals(eventActions.contextName()))
        {
            // A null or non-empty context name returns false.
            return "".equals(value);
        }
        else
        {
            return true;
        }
    }

    /* Implementation details */
    private Tables.EventActions eventActions;
}
