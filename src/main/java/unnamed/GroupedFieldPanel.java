/*
 * Builds a panel whose west side lists field groups, one batch for each configuration scope
 * returned by the router. A check box and its label are bound to a status publisher and, through a
 * component binder, to the root publisher; they appear only in the first scope's batch. For each
 * scope a page builder produces tab items. When any exist, they are preceded by a heading label
 * showing either a port-based conditional value or the device type.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.LabelWidget2;
import wmt.common.gui.utilities.FieldGroupPanel;
import wmt.common.gui.utilities.FieldSpec;

public final class GroupedFieldPanel implements PanelProvider {
   private final JPanel panel = new JPanel(new BorderLayout());
   private final FieldGroupPanel listPanel = new FieldGroupPanel();
   private final JLabel label = new JLabel();
   private final CheckBoxField combo;
   private final ComponentGroupBinder formPanel;
   private final ProtocolRouter context;

   public GroupedFieldPanel(ProtocolRouter ctx) {
      this.combo = new CheckBoxField(Strings.checkBoxLabel.format(new String[0]), (String)null);
      this.formPanel = new ComponentGroupBinder();
      this.context = ctx;
      this.panel.add(this.listPanel, "West");
      this.label.setLabelFor(this.combo.getEditorComponent());
      this.label.setText(Strings.labelText.format(new String[0]));
      // Mnemonic 'O' and the key code 79 used below are the same key, so the label and the field
      // entry share one shortcut.
      this.label.setDisplayedMnemonic('O');
      this.combo.addToAt(new MnemonicRegistry(), 79);
      PortalPublishers apub = new PortalPublishers(ctx.getContext());
      this.combo.bindValue(apub.getStatus());
      this.formPanel.bindComponents(apub.getRoot(), this.panel, new JComponent[]{this.combo.getEditorComponent(), this.label});
      List contexts = ctx.getConfigList();
      Iterator iterator = contexts.iterator();

      while(iterator.hasNext()) {
         Scope configContext = (Scope)iterator.next();
         ArrayList items = new ArrayList();
         // Identity comparison with the first element puts the check box entry only into the first
         // scope's group.
         if(configContext == contexts.get(0)) {
            items.add(new FieldSpec(Strings.labelText.format(new String[0]), 79, this.combo.getEditorComponent()));
         }

         TabbedPageBuilder pageBuilder = new TabbedPageBuilder(this.context, configContext, this.listPanel);
         List pages;
         // The heading label is added only when the scope yields at least one page, so an empty
         // scope contributes at most the check box entry.
         if(!(pages = pageBuilder.buildTabs()).isEmpty()) {
            // Scopes whose root type has ports get a conditional value built from the overview
            // publisher and the secondary port operand, with an empty string as fallback; other
            // scopes show the device type value.
            LabelWidget2 myLabel = new LabelWidget2(configContext.root().getType().hasPorts()
                  ? portal.publishers.ConditionalValue.ifTrueOr(pageBuilder.getOverviewPublisher(), new PortOperands(configContext).getSecondary(), "")
                  : DeviceInfo.forScope(configContext).typeValue());
            items.add(new FieldSpec("", myLabel.getEditorComponent()));
         }

         items.addAll(pages);
         this.listPanel.addItems(items);
      }

   }

   public final JPanel getPanel() {
      return this.panel;
   }
}
