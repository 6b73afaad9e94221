package unnamed;

import javax.swing.BorderFactory;
import javax.swing.JTabbedPane;

import wmt.common.gui.utilities.GridBagBuilder;

/**
 * View of a service that is not protected but whose model is enabled: one tab shows the primary
 * service, the other the address check of the model (expected and actual address, and the
 * result), which the model binding reports to.
 */
final class TabbedMainView extends BaseView {
    private final JTabbedPane tabs = new JTabbedPane();
    private final StateListener statePanel;
    private final DelegatingService owner;

    /**
     * The database is not read here: the primary service's own view reads its values.
     */
    TabbedMainView(DelegatingService owner, PublisherDatabase database, ModelBinding binding) {
        super(owner);
        this.owner = owner;
        this.statePanel = new StateListener(this);
        // The binding tells the panel of the level, the order flag and the two addresses.
        binding.setSettings(this.statePanel);

        owner.primaryDelegate.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        this.tabs.addTab(Strings.TAB_PRIMARY.format(), owner.primaryDelegate);
        this.tabs.addTab(Strings.borderTitle.format(), this.statePanel);

        setLayout(new FormLayout());
        add(this.tabs, new GridBagBuilder(0, 0, (byte) 0).fillHorizontalExpand().getConstraints());
    }

    public final void refresh() {
        this.tabs.setTitleAt(0, this.owner.primaryService.getTitle());
    }
}
