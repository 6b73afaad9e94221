/*
 * Builds a settings panel with a header label on top, and below it a selector row over a message
 * panel. The selector offers one name and is tied, through ValueHolder4, to a scalar in the
 * connection's radio database. VisibilityUpdater6 is attached to the main panel with the status
 * scalar.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.EditableField;
import portal.publishers.ValueCell;
import portal.ui.widgets.ValueSelectorWidget;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.MessagePanel;
import syviza.definition.MibDefinitions;

public final class RadioSettingsPanel implements PanelProvider {

   private final JPanel mainPanel = PanelFactory.createBorderPanel();
   final JPanel contentPanel = PanelFactory.createBorderPanel();
   private Scope context;

   JLabel headerLabel = new JLabel(Strings.HEADER_TEXT.format(new String[] {}), Icons.loader.loadIcon(), 10);

   private String selectedName = new String(Strings.DEFAULT_SELECTION.format(new String[] {}));
   private final WidgetUpdateHelper statusWidget = new WidgetUpdateHelper();

   private ValueSelectorWidget nameSelector;

   static {
      // Runs once, when the class is loaded, before any panel is built.
      new RadioSettingsBootstrap();
   }

   /**
    * One label shared by every instance, so each constructor sets the mnemonic on the same object.
    */
   private static JLabel mnemonicLabel = new JLabel(Strings.MNEMONIC_TEXT.format(new String[] {}));

   private static ContextId sessionState = ContextId.TERMINAL;



   public RadioSettingsPanel(Scope panelContext) {
      this.context = panelContext;

      // Set up the connected selector
      ValueCell stat = this.context.scalarAll(MibDefinitions.STATUS_OBJECT);
      // Ties updates of the status cell to mainPanel through VisibilityUpdater6.
      this.statusWidget.attach(stat, this.mainPanel, new VisibilityUpdater6(this, stat));
      final ObjectIdentifier2 empty = new ObjectIdentifier2(0);
      // The key uses the static TERMINAL context and an ObjectIdentifier2 built from 0.
      ValueKey2 memberKey = ValueKey2.createIndexedChecked(sessionState, MibDefinitions.RADIO_OBJECT, empty, 800);
      // The scalar must be an EditableField, or this cast throws.
      EditableField nameSetting = (EditableField) this.context.getConnection().getRadioDatabase().getScalar(memberKey);
      // The selector's only option is the current selectedName.
      this.nameSelector = new ValueSelectorWidget(new String[] {selectedName}, Strings.SELECTOR_LABEL.format(new String[] {}), true);
      // Links the database field, the default name and the selector's current value, then binds
      // the selector to that holder.
      ValueHolder4 selectionHolder = new ValueHolder4(nameSetting, this.selectedName, this.nameSelector.getCurrentValue());
      this.nameSelector.bind(selectionHolder);

      mnemonicLabel.setDisplayedMnemonic('r');

      // Create the message panel
      String panelMessage =
         Strings.MESSAGE_PART_1.format(new String[] {}) +
         Strings.MESSAGE_PART_2.format(new String[] {}) +
         Strings.MESSAGE_PART_3.format(new String[] {});
      MessagePanel messagePanel =
         new MessagePanel(panelMessage,
                          Icons.loader.loadIcon());

      // Add components to the content panel
      JPanel selectorPanel =
         PanelFactory.createGridBagPanel();

      // The label and selector form row 0; the spacer below it is placed at grid row 1.
      PanelFactory.addFormPair(
          selectorPanel,
          new JLabel(Strings.SELECTOR_TITLE.format(new String[] {})),
            nameSelector.getEditorComponent(), 0);

      // Spacer below the selector that takes up the remaining vertical space
      selectorPanel.add(new SpacerPanel(),
          new GridBagBuilder(2, 1, (byte) 0)
              .setGridPosition(0, 1)
              .fillVerticalExpand()
              .getConstraints());

      // The message panel, wrapped for the north edge, fills the centre, and the selector row sits
      // above it.
      this.contentPanel.add(
          PanelFactory.createNorthPanel(messagePanel), BorderLayout.CENTER);
      this.contentPanel.add(selectorPanel, BorderLayout.NORTH);

      // The header, wrapped for the west edge, sits above the content panel.
      this.mainPanel.add(
          PanelFactory.createWestPanel((Component) this.headerLabel), BorderLayout.NORTH);
      this.mainPanel.add(this.contentPanel, BorderLayout.CENTER);
   }

   public final JPanel getPanel() {
      return this.mainPanel;
   }

}
