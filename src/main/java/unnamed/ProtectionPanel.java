package unnamed;

import javax.swing.BorderFactory;
import javax.swing.JTabbedPane;
import wmt.common.gui.utilities.GridBagBuilder;

/**
 * Simple panel that presents the particular exploded components of a protection service. This panel allows the user
 * to access the summary of primary and secondary service.
 */
final class ProtectionPanel extends BaseView {
   /**
    * Tabs view.
    */
   private final JTabbedPane tabs;

   private final ValidityGroup enabler;
   private DelegatingService owner;

   /**
    * Constructs a new panel.
    *
    * @param delegate the delegate that provides access to the models
    */
   ProtectionPanel(DelegatingService delegate) {
      super(delegate);
      this.tabs = new JTabbedPane();
      this.enabler = new ValidityGroup();
      this.owner = delegate;

      // The three delegates are grouped so that a single visibility switch covers them; the group
      // starts hidden, matching setEnabled(false) below.
      enabler.add(delegate.protectionDelegate);
      enabler.add(delegate.primaryDelegate);
      enabler.add(delegate.secondaryDelegate);
      enabler.setVisible(false);

      delegate.protectionDelegate.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
      delegate.primaryDelegate.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
      delegate.secondaryDelegate.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

      tabs.addTab(Strings.TAB_PROTECTION.format(), delegate.protectionDelegate);
      tabs.addTab(Strings.TAB_PRIMARY.format(), delegate.primaryDelegate);
      tabs.addTab(Strings.TAB_SECONDARY.format(), delegate.secondaryDelegate);

      setLayout(new FormLayout());
      // A single cell at the top left that expands horizontally holds the whole tab pane.
      add(tabs, new GridBagBuilder(0, 0, (byte)0).fillHorizontalExpand().getConstraints());
      setEnabled(false);
   }

   public void setEnabled(boolean enabled) {
      // Enabling also shows the validity group, and disabling hides it.
      enabler.setVisible(enabled);
      super.setEnabled(enabled);
   }

   /**
    * @see BaseView#refresh()
    */
   public void refresh() {
      // Tab indexes 0, 1 and 2 follow the order of addTab in the constructor.
      tabs.setTitleAt(0, owner.serviceInfo.getID() + "  [Protection]");

      tabs.setTitleAt(1, owner.primaryService.getTitle() + "  [" + owner.serviceInfo.getProtectionType().getLabel() + "]");
      // The service must have at least two children: child 0 controls the primary tab and child 1
      // the secondary tab.
      tabs.setEnabledAt(1, owner.serviceInfo.getChildren()[0].getServiceState().isActive());
      tabs.setTitleAt(2, owner.secondaryService.getTitle() + "  [" + owner.serviceInfo.getProtectionType().getDetailLabel() + "]");
      tabs.setEnabledAt(2, owner.serviceInfo.getChildren()[1].getServiceState().isActive());
   }
}
