package unnamed;

/**
 * Ends the cell edit and writes the chosen value into the cell, on the event thread.
 */
final class CellValueUpdater implements Runnable
{
    private EditFinisher finisher;
    private TableCell cell;
    private Object value;

    CellValueUpdater(EditFinisher finisher, TableCell cell, Object value)
    {
        this.finisher = finisher;
        this.cell = cell;
        this.value = value;
    }

    public final void run()
    {
        finisher.editor.createEditor().cancelCellEditing();
        cell.setValue(value);
    }
}
