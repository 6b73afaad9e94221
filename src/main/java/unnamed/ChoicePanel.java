package unnamed;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.CompositePublisher2;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;

/**
 * One item list for each slot of the scope's component variant, rebuilt whenever the variant
 * changes; a check box above the lists shows or hides the items that are not in use.
 */
public final class ChoicePanel implements PanelProvider
{
    private final JPanel root = new JPanel(new BorderLayout());

    /** Holds the status label and the lists; ColumnRefresher2 fills it again on each change. */
    final JPanel panel = new JPanel(new BorderLayout());

    /** The component that ColumnRefresher2 wraps around the lists. */
    final JComponent content = new JPanel(new BorderLayout());

    final JLabel statusLabel = new JLabel();

    /** The first of the buttons above the lists: whether the items not in use are shown. */
    final JCheckBox firstButton = new JCheckBox(Strings.showAllLabel.format(new String[0]));

    /** True while the items not in use are shown. */
    final ValueCell visibility = new CompositePublisher2(DisplayFlags.box(false));

    /** Binds the panel to the variant; the lists are built only while it is available. */
    final WidgetUpdateHelper sectionOne = new WidgetUpdateHelper();

    /** Binds the lists to the visibility of their items. */
    final WidgetUpdateHelper sectionTwo = new WidgetUpdateHelper();

    /** Binds the panel to the cells of the slots' devices. */
    final WidgetUpdateHelper sectionThree = new WidgetUpdateHelper();

    public ChoicePanel(Scope scope)
    {
        ValueCell type = DeviceInfo.forScope(scope).typeValue();
        ValueCell variant = new OperationNode(new DeviceVariantOperation(type), type);
        this.firstButton.addActionListener(new SelectionToggleListener(this));
        this.root.add(this.firstButton, BorderLayout.NORTH);
        this.root.add(this.panel, BorderLayout.CENTER);
        this.sectionOne.attach(variant, this.panel, new ColumnRefresher2(this, variant, scope));
    }

    public final JPanel getPanel()
    {
        return this.root;
    }
}
