package portal.config.ethernet.erps;

import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.TableProxy;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.LabelWidget2;

import unnamed.NegationOperator;
import unnamed.PanelFactory;
import unnamed.Scope;
import unnamed.Strings;

import wmt.common.components.Priority;

/**
 * One row of the RSTP status grid: the port status line of one context (none, private or
 * secondary), shown or hidden as the both-contexts flag says.
 */
// Read from RstpStatusPanel (three rows by Priority with a status scope each, laid out with
// addTo) and PortRow, which labels and shows the same three contexts.
final class EditableColumn
{
    private final JLabel label;
    private final LabelWidget2 value;
    private final ComponentGroupBinder binder = new ComponentGroupBinder();
    private final ValueCell visible;

    EditableColumn(RstpStatusPanel owner, Priority kind, Scope stateScope, Scope scope)
    {
        // As PortRow: the none context has no label, the other two are named.
        this.label = new JLabel(kind == Priority.NONE ? "" : (kind == Priority.PRIVATE ? Strings.PRIVATE_STATUS : Strings.SECONDARY_STATUS).format(new String[0]));
        this.value = new LabelWidget2();
        this.value.setSource(RstpStatusPanel.createPortStatusPublisher(stateScope,
            (CeRstpConfigTable.CeRstpStatusTable) TableProxy.createProxy(CeRstpConfigTable.CeRstpStatusTable.class), kind));
        final ValueCell bothContexts = OamPortJoiner.createShowBothContexts(scope);
        // The none row shows exactly while the other two are hidden, and the reverse.
        this.visible = kind == Priority.NONE ? NegationOperator.negate(bothContexts) : bothContexts;
    }

    /**
     * Adds the label and the status line at the given grid row and returns the next free row.
     */
    final int addTo(JPanel grid, int row)
    {
        PanelFactory.addFormPair(grid, this.label, this.value.getEditorComponent(), row);
        this.binder.bind(this.visible, grid, this.label, this.value.getEditorComponent());
        return row + 1;
    }
}
