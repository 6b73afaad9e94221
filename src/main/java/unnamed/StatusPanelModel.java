package unnamed;

import javax.swing.JComponent;
import portal.publishers.ExtendedRows;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * The status section of the main panel: a grid of the rows whose port-enabled flag and model
 * flag are both set (FlagsSetPredicate).
 */
final class StatusPanelModel
{
    static final ObjectDef modelKey = ObjectDefinitions.getInstance().getObject("MODEL_KEY");

    private final ExtendedRows rows;
    private final ResultGrid grid;

    StatusPanelModel(Scope context)
    {
        this.rows = context.tableAll(new ObjectDef[] { MibDefinitions.portEnabledKey, modelKey });
        this.grid = new ResultGrid(this.rows);
        this.grid.addFilter(new FlagsSetPredicate(this));
    }

    final ResultGrid getGrid()
    {
        return this.grid;
    }

    final JComponent getPanel()
    {
        return this.grid.getEditorComponent();
    }

    /** The table the grid reads; the main panel registers it while the status section shows. */
    final ExtendedRows getSubscription()
    {
        return this.rows;
    }
}
