package wmt.common.gui.views;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.PanelProvider;
import unnamed.Scope;

import wmt.common.components.IndexedLabelSource;

/**
 * Shows the two labels of a status model: the primary label and the detail label under it.
 * They are greyed out while the model is not available.
 */
public final class StatusPanel extends JPanel implements PanelProvider
{
    private final Scope scope;
    private final JLabel primaryLabel = new JLabel();
    private final JLabel detailLabel = new JLabel();
    private IndexedLabelSource model;

    public StatusPanel(Scope scope)
    {
        super(new GridLayout(2, 1));
        this.scope = scope;
        add(primaryLabel);
        add(detailLabel);
    }

    public final void setModel(IndexedLabelSource model)
    {
        this.model = model;
        refresh();
    }

    /**
     * Reads the labels again from the model; without a model the labels are cleared.
     */
    public final void refresh()
    {
        if (model == null)
        {
            primaryLabel.setText("");
            detailLabel.setText("");
            return;
        }
        boolean available = model.isAvailable();
        primaryLabel.setText(model.getLabel(0));
        detailLabel.setText(model.getLabel(1));
        primaryLabel.setEnabled(available);
        detailLabel.setEnabled(available);
    }

    public final JPanel getPanel()
    {
        return this;
    }
}
