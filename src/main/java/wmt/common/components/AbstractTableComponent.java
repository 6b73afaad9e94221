package wmt.common.components;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.Expression2;

import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;

/**
 * Base for views backed by a table; cell reads are passed back to loadCellValue through the
 * adapter.
 */
public abstract class AbstractTableComponent extends ServiceBase implements TableSelectionView
{

    private SensorTable model;
    
    
	/**
     * Creates table-based view for the specified {@code model}.
	 */
	public AbstractTableComponent(NamedHandler model)
	{
        super(model);
        this.model = ComponentFactory.create(new TableModelAdapter(this));
	}

	
	public final TableModel getTableModel()
	{
		return model.getTableModel();
	}
    
    
    /**
     * Adds a row named {@code displayName}; the other arguments are not used.
     *
     * @param displayName
     * @param value
     */
    protected final void addItem(String displayName, boolean enabled, Expression2 value)
    {
        // Only the name is used; the row is always added with false and a null value.
        model.addRow(displayName, false, null);
    }


    /**
     * Passes {@code rows} to the underlying table.
     *
     * @param rows
     */
    protected final void addRow(Object[] rows)
    {
        model.setRows(rows);
    }

    
    protected final void reload()
    {
        model.clearRows();
    }
 
    protected final Object getCellValue(int row, int col)
    {
    	return model.getValueAt(row, col);
    }
    
    /**
     * @param row
     * @param col
     * @return the value for cell {@code col} of table row {@code row}
     */
    protected abstract Object loadCellValue(int row, int col);
    
    
    protected abstract void refreshData();
    
    
    public final ListSelectionModel getSelectionModel()
    {
        return model.getSelectionModel();
    }


	/**
	 * The selected row of the table.
	 */
	protected final int getSelectedRow()
    {
        return model.getSelectedRow();
    }


    /**
     * Selects the given row of the table.
     */
    protected final void selectRow(int selectedRow)
    {
        model.selectRow(selectedRow);
    }
}
