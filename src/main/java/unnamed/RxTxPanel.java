/*
 * Builds a two-column panel with an Rx row and a Tx row, each a label beside a label widget. Both
 * forms show a formatted sample value in both fields. The two-cell form also binds each widget to
 * an operation node over its own cell.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import portal.ui.widgets.LabelWidget2;
import wmt.common.gui.views.ToggleGroupPanel;

public final class RxTxPanel
{

    /**
     * Constructor for the RxTxPanel object
     */
    public RxTxPanel()
    {
        this(6);
    }

    private RxTxPanel(int i)
    {
        m_fieldRx = new LabelWidget2();
        m_fieldTx = new LabelWidget2();
        // The gap must be set before the rows are built, because labeledRow reads it for its
        // layout.
        m_gap = 6;
        // One row and two columns with 6-pixel gaps, so Rx sits to the left of Tx.
        m_panel.setLayout(new GridLayout(1, 2, 6, 6));
        m_panel.add(labeledRow("Rx", m_fieldRx.getEditorComponent()));
        m_panel.add(labeledRow("Tx", m_fieldTx.getEditorComponent()));
        try
        {
            // The sample value 1000 is formatted once and shared by both fields; if formatting
            // fails, the stack trace is printed and no label text is set.
            Decimal decimal = new Decimal(1000D);
            String s = UnitFormatter.instance.format(decimal);
            m_fieldRx.setLabelText(s);
            m_fieldTx.setLabelText(s);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public RxTxPanel(ValueCell rxSource, ValueCell txSource)
    {
        this(6);
        m_fieldRx.bind(new OperationNode(rxSource, new SpeedLabelOperator(this, rxSource)));
        m_fieldTx.bind(new OperationNode(txSource, new SpeedLabelOperator2(this, txSource)));
    }

    private ToggleGroupPanel labeledRow(String label, JComponent comp)
    {
        ToggleGroupPanel groupPanel = new ToggleGroupPanel(new BorderLayout(m_gap, m_gap));
        // A trailing space keeps the label apart from the field, as in "Rx ".
        groupPanel.add(new JLabel((new StringBuffer(String.valueOf(label))).append(" ").toString()), "West");
        groupPanel.add(comp, "Center");
        return groupPanel;
    }

    /**
     * Returns the panel holding the Rx and Tx rows.
     * 
     * @return JComponent
     */
    public final JComponent getComponent()
    {
        return m_panel;
    }

    private final ToggleGroupPanel m_panel = new ToggleGroupPanel();

    private final LabelWidget2 m_fieldRx;

    private final LabelWidget2 m_fieldTx;

    private int m_gap;
}
