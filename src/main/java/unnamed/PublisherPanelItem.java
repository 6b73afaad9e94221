/*
 * Service item that shows a settings panel for one logical component under a fixed title. The
 * constructor marks the service always available and builds the panel on a scope made from the
 * slot controller's publisher source and the item's key. getComponent returns that panel's
 * component.
 */
package unnamed;

import javax.swing.JComponent;

public final
class PublisherPanelItem
    extends wmt.common.framework.ServiceBase
    implements Radio
{

// Instance public methods _____________________________________________________

    public
    PublisherPanelItem
    ( wmt.common.framework.NamedHandler handler
    , TerminalController slot
    , wmt.common.framework.LogicalComponent2 item
    , String label
    )
    {
        super( handler);
        this.label = label;

        // Slot and item must be non-null; the label is assigned before this check and is not
        // checked.
        Checks.requireNonNullElements( new Object[]{ slot, item});

        setAlwaysAvailable();

        PublisherDatabase slotScope = slot.getPublisherSource();

        view = new SettingsPanel3( new Scope( slotScope, ValueMatcher.keyFor( item)));
    }

    public final String getTitle()
    {
        return label;
    }

    public final JComponent getComponent()
    {
        return view.getPanel();
    }

// Instance private data members ______________________________________________

    private final SettingsPanel3 view;
    private final String label;
}
