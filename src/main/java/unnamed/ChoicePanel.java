package unnamed;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.CompositePublisher2;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;

/**
 * The history of each slot of the scope's component variant, one item list a slot, rebuilt
 * whenever the variant changes. A check box above the lists chooses the quarter hour history (the
 * last 672 periods) or the daily history (the last 30).
 */
public final class ChoicePanel implements PanelProvider
{
    private final JPanel root = new JPanel(new BorderLayout());

    /** Holds the status label and the lists; ColumnRefresher2 fills it again on each change. */
    final JPanel panel = new JPanel(new BorderLayout());

    /** The component that ColumnRefresher2 wraps around the lists. */
    final JComponent content = new JPanel(new BorderLayout());

    /** Shown instead of the lists while no slot's device reports. */
    final JLabel statusLabel = new JLabel(Strings.placeholderText.format(new String[0]));

    /** The first of the buttons above the lists: the quarter hour history instead of the daily one. */
    final JCheckBox firstButton = new JCheckBox(Strings.QUARTER_HOUR_HISTORY_LABEL.format(new String[0]));

    /** True while the quarter hour history is shown, false for the daily history. */
    final ValueCell visibility = new CompositePublisher2(DisplayFlags.box(false));

    /** Binds the panel to the variant; the lists are built only while it is available. */
    final WidgetUpdateHelper sectionOne = new WidgetUpdateHelper();

    /** Binds the lists to the history and to the history kind. */
    final WidgetUpdateHelper sectionTwo = new WidgetUpdateHelper();

    /** Binds the panel to the cells of the slots' devices. */
    final WidgetUpdateHelper sectionThree = new WidgetUpdateHelper();

    /** The binding of the lists (sectionTwo), as TableRefresher reads it. */
    final WidgetUpdateHelper rightPanel = this.sectionTwo;

    /** The history kind (visibility), as TableRefresher reads it. */
    final ValueCell middlePanel = this.visibility;

    /** The status label, as VisibilityUpdater8 shows and hides it. */
    final JComponent leftPanel = this.statusLabel;

    public ChoicePanel(Scope scope)
    {
        ValueCell type = DeviceInfo.forScope(scope).typeValue();
        ValueCell variant = new OperationNode(new DeviceVariantOperation(type), type);
        this.firstButton.addActionListener(new SelectionToggleListener(this));
        this.root.add(this.firstButton, BorderLayout.NORTH);
        this.root.add(this.panel, BorderLayout.CENTER);
        this.sectionOne.attach(variant, this.panel, new ColumnRefresher2(this, variant, scope));
    }

    /**
     * Gives every list the history (null clears them) and the number of periods to show, then has
     * the view redrawn.
     */
    static void updateTables(ItemListModel2[] tables, List history, int span, SensorViewPanel target)
    {
        for (int i = 0; i < tables.length; i++)
            tables[i].setItems(history, span);
        target.refreshLater();
    }

    public final JPanel getPanel()
    {
        return this.root;
    }
}
