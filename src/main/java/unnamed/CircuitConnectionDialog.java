package unnamed;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import portal.publishers.ChoosableTable;
import portal.publishers.CompositePublisher2;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.IconButton;

/**
 * Connects a source to a target with a set of new circuits: the packing rule, the target, the range
 * of the source's tributaries, the number of connections and the prefix of the new circuits' names
 * are chosen, and OK adds one circuit row for each pair the rule gives, then closes the dialog.
 */
public final class CircuitConnectionDialog extends javax.swing.JDialog
{
    final RuleChooser ruleChooser;

    /** The chosen target, a ConnectionInfo. */
    final ValueCell targetCell = new CompositePublisher2();

    /** The chosen range of the source, an IntegerRange. */
    final ValueCell rangeCell;

    /** The chosen number of connections, an Integer. */
    final ValueCell countCell = new CompositePublisher2();

    final PrefixField prefixField = new PrefixField(Strings.CIRCUIT.format(new String[0]));

    final JSpinner rangeSpinner;

    /**
     * sideSets gives the free tributaries of each connectable, connectionCounts the number of
     * connections each target connectable takes.
     */
    public CircuitConnectionDialog(Window owner, ValueCell source, ValueCell targets, ValueCell rules,
        RangeSelection range, Map sideSets, Map connectionCounts, ChoosableTable circuits, CircuitType circuitType)
    {
        super(owner, Strings.dialogTitle.format(new String[0]), DEFAULT_MODALITY_TYPE);
        ruleChooser = new RuleChooser(Strings.ruleText.format(new String[0]), rules);
        rangeCell = new CompositePublisher2(range.getRange());
        rangeSpinner = new JSpinner(new RangeSpinnerModel(range));
        rangeSpinner.addChangeListener(new RangeChangeListener(this));
        final ComboWidget target = new ComboWidget(Strings.TARGET_TITLE.format(new String[0]), targets, targetCell);
        final ValueCell counts = new OperationNode(new ConnectionNumberOperation(this, connectionCounts), targetCell);
        final ComboWidget count = new ComboWidget(Strings.COUNT_LABEL.format(new String[0]), counts, countCell);

        final IconButton ok = new IconButton(Strings.OK, 'O');
        ok.bindSource(new CircuitConnectionTask(this, source, sideSets, circuits, circuitType));
        final JButton cancel = new JButton(Strings.CANCEL.format(new String[0]));
        cancel.addActionListener(new DisposeListener(this));

        final JComponent form = PanelFactory.createFormGrid(new JComponent[] { ruleChooser.getComponent(),
            target.getComponent(),
            PanelFactory.createRowPanel(new JLabel(Strings.rangeLabel.format(new String[0])), rangeSpinner),
            count.getComponent(),
            PanelFactory.createRowPanel(new JLabel(Strings.CIRCUIT_SET_NAME_LABEL.format(new String[0])), prefixField) });
        final JPanel content = PanelFactory.createBorderPanel();
        content.add(form, BorderLayout.CENTER);
        content.add(PanelFactory.createRowPanel(ok.getComponent(), cancel), BorderLayout.SOUTH);
        setContentPane(content);
        // Packed and centred once the content is laid out.
        SwingUtilities.invokeLater(new PackAndCenterTask(this));
    }
}
