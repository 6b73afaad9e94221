package portal.config.ethernet.erps;

import java.awt.Dimension;
import java.util.Collection;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.ListCellRenderer;

import portal.publishers.Checkable;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.Refreshable2;

/**
 * A combo box over the entries of a list cell, drawn by the given renderer. The entries are read
 * again whenever they change or the source cell they are listed for (the component variant)
 * changes; with no entries the empty text is shown.
 */
// Read from PopupCellEditor (built like a ChoiceColumn from a label, key, entry cell, renderer and
// empty text, then setWidth and setSource with the variant cell its entries are keyed by) and
// CellRenderer.refresh (the same with the store's variant cell); the first commit names it ChoiceColumn,
// which here is a grid column without these members.
final class ChoiceCombo implements Refreshable2
{
    private final JComboBox comboBox = new JComboBox();
    private final WidgetUpdateHelper updater = new WidgetUpdateHelper();
    private final ValueCell entries;
    private final ValueCell emptyText;

    ChoiceCombo(String label, Checkable key, ValueCell entries, ListCellRenderer renderer, ValueCell emptyText)
    {
        this.entries = entries;
        this.emptyText = emptyText;
        this.comboBox.setName(label);
        if (renderer != null)
        {
            this.comboBox.setRenderer(renderer);
        }
    }

    /**
     * Sets the preferred width in pixels; the flag says whether the width may grow past it.
     */
    final void setWidth(int width, boolean resizable)
    {
        Dimension size = this.comboBox.getPreferredSize();
        this.comboBox.setPreferredSize(new Dimension(width, size.height));
        if (!resizable)
        {
            this.comboBox.setMaximumSize(new Dimension(width, Integer.MAX_VALUE));
        }
    }

    /**
     * The cell the entries are listed for; the list is read again when it or the entries change.
     */
    final void setSource(ValueCell source)
    {
        this.updater.attachAll(new Subscribable[] { this.entries, source }, this.comboBox, this);
    }

    public final void refresh()
    {
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        if (this.entries.hasValue() && this.entries.getValue() != null && !((Collection) this.entries.getValue()).isEmpty())
        {
            for (Object entry : (Collection) this.entries.getValue())
            {
                model.addElement(entry);
            }
        }
        else if (this.emptyText != null && this.emptyText.hasValue())
        {
            model.addElement(this.emptyText.getValue());
        }
        this.comboBox.setModel(model);
    }
}
