/*
 * Exposes the rows of a port table, each tagged with its source index. When the primary or
 * secondary condition cell is true, each source row is emitted once per protection role, with
 * channel, slot and index rewritten. filterRows writes names from edited rows back to the source
 * by the stored index. getItems lists the source table and both condition cells for subscription.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.RadioPublishedTable;
import portal.publishers.RowValues;
import portal.publishers.Stateful;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import unnamed.CollectionUtils;
import unnamed.NumberUtil;
import unnamed.ObjectIdentifier2;
import unnamed.ProtectedChannel;
import unnamed.ProtectionRole;
import unnamed.ShelfSlot;

final class PortRowsBuilder
    implements TableDefinition
{
    /**
     * Holds the Integer source row index on each produced row, so filterRows can find the source
     * row to update.
     */
    private Checkable rowIndexField;
    private Checkable channelField;
    private Table tableSource;
    private ValueCell primaryCondition;
    private ValueCell secondaryCondition;
    private Checkable slotField;

     PortRowsBuilder(Checkable scalarDescriptorA, Checkable arrayDescriptor, Table table, ValueCell primarySelectedSource, ValueCell secondarySelectedSource, 
            Checkable scalarDescriptorB)
    {
        rowIndexField = scalarDescriptorA;
        channelField = arrayDescriptor;
        tableSource = table;
        primaryCondition = primarySelectedSource;
        secondaryCondition = secondarySelectedSource;
        slotField = scalarDescriptorB;
    }

    public final Integer getSize2()
    {
        return null;
    }

    public final List filterRows(List list)
    {
        for(Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            RowValues row = (RowValues)iterator.next();
            Integer rowIndex;
            // Rows without a stored index are skipped, and so is every row when channelField is
            // null. Only the name column is written back.
            if((rowIndex = (Integer)row.getValue2(rowIndexField)) != null && channelField != null)
                tableSource.setValue(rowIndex.intValue(), EthernetPortPublishers.portConfigColumn.name(), row.getValue2(EthernetPortPublishers.portConfigColumn.name()));
        }

        return null;
    }

    // When a primary or secondary selection is active, each port row is split into rows for both protection roles.
    public final List getRows2()
    {
        ArrayList rows;
        int i;
        rows = new ArrayList();
        i = 0;
		for( ; i <tableSource.size2(); i++ ){
            ValueRow row = new ValueRow();
            row.copyRowFrom(tableSource, i);
			row.setValue(rowIndexField, NumberUtil.boxInt(i));
			ObjectIdentifier2 oid = (ObjectIdentifier2)tableSource.getValue(i, RadioPublishedTable.indexColumn); 
			Boolean enabled = (Boolean)tableSource.getValue(i, EthernetPortPublishers.portConfigColumn.enabled());
			// Both condition cells must hold non-null Booleans here, because each value is
			// unboxed.
			if ( ((Boolean)primaryCondition.getValue()) || ((Boolean)secondaryCondition.getValue()) )
			{
				// Reads the first key element up front when a key is present.
				if ( oid != null )
					oid.getInt(0);
	            // roleSrc is PRIMARY when the primary condition is true, otherwise SECONDARY;
	            // roleDst is always the opposite role.
	            ProtectionRole roleSrc,roleDst;								  
	            roleSrc = true == ((Boolean) primaryCondition.getValue()).booleanValue() ? ProtectionRole.PRIMARY : ProtectionRole.SECONDARY ;
	            roleDst = true == ((Boolean) primaryCondition.getValue()).booleanValue() ? ProtectionRole.SECONDARY : ProtectionRole.PRIMARY ;
				// Cases: primary alone gives two rows (the rewritten primary row, then a built
				// secondary row). Secondary alone gives two (a built primary row, then the
				// rewritten secondary row). Both give three, and neither gives one unchanged copy.
				if( ((Boolean)secondaryCondition.getValue() ).booleanValue() )
					rows.add(new RowValues(buildRow(tableSource, channelField, slotField, i,
									oid, enabled, roleDst, roleSrc)));
				if ( channelField != null )
					row.setValue(channelField, ProtectedChannel.recreate(roleSrc, (ProtectedChannel)tableSource.getValue(i, channelField), roleSrc));

				if ( slotField != null )
					row.setValue(slotField, ShelfSlot.ofProtection(roleSrc, (ShelfSlot)tableSource.getValue(i, slotField)));

				if ( oid != null )
				{
					// Example: with key first element 7 and primary true, the rewritten index is
					// [1, 7, 0, 0]; otherwise it is [2, 7, 0, 0].
					row.setValue(RadioPublishedTable.indexColumn, new ObjectIdentifier2(new int[] 
						{ 	
							true == ((Boolean) primaryCondition.getValue()).booleanValue() ? 1 : 2 ,
							oid.getInt(0), 0, 0} ));
				}
				if ( ((Boolean)primaryCondition.getValue() ).booleanValue())
				{
					rows.add( new RowValues(row)) ; 
					row =  buildRow(tableSource, channelField, slotField, i,
						oid, enabled, roleDst, roleSrc); 
				}
			}
            // Appends whichever row is current: the unchanged copy, the rewritten row, or the row
            // built in the primary branch.
            rows.add( new RowValues(row)) ; 
        }

        return rows;
    }
	/**
	 * Unlike the main row, a built row carries only channel, slot, enabled and index, with no
	 * other source columns and no row-index field. Its index starts with 1 when roleSrc is
	 * PRIMARY, else 2.
	 */
	private static ValueRow buildRow(Table tableSource,Checkable portTeam,Checkable slotField, int rowNum, ObjectIdentifier2 oid, Boolean enabled, ProtectionRole roleSrc, ProtectionRole roleDst)
	{
		ValueRow row = new ValueRow();
		if ( portTeam != null )
			row.setValue(portTeam, ProtectedChannel.recreate(roleSrc, (ProtectedChannel)tableSource.getValue(rowNum, 
							portTeam), roleDst));
		if ( slotField != null )
			row.setValue(slotField, ShelfSlot.ofProtection(roleSrc, (ShelfSlot)tableSource.getValue(rowNum, 
							slotField)));
		row.setValue(EthernetPortPublishers.portConfigColumn.enabled(), enabled);
		if ( oid != null )
		{
			row.setValue(RadioPublishedTable.indexColumn,  new ObjectIdentifier2(new int[] {
								true == ( ProtectionRole.PRIMARY == roleSrc) ? 
									1 : 2  , 
								oid.getInt(0),
								0, 
								0} ) );
		}
		return(row);
	}

    public final Subscribable[] getItems()
    {
        // Null entries are dropped before the array is returned.
        return (Subscribable[])CollectionUtils.filterNonNull(new Stateful[] {
            tableSource, primaryCondition, secondaryCondition
        });
    }

    public final Checkable[] getColumns2()
    {
        // The columns are the source table's own, so split rows share its schema.
        return tableSource.getColumns();
    }
}
