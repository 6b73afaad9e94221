/*
 * Exposes one column of one row as a value cell. Every constructor ends with a MutableTable: an
 * IndexedRowView for a fixed row number, or an IndexedTable for a row chosen by an index cell.
 * Reads, writes and status calls go to that table, and subscription goes through a
 * CompositePublisher2 over it with a PublisherUpdater for this scalar. create builds the index
 * cell by combining the given index with two constant mappers.
 */
package portal.publishers;

import java.util.Arrays;

import unnamed.DescribedNode;
import unnamed.ForwardMappingOperand;
import unnamed.PublisherOps;
import unnamed.Refreshable2;
import syviza.definition.ObjectDef;

/**
 * A binding to a single column in a row of a {@link MutableTable }.
 */
public class PublishedTableScalar implements ValueCell, DescribedNode
{

	public PublishedTableScalar( Table t, int index, Checkable column, boolean autoExecute)
	{
		// Views the row at index, passing autoExecute through to the row view.
		this( new IndexedRowView(t, index, autoExecute), column);
	}
	
	public PublishedTableScalar( Table t, int index, Checkable column)
	{
		this( new IndexedRowView(t, index), column);
	}
	
	public PublishedTableScalar( Table t, ValueCell index, Checkable column)
	{
	   this(new IndexedTable( t, index), column);
	}
	
	public PublishedTableScalar(MutableTable table, Checkable column)
	{
	    try
	    {
	    // When assertions are enabled, a NullPointerException raised while listing the table's
	    // columns is caught here and the table is printed. The assertion below runs the same check
	    // outside the try.
	    assert Arrays.asList(table.getColumns()).contains(column);
	    }
	    catch (NullPointerException npe)
	    {
	        System.out.println("PublishedTableScalar::PublishedTableScalar " + table);
	    }
		this.table = table;
		this.column = column;
		assert Arrays.asList(table.getColumns()).contains(column);
		binding = new CompositePublisher2( this.table, new PublisherUpdater(this));
	}

	public Object getValue( )
	{
		// A null result means either that the table has not settled or that the cell holds null.
		if (!isSettled()){
			return null;
		}
		try {
			final Object value = table.getValue2(column);
			return value;
		} catch (Exception e) {
			e.printStackTrace();
			final Object value = table.getValue2(column);
			return value;
		}
	}

	public boolean setValue(Object value )
	{
		return table.set(column, value);
	}

    final public boolean isSettled() {
        return  table.isSettled();
    }
    
    final public boolean isPending() {
        return table.isPending();
    }

    final public MessageBundle getStatus() {
        return table.getStatus();
    }

    
	final public void subscribe( Refreshable2 w)
	{
		binding.subscribe( w);
	}

	final public void unsubscribe( Refreshable2 w)
	{
		binding.unsubscribe( w);
	}

	final public boolean isReady()
	{
		return binding.isReady();
	}

	final public String getDescription()
	{
	    // ObjectDef columns are described by their name, and any other column by its toString.
	    if (column instanceof ObjectDef)
	    {
	        final ObjectDef obj = (ObjectDef) column;
	        return obj.getName();
	    }
	    return column.toString();
	}

	public static ValueCell create(Table table, ValueCell index, ObjectDef column) {
		// tripleCombine merges the index with an alternate mapper and a default mapper into one
		// cell, and that cell selects the row of the IndexedTable.
		MutableTable tableFromIndex = new IndexedTable(table, PublisherOps.tripleCombine(index, ConstantBinding.of(ForwardMappingOperand.alternateMapper()), ConstantBinding.of(ForwardMappingOperand.defaultMapper())));
		ValueCell columnScalar = new PublishedTableScalar(tableFromIndex, column);
		return columnScalar;
	}
	
	/**
	 * @see unnamed.DescribedNode#getChildren()
	 */
	public Object[] getChildren()
	{
		return new Subscribable[] {table}; 
	}
	
	final CompositePublisher2 binding;
	MutableTable table;
	Checkable column;

    public String toString() {
        return table.toString();
    }
}
