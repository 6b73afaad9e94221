/*
 * Turns a port table into ordered groups of primary shelf slots, and writes such groups back as
 * group numbers. operate reads every row of a view of the source table and keeps rows whose
 * startIndex column holds a nonzero Decimal. It collects the primary slot of each kept row's
 * endIndex channel under that number, drops the numbers and orders the lists with ListComparator.
 * inverse reverses this by clearing every row's number, then numbering rows by the position of the
 * list holding their slot. create wraps an instance in PublisherWrapper so it can serve as a
 * ValueCell.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import portal.publishers.Operation;
import portal.publishers.PublisherUpdater;
import portal.publishers.PublisherWrapper;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import unnamed.CollectionUtils;
import unnamed.Decimal;
import unnamed.IteratorUtil;
import unnamed.NumberUtil;
import unnamed.ProtectedChannel;
import unnamed.ShelfSlot;

public final class ActivePortList implements Operation
{
    public static ValueCell create(final Table ports, final Checkable enabledField, final Checkable groupIdField)
    {
        return new PublisherWrapper(new ActivePortList(ports, enabledField, groupIdField));
    }

    private final Table source;
    private final Checkable startIndex;
    private final Checkable endIndex;

    private ActivePortList(final Table source, final Checkable startIndex, final Checkable endIndex)
    {
        this.source = source;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    /**
     * Renumbers groups by list position: for [[A, B], [C]] the rows with primary A and B get 1, C
     * gets 2, and every other row is left at 0.
     */
    public void inverse(final Object oResult)
    {
        final List<List<ShelfSlot>> aaResult = (List<List<ShelfSlot>>) oResult;

        final Map<ShelfSlot, MutableTable> rdByPrimary = new HashMap<ShelfSlot, MutableTable>();

        // Every row is reset first so rows absent from all lists end up ungrouped; the map is
        // keyed by primary, so of two rows sharing one only the later is updated below.
        for(final Iterator<MutableTable> i = IteratorUtil.iterator(PublisherUpdater.createView(source)); i.hasNext();)
        {
            final MutableTable port = i.next();
            port.set( startIndex, Decimal.ZERO );

            final ShelfSlot primary = ((ProtectedChannel) port.getValue(endIndex)).getPrimary();
            rdByPrimary.put(primary,port);
        }

        for (int i = 0; i < aaResult.size(); i++)
        {
            final List<ShelfSlot> aResult = aaResult.get(i);

            for (final Iterator<ShelfSlot> j = aResult.iterator(); j.hasNext();)
            {
                final ShelfSlot primary = j.next();
                // Each slot in the result is expected to be the primary of a source row; the
                // looked-up row is written to directly.
                final MutableTable port = rdByPrimary.get(primary);
                port.set(startIndex, new Decimal(i+1));
            }
        }
    }

    public Stateful[] getOperands()
    {
        return new Stateful[]{source};
    }

    public Object operate()
    {
        final Map<Integer, List<ShelfSlot>> aaPortsByGroup = new HashMap<Integer,List<ShelfSlot>>();

        for(final Iterator<MutableTable> i = IteratorUtil.iterator(PublisherUpdater.createView(source)); i.hasNext();)
        {
            final MutableTable port = i.next();
            Decimal iGroupId = (Decimal) port.getValue(startIndex);
            // Null and zero both mean no group, matching the zero that inverse writes for cleared
            // rows.
            if ((iGroupId != null) && ( iGroupId.intValue() != 0))
            {
                final ShelfSlot primary = ((ProtectedChannel) port.getValue(endIndex)).getPrimary();
                List<ShelfSlot> group = (List<ShelfSlot>) CollectionUtils.putIfAbsent(aaPortsByGroup, NumberUtil.boxInt(iGroupId.intValue()), new ArrayList<ShelfSlot>());

                group.add(primary);
            }
        }

        final List<List<ShelfSlot>> sorted = new ArrayList<List<ShelfSlot>>(aaPortsByGroup.values());
        // The order comes from ListComparator alone, so list position, not the original number, is
        // what inverse turns into 1, 2 and so on.
        Collections.sort(sorted, new ListComparator());
        return sorted;
    }
}
