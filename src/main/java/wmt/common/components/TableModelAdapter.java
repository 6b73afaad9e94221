/*
 * Passes a table's cell reads to the owner's loadCellValue and turns any write into a call to
 * refreshData, ignoring the written value. Every cell reports itself editable.
 */
package wmt.common.components;

/**
 * Forwards cell access to its owning {@link AbstractTableComponent}.
 */
public class TableModelAdapter 
{

	AbstractTableComponent owner;
	
	public Object getValue(int row, int col) 
	{
		return owner.loadCellValue(row, col);
	}

	
	public void setValue(Object value, int row, int col) 
	{
		owner.refreshData();
	}

	
	public boolean isCellEditable(int i, int j) 
	{
		
		return true;
	}

	
	TableModelAdapter(AbstractTableComponent owner)
	{
		this.owner = owner;
	}
	
	
	public TableModelAdapter()
	{
	}
	
}
