/*
 * Supplies a panel with a labelled, scrolling item list above a sensor table. The list keeps items
 * that pass either a protectable or a protected filter built from the given scope, and a
 * SelectionController titled from Strings goes to it through a SubscriptionRegistry. A
 * ContextChangeHandler listens on that controller, using the same filter, and the sensor table
 * reads from the root scope and the package-visible publisherSource.
 */
package wmt.common.gui.views;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import portal.publishers.CompositePublisher2;
import portal.publishers.ValueCell;

import unnamed.ComponentOptions;
import unnamed.FormLayout;
import unnamed.ItemListPanel;
import unnamed.LayoutSpec;
import unnamed.OrFilter;
import unnamed.PanelProvider;
import unnamed.ProtectionFilter;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.SelectionController;
import unnamed.SubscriptionRegistry;

import wmt.common.components.MainPanel;

public final class FilterListPanel implements PanelProvider
{
    private final MainPanel sensorTable = new MainPanel();
    /**
     * The one panel returned by getPanel; every widget below is added to it.
     */
    private ToggleGroupPanel layoutPanel = new ToggleGroupPanel(new FormLayout());
    
    private final ComponentOptions constraints = new ComponentOptions().withIcon();
    
    /**
     * Package-private, shared by the list's subscription registry and the change handler
     * registered in the constructor.
     */
    SelectionController titleText = new SelectionController(Strings.selectionTitle.format(new String[0]));
    
    final ItemListPanel listView;
    
    /**
     * Starts empty. The sensor table is bound to it, and it is reachable from other classes in
     * this package.
     */
    final CompositePublisher2 publisherSource = new CompositePublisher2();
    
    private final Scope frame;
    
    public FilterListPanel(Scope frame)
    {       
        // Only the root of the given scope is stored, and it serves the list and the sensor table.
        // The two protection filters below are built from the scope as it was passed in.
        this.frame = frame.root();
        
        // An item passes when either filter accepts it, combined through OrFilter.
        ValueCell stationFilter = OrFilter.create(ProtectionFilter.createProtectableFilter(frame),ProtectionFilter.createProtectedFilter(frame));

        this.listView = new ItemListPanel(this.frame,stationFilter,new SubscriptionRegistry(titleText),constraints);

        // Registered after the list exists, giving the handler this panel and the same filter the
        // list uses.
        titleText.addChangeListener(new ContextChangeHandler(this,stationFilter));

        sensorTable.bind(this.frame,publisherSource);

        JLabel stationLabel = new JLabel(Strings.listLabel.format(new String[0]));
        stationLabel.setDisplayedMnemonic('r');
        // With setLabelFor, pressing the label's mnemonic r moves focus to the list component.
        stationLabel.setLabelFor(listView.getComponent());

        // Grid: row 0 is the label across two columns. Row 1 is the scrolled list across two
        // columns, with weight 1.0 both ways so it takes spare space. Row 2 holds the sensor table
        // in column 1 only, with horizontal weight alone.
        layoutPanel.add(stationLabel,
                             new LayoutSpec(0,
                                                    0,
                                                    2,
                                                    1,
                                                    0.0,
                                                    0.0,
                                                    GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.NONE,
                                                    new Insets(6,
                                                                         6,
                                                                         0,
                                                                         0),
                                                    0,
                                                    0));
        
        // The scroll pane wraps the list component, while the label above still refers to the
        // inner component for its mnemonic.
        JScrollPane scrollingList = new JScrollPane(this.listView.getComponent());
        
        layoutPanel.add(scrollingList,
                new LayoutSpec(0,
                               1,
                               2,
                               1,
                               1.0,
                               1.0,
                               GridBagConstraints.NORTHWEST,
                               GridBagConstraints.BOTH,
                               new Insets(6,
                                                  6,
                                                  12,
                                                  6),
                               0,
                               0));
        
        layoutPanel.add(sensorTable,
                             new LayoutSpec(1,
                                                    2,
                                                    1,
                                                    1,
                                                    1.0,
                                                    0.0,
                                                    GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.BOTH,
                                                    new Insets(0,
                                                                        6,
                                                                        6,
                                                                        6),
                                                    0,
                                                    0));
        
        // The list is marked dirty as the last step, after its label, scroll pane and change
        // listener are in place.
        this.listView.markDirty();
    }
   
    /**
     * Returns the same layout panel built in the constructor on every call.
     */
    public final JPanel getPanel()
    {
        return this.layoutPanel;
    }
}
