/*
 * Tree node for the CFM/OAM view, holding a node type, its row, an optional list of child rows, a
 * validity flag and a Y.1731 flag. render builds the label from the type's describeWithPeer using
 * the row and the first child row, and marks invalid nodes in red. The static helpers build domain
 * and association names through CardSwitcher2. createUnique picks the next free numeric id in a
 * table column.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.ColumnValueGetter;
import portal.publishers.RowValues;
import portal.publishers.TableProxy;
import portal.ui.widgets.CardSwitcher2;

import unnamed.ByteArrayKey;
import unnamed.Decimal;
import unnamed.Expression2;
import unnamed.ReflectionUtils;

import syviza.definition.CfmMaFormat;
import syviza.definition.CfmMdFormat;

public final class OamTreeItem
    implements Expression2
{
    /**
     * Starts with no children, so getChildRow returns null for nodes built this way.
     */
    public OamTreeItem(CfmNodeType type, RowValues row, boolean valid, boolean isY1731)
    {
        this(type, row, new ArrayList(), valid, isY1731);
    }

    public OamTreeItem(CfmNodeType type, RowValues row, List children, boolean valid, boolean isY1731)
    {
        _valid = valid;
        _isY1731 = isY1731;
        // A null type is rejected only when assertions are enabled for this class. Otherwise a
        // null type is stored and only fails later, in toString or render.
        if(!$assertionsOff && type == null)
        {
            throw new AssertionError();
        } else
        {
            _type = type;
            _row = row;
            // Copies the caller's list, so changes the caller makes afterwards do not reach the
            // node.
            _children = new ArrayList(children);
            return;
        }
    }

    public final String toString()
    {
        return (new StringBuffer()).append("(").append(_type).append(",").append(_row).append(")").toString();
    }

    /**
     * Invalid nodes are wrapped in HTML font tags, which Swing labels render as red text. Valid
     * nodes return the plain description.
     */
    public final String render()
    {
        if(_valid)
            return _type.describeWithPeer(_isY1731, _row, getChildRow());
        else
            return (new StringBuffer()).append("<html><font color='red'>").append(_type.describeWithPeer(_isY1731, _row, getChildRow())).append("</font></html>").toString();
    }

    /**
     * Reflective equality compares every field, including the child list and both flags.
     */
    public final boolean equals(Object obj)
    {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final CfmNodeType getType()
    {
        return _type;
    }

    /**
     * Returns one more than the largest value in the column, never less than 1. For example,
     * values 3, 7 and 5 give 8; an empty table gives 1. Every cell must hold a Decimal.
     */
    public static Decimal createUnique(ChoosableTable table, Checkable column)
    {
        int largest = 0;
        for(int j = 0; j < table.size2(); j++)
        {
            int value = ((Decimal)table.getValue(j, column)).intValue();
            largest = Math.max(value, largest);
        }

        return new Decimal(largest + 1);
    }

    public final RowValues getRow()
    {
        return _row;
    }

    /**
     * Only the first child is ever used for the label.
     */
    public final RowValues getChildRow()
    {
        if(_children.isEmpty())
            return null;
        else
            return (RowValues)_children.get(0);
    }

    /**
     * Reads format and name through proxy column keys, then uses the overload below.
     */
    public static String createDomainAssociationName(ColumnValueGetter row)
    {
        CeOamTables.DomainAssociation columns = (CeOamTables.DomainAssociation)TableProxy.createProxy(CeOamTables.DomainAssociation.class);
        return createDomainAssociationName((CfmMaFormat)row.getValue2(columns.format()), (ByteArrayKey)row.getValue2(columns.name()));
    }

    public static String createDomainAssociationName(CfmMaFormat format, ByteArrayKey name)
    {
        // Association names are described with maNameEditorsWithIcc, while domain names use
        // mdNameEditors.
        return CardSwitcher2.describe(CfmDomainPanel.maNameEditorsWithIcc(), format, name);
    }

    public static String createDomainName(ColumnValueGetter row)
    {
        CeOamTables.Domain columns = (CeOamTables.Domain)TableProxy.createProxy(CeOamTables.Domain.class);
        return createDomainName((CfmMdFormat)row.getValue2(columns.format()), (ByteArrayKey)row.getValue2(columns.name()));
    }

    public static String createDomainName(CfmMdFormat format, ByteArrayKey name)
    {
        return CardSwitcher2.describe(CfmDomainPanel.mdNameEditors(), format, name);
    }

    public final boolean isValid()
    {
        return _valid;
    }

    private final CfmNodeType _type;
    final RowValues _row;
    private final List _children;
    private final boolean _valid;
    private final boolean _isY1731;
    private static final boolean $assertionsOff;

    static 
    {
        $assertionsOff = !OamTreeItem.class.desiredAssertionStatus();
    }
}
