/*
 * Presents per-port and per-channel settings as one list of rows and writes edited rows back to
 * their source tables. getRows2 first adds a row for each name-table entry whose slot index lies
 * within flagsTable, then a row for each index-list entry, starting at slot CHANNEL_6. It then
 * sets readOnlyFlag on each row by checking related slots' selection in that finished list. The
 * constructor fills two maps from the port bank, keyed by graph root, and createRow reads them for
 * two columns. filterRows sends channel rows to the secondary table and all others to the name,
 * flags and primary tables.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import syviza.definition.EthernetPortUse;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Table of channel rows built from the name, flag and per-channel tables.
 */
public final class ChannelConfigTable implements portal.publishers.TableDefinition{


    // C L A S S  M E M B E R S

    public static final portal.publishers.Checkable inlineFlag = new portal.publishers.NamedColumn( false );

    /**
     * createRow fills this column with a StringLocation built from the slot's label, while
     * inlineFlag holds the ShelfSlot itself and identifies the row everywhere else in the class.
     */
    public static final portal.publishers.Checkable wrapFlag = new portal.publishers.NamedColumn( false );

    /*
     *  R A D I O  C H A N N E L  C O L U M N  C O L L E C T I O N
     */

	public static final portal.publishers.Checkable labelKey = PortPublishers.dataSource;

    /**
     * createRow puts the link type in enabledFlag, the enabled state in visibleFlag, the channel
     * or tdm enabled value in selectedFlag, and the first and second values in editableFlag and
     * requiredFlag.
     */
    public static final portal.publishers.Checkable enabledFlag = new portal.publishers.NamedColumn( true );

    public static final portal.publishers.Checkable visibleFlag = new portal.publishers.NamedColumn( true );

    public static final portal.publishers.Checkable selectedFlag = new portal.publishers.NamedColumn( true );

    public static final portal.publishers.Checkable editableFlag = new portal.publishers.NamedColumn( true );

    public static final portal.publishers.Checkable requiredFlag = new portal.publishers.NamedColumn( true );

    /**
     * createRow leaves this column unset; getRows2 fills it afterwards from isAllowedFor, once all
     * rows exist.
     */
    public static final portal.publishers.Checkable readOnlyFlag = new portal.publishers.NamedColumn( false );

    /**
     * This column and resizableFlag take the current value of the slot's cell in forwardMap and
     * reverseMap, or the value of ConstantBinding.FALSE when the slot has no entry.
     */
    public static final portal.publishers.Checkable sortableFlag = new portal.publishers.NamedColumn( false );

    public static final portal.publishers.Checkable resizableFlag = new portal.publishers.NamedColumn( false );

    /**
     * Holds NORMAL or DISABLED depending on the visible state; it is set on every row but not
     * listed by getColumns2.
     */
    private static portal.publishers.Checkable boldFlag = new portal.publishers.NamedColumn( true );



    // I N S T A N C E  M E M B E R S


    private final portal.publishers.Table flagsTable;

    private final portal.publishers.Table nameTable;

    private final portal.publishers.Table secondaryTable;

    private final portal.publishers.Table primaryTable;

    /**
     * indexList holds a List of Long states, one per channel row. filterSet holds the ElementType
     * that isAllowedFor passes to getSlots and getOtherSlots.
     */
    private final portal.publishers.ValueCell indexList;

    private final portal.publishers.ValueCell filterSet;

    /**
     * Both maps are keyed by graph root. forwardMap holds each graph's items and reverseMap its
     * count; createRow casts both to ValueCell, and getItems casts them to Subscribable.
     */
    private final Map forwardMap = new HashMap();

    private final Map reverseMap = new HashMap();


    // C O N S T R U C T O R S


    public ChannelConfigTable( final portal.publishers.Table nameTable, final portal.publishers.Table flagsTable, final portal.publishers.Table primaryTable,
            final portal.publishers.Table secondaryTable, final portal.publishers.ValueCell indexList, final portal.publishers.ValueCell filterSet, final PortBank portBank ){
        this.nameTable = nameTable;
        this.flagsTable = flagsTable;
        this.secondaryTable = secondaryTable;
        this.primaryTable = primaryTable;
        this.indexList = indexList;
        this.filterSet = filterSet;
        // A later graph with the same root overwrites the earlier entry in both maps.
        for( PublisherGraph graph : portBank.getPorts() ){
			forwardMap.put( graph.getRoot(), graph.getItems() );
			reverseMap.put( graph.getRoot(), graph.getCount() );
		}
    }


    // S T A T I C  F A C T O R Y  M E T H O D S


    public static portal.publishers.Table createTable( Scope scope ){
		return CachingDatabase.getTable( scope, new EngineFactory() );
    }

    static portal.publishers.Table createPrimaryTable( Scope scope ){
        // Supplies the three columns that getRows2 reads and filterRows writes for non-channel
        // slots, addressed by port index.
        return scope.tableAll( new ObjectDef[] { MibDefinitions.channelEnabled, MibDefinitions.channelFirstValue,
                MibDefinitions.channelSecondValue } );
    }

    static portal.publishers.Table createSecondaryTable( Scope scope ){
        // Supplies the three tdm columns that getRows2 reads and filterRows writes for channel
        // slots, addressed by channel index.
        return scope.tableAll( new ObjectDef[] { MibDefinitions.tdmEnabled, MibDefinitions.tdmFirstValue,
                MibDefinitions.tdmSecondValue } );
    }


    // P U B L I S H E R  M E T H O D S

    public final portal.publishers.Checkable[]  getColumns2(){
        // Eleven columns; boldFlag is set on each row but left out of this list.
        return new portal.publishers.Checkable[] { inlineFlag, wrapFlag, enabledFlag, visibleFlag, selectedFlag, editableFlag, requiredFlag, labelKey, sortableFlag, resizableFlag, readOnlyFlag };
    }

    public final portal.publishers.Subscribable[] getItems(){
    	// The per-port item and count cells are combined with the six tables and value cells, so
    	// every input that getRows2 and createRow read is listed.
    	List list = new ArrayList( forwardMap.values() );
    	list.addAll( reverseMap.values() );
    	portal.publishers.Subscribable[] result = (portal.publishers.Subscribable[]) CollectionUtils.concatArrays( list.toArray( new portal.publishers.Subscribable[0] ), new portal.publishers.Subscribable[] {
                nameTable, flagsTable, secondaryTable, primaryTable, indexList, filterSet } );
        return result;
    }

    public final Integer getSize2(){
        return null;
    }

    public final List getRows2(){
        ArrayList list = new ArrayList();
        // Rows for the entries of the name table whose slot index is in range...
        for( int i = 0; i < nameTable.size(); i++ ){
            // The slot key comes from flagsTable at row i and the label from nameTable at the same
            // row i.
            ShelfSlot slot = ShelfSlot.fromKey( (ObjectIdentifier2) flagsTable.getValue( i, portal.publishers.RadioPublishedTable.slotKey ) );
            int value = slot.getIndex();
            // Rows whose slot index falls outside flagsTable are skipped; for example, with
            // flagsTable.size() of 4, an index of 4 or -1 adds no row. For kept rows, the slot
            // index rather than i addresses flagsTable and primaryTable.
            if( value >= 0 && value < flagsTable.size() ){
                list.add( createRow( slot, (String) nameTable.getValue( i,
                        labelKey ), (LinkType) flagsTable.getValue( value, MibDefinitions.linkType ), (Boolean) flagsTable.getValue( value,
                        MibDefinitions.enabledState ), (Boolean) primaryTable.getValue( value, MibDefinitions.channelEnabled ), (Decimal) primaryTable.getValue(
                        value, MibDefinitions.channelFirstValue ), (Decimal) primaryTable.getValue( value, MibDefinitions.channelSecondValue ) ) );
            }
        }
        // Rows for the entries of the index list...
        for( int i = 0; i < ((List) indexList.getValue()).size(); i++ ){
        	// Channel rows take consecutive slots: entry 0 is CHANNEL_6, and entry 2 is the slot
        	// whose index is two above CHANNEL_6's.
        	ShelfSlot slot = ShelfSlot.fromIndex( ShelfSlot.CHANNEL_6.getIndex() + i );
            // secondaryTable is addressed by the slot's channel index, not by the loop counter.
            int index = slot.getChannelIndex();
            // The state becomes the row's visibleFlag value and is true only when above zero: 3
            // gives true, while 0 or -1 gives false.
            long state = ((Long) ((List) indexList.getValue()).get( i )).longValue();
			// Channel rows always get the RADIO_TRANSPORT link type and use the slot's own name as
			// the label.
			list.add( createRow( slot, slot.getName(), LinkType.RADIO_TRANSPORT, DisplayFlags.box( state > 0 ), (Boolean) secondaryTable.getValue(
                    index, MibDefinitions.tdmEnabled ), (Decimal) secondaryTable.getValue( index, MibDefinitions.tdmFirstValue ), (Decimal) secondaryTable.getValue(
                    index, MibDefinitions.tdmSecondValue ) ) );
        }
        // Set each row's read-only flag from the selection of its related slots...
		ArrayList result = new ArrayList();
        // This pass needs the complete list, because isAllowedFor looks up other slots'
        // selectedFlag values in it, including rows added after the current one.
        for( Iterator iter = list.iterator(); iter.hasNext(); ){
            portal.publishers.RowValues original = (portal.publishers.RowValues) iter.next();
            // Each row is replaced by the row that withValue returns, carrying the computed
            // readOnlyFlag.
            result.add( original.withValue( readOnlyFlag, DisplayFlags.box( isAllowedFor( (ShelfSlot) original.getValue( inlineFlag ), list ) ) ) );
        }
        return result;
    }
    /**
     * Returns the selectedFlag of the first row whose slot equals the given one; with duplicate
     * slots, later rows are ignored.
     */
    private static boolean isSelectedIn( ShelfSlot slot, List list ){
        for( Iterator iter = list.iterator(); iter.hasNext(); ){
            portal.publishers.RowValues original = (portal.publishers.RowValues) iter.next();
            if( original.getValue( inlineFlag ).equals( slot ) ){
                return ((Boolean) original.getValue( selectedFlag )).booleanValue();
            }
        }
        // Port not found...
        return false;
    }
    /**
     * If any slot from getSlots is selected, the result is true, even when other slots are
     * selected too. Otherwise it is false if any slot from getOtherSlots is selected, and true if
     * none are. For example, with nothing selected in either set the result is true, and with only
     * an other-slot selected it is false.
     */
    private boolean isAllowedFor( ShelfSlot slot, List list ){
        ShelfSlot[] set = slot.getSlots( (ElementType) filterSet.getValue() );
        for( int i = 0; i < set.length; i++ ){
            if( isSelectedIn( set[i], list ) ){
                return true;
            }
        }
        set = slot.getOtherSlots( (ElementType) filterSet.getValue() );
        for( int i = 0; i < set.length; i++ ){
            if( isSelectedIn( set[i], list ) ){
                return false;
            }
        }
        return true;
    }

    /**
     * Parameter names do not match the columns they fill; see the column comments for where each
     * value lands. visibleState must be non-null, because it is unboxed for boldFlag.
     */
    private portal.publishers.RowValues createRow( ShelfSlot slot, String label, LinkType flags, Boolean visibleState, Boolean enablement, Decimal selected, Decimal required ){
        portal.publishers.ValueRow values = new portal.publishers.ValueRow();
        values.setValue( inlineFlag, slot );
        values.setValue( wrapFlag, new wmt.common.framework.StringLocation( slot.getLabel() ) );
		values.setValue( labelKey, label );
        values.setValue( enabledFlag, flags );
        values.setValue( visibleFlag, visibleState );
        values.setValue( selectedFlag, enablement );
        values.setValue( editableFlag, selected );
        values.setValue( requiredFlag, required );
        // A null enabled state read from flagsTable would throw NullPointerException here when
        // unboxed.
        values.setValue( boldFlag, visibleState.booleanValue() ? EthernetPortUse.NORMAL : EthernetPortUse.DISABLED );
        // The fallback binding lets slots without a port graph still produce a value for this
        // column.
        values.setValue( sortableFlag, ((portal.publishers.ValueCell) CollectionUtils.getOrDefault( forwardMap, slot, portal.publishers.ConstantBinding.FALSE )).getValue() );
        values.setValue( resizableFlag, ((portal.publishers.ValueCell) CollectionUtils.getOrDefault( reverseMap, slot, portal.publishers.ConstantBinding.FALSE )).getValue() );
        return new portal.publishers.RowValues( values );
    }

    /**
     * Writes edited rows back: channel slots go to the secondary table by channel index, and others
     * go to the name, flags and primary tables by port index. Always returns null.
     */
    public final List filterRows( List list ){
        for( Iterator iter = list.iterator(); iter.hasNext(); ){
            portal.publishers.RowValues values = (portal.publishers.RowValues) iter.next();
            // isChannel alone decides the target, so channel rows never write to the name, flags
            // or primary tables.
            if( ((ShelfSlot) values.getValue( inlineFlag )).isChannel() ){
                int index = ((ShelfSlot) values.getValue( inlineFlag )).getChannelIndex();
                secondaryTable.setValue( index, MibDefinitions.tdmEnabled, values.getValue( selectedFlag ) );
                secondaryTable.setValue( index, MibDefinitions.tdmFirstValue, values.getValue( editableFlag ) );
                secondaryTable.setValue( index, MibDefinitions.tdmSecondValue, values.getValue( requiredFlag ) );
            } else{
				int index = ((ShelfSlot) values.getValue( inlineFlag )).getPortIndex();
                // labelKey is the same column object as PortPublishers.dataSource, so the label is
                // written back under the key it was read with.
                nameTable.setValue( index, PortPublishers.dataSource, values.getValue( labelKey ) );
                // Only enabledState goes back to flagsTable; the link type is read for display but
                // not written.
                flagsTable.setValue( index, MibDefinitions.enabledState, values.getValue( visibleFlag ) );
                primaryTable.setValue( index, MibDefinitions.channelEnabled, values.getValue( selectedFlag ) );
                primaryTable.setValue( index, MibDefinitions.channelFirstValue, values.getValue( editableFlag ) );
                primaryTable.setValue( index, MibDefinitions.channelSecondValue, values.getValue( requiredFlag ) );
            }
        }
        return null;
    }

    /**
     * The default bounds are 0 and 255; extended mode takes ChannelBlock's minimum and maximum
     * instead. The text is min, the range separator, max, then the range end string.
     */
    public static String formatRange( boolean extended ){
		int min = 0;
        int max = 255;
        if( extended ){
            min = ChannelBlock.getMinValue().intValue();
            max = ChannelBlock.getMaxValue().intValue();
        }
        return new StringBuffer().append( String.valueOf( min ) ).append(Strings.RANGE_SEPARATOR.format( new String[0] )).append( String.valueOf( max ) ).append(Strings.RANGE_END.format( new String[0] )).toString();
    }
}
