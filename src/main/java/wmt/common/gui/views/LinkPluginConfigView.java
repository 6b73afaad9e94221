/*
 * A Swing configuration view for a link plugin. It lays out primary and secondary link sections, a
 * link-protection box with two loss editors, and three tabs: link, ACU and RF. unsubscribe looks
 * up the link, loss and publisher-source models from a model registry and stores them. onActivate
 * and onItemChanged then read those models, so unsubscribe has to run first. onActivate binds
 * scopes into the sections. onItemChanged re-derives the current selection and protection level,
 * refreshes sensor text and borders, and enables widgets from cached active and power flags. The
 * static factories turn scope scalars into value cells that drive the tab titles, tab visibility
 * and the summary.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import portal.publishers.BinaryToggle;
import portal.publishers.ConditionalText;
import portal.publishers.ConstantBinding;
import portal.publishers.ConstrainedAdaptor;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.ValueCell;
import portal.ui.widgets.BoundPanel;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.PublisherBinder;
import portal.ui.widgets.TabSet;

import unnamed.ActionCallbacks;
import unnamed.ContentPanel;
import unnamed.DisplayFlags;
import unnamed.FirstElement;
import unnamed.ModelIdentifier;
import unnamed.Scope;
import unnamed.RestrictedTextField;
import unnamed.ValidatedValueCellRenderer;
import unnamed.VerticalStackLayout;
import unnamed.Strings;
import unnamed.PeerPolarity;
import unnamed.AllEqualCondition;
import unnamed.InterfaceDetailPanel;
import unnamed.NegationOperator;
import unnamed.FormLayout;
import unnamed.ConfigurablePanel;
import unnamed.AdTree;
import unnamed.ProtectionInfo;
import unnamed.ViewModelType;
import unnamed.LayoutSpec;
import unnamed.AllTrueCombiner;
import unnamed.SettingsPanel5;
import unnamed.ComponentRegistry;
import unnamed.PanelFactory;
import unnamed.ProtectionType2;
import unnamed.ValidityGroup;
import unnamed.WeatherPublishers;
import unnamed.ModelRegistry;
import unnamed.PortMode2;
import unnamed.Decimal;
import unnamed.ComponentPanel2;
import unnamed.SlotProtectionManager;
import unnamed.ProtocolRouter;
import unnamed.Checks;
import unnamed.HasFlagFilter;
import unnamed.CapabilityPanel;
import unnamed.EmptyPanel;

import wmt.common.app.AppPrefs;
import wmt.common.app.UserAccount;
import wmt.common.components.ComponentTraits;
import wmt.common.components.SensorPanelView;
import wmt.common.components.ViewModel;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceStandard;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.gui.utilities.FieldGroupPanel;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

import syviza.definition.ObjectDef;
import syviza.definition.ObjectDefs;
import syviza.definition.ProtectionModes;
import syviza.definition.ModulationType;

public final class LinkPluginConfigView extends ConfigurablePanel {
   /**
    * The link model from the registry under primaryLossKey. It stays null until unsubscribe runs,
    * and most handlers dereference it without a check.
    */
   SensorPanelView linkModel = null;
   /**
    * The loss model found under secondaryLossKey. It supplies the number format, the left and
    * right spinner models and the severity used for the loss labels.
    */
   private ViewModel lossModel = null;

   /**
    * Groups the two loss labels and editors so they can be enabled, shown and validated together.
    * It starts disabled and follows the link model's validity in onItemChanged.
    */
   private final ValidityGroup lossGroup = new ValidityGroup();
   /**
    * Groups the protection-type and licence-code widgets. Like lossGroup, it starts disabled and
    * is enabled from the link model's validity.
    */
   final ValidityGroup protectionGroup = new ValidityGroup();

   {
      new ContextKey(this, Strings.primaryTitle.format(new String[0]), 0);
      new ContextKey(this, Strings.secondaryTitle.format(new String[0]), 1);
   }

   /**
    * Key with index 2, passed to every sensor refresh. Its index goes to hasPrimarySensor and
    * hasSecondarySensor.
    */
   private ContextKey sensorKey = new ContextKey(this, Strings.sensorTitle.format(new String[0]), 2);

   /**
    * The primary and secondary link sections. Their link, config and profile widgets are reached
    * directly through the fields of LinkPluginConfigView2.
    */
   private final LinkPluginConfigView2 primaryPanel = new LinkPluginConfigView2(this, Strings.primaryTitle.format(new String[0]));
   private final LinkPluginConfigView2 secondaryPanel = new LinkPluginConfigView2(this, Strings.secondaryTitle.format(new String[0]));

   final FieldGroupPanel contentPanel = new FieldGroupPanel();
   private final JPanel linkProtectionPanel = new JPanel();
   private final JLabel licenseCodeLabel = new JLabel();
   private final RestrictedTextField rfLicenseCodeField = new RestrictedTextField();

   private final JPanel spacerPanel = new EmptyPanel();

   private final JLabel protectionTypeLabel = new JLabel();
   private final RestrictedTextField protectionTypeField = new RestrictedTextField();

   private final LabeledEditorPanel primaryLoss = new LabeledEditorPanel();
   private final LabeledEditorPanel secondaryLoss = new LabeledEditorPanel();

   /**
    * These three identifiers are returned by createComponents. unsubscribe uses them to find the
    * link model, the loss model and the publisher source, in that order.
    */
   private final ModelIdentifier primaryLossKey = new ModelIdentifier(ViewModelType.protectionPluginViewModel, ProtectionType2.protectionPlugin);
   private final ModelIdentifier secondaryLossKey = new ModelIdentifier(ViewModelType.protectionViewModel, ProtectionType2.protectionPlugin);
   private final ModelIdentifier publisherSourceKey = new ModelIdentifier(ViewModelType.unresolvedModel, ProtectionType2.reportedPubSource);

   /**
    * Cached by updateProtectionInfo. Only read when the link level is info or notice, and kept
    * between events of other types.
    */
   private boolean primaryActive;
   private boolean secondaryActive;
   /**
    * Cached by updatePowerValidity and set to false when the matching sensor is absent. They also
    * keep their value until an "ODUPresence" or null event refreshes them.
    */
   private boolean primaryPowerValid;
   private boolean secondaryPowerValid;

   DualSectionPanel oduPanel;

   private ComponentPanel2 linkController;
   private TabSet centerTabs = new TabSet();
   BoundPanel acuLossTab;
   BoundPanel protectionTab;
   BoundPanel rfTab;

   ToggleGroupPanel linkTabContent = new ToggleGroupPanel(new FormLayout());
   ToggleGroupPanel acuContent = new ToggleGroupPanel(new GridLayout(0, 2));
   ToggleGroupPanel obuContent = new ToggleGroupPanel(new FlowLayout(FlowLayout.LEFT));

   /**
    * Supplies the publisher source that every Scope built in this view starts from.
    */
   private ActionCallbacks publisherSource;
   /**
    * The last selection and level handled by onItemChanged. A later event only reconfigures the
    * controller and sections when one of them differs.
    */
   private AdTree currentSelection;
   private MessageLevel currentState;

   ComponentGroupBinder primaryChart = new ComponentGroupBinder();
   ComponentGroupBinder primaryAlarm = new ComponentGroupBinder();

   CapabilityPanel primaryReadout = new CapabilityPanel(linkTabContent);
   CapabilityPanel secondaryReadout = new CapabilityPanel(linkTabContent);

   InterfaceDetailPanel odUStatus = new InterfaceDetailPanel();

   /**
    * Starts as a constant cell and is replaced with the raw protections of the scope each time the
    * selection or level changes.
    */
   ValueCell currentPublisher = new ConstantBinding(MessageLevel.none, (byte) 0);
   /**
    * Binds the capability publisher from onActivate to this view, the tab component and the title
    * label.
    */
   private final ComponentGroupBinder summaryView = new ComponentGroupBinder();

   /**
    * Built with the title text and icon, but hidden at the end of the constructor.
    */
   private final JLabel titleLabel = new JLabel(Strings.titleText.format(new String[0]), Icons.titleIcon.getIcon(), SwingConstants.LEADING);

   JPanel sectionPanel;

   /**
    * The link detail frame (shown while the link has capability): the names of the link's scopes
    * and the two-row summary table, shown while the link region is active.
    */
   final JPanel detailPanel = new JPanel(new VerticalStackLayout(6));
   final ScopeLabelPanel firstScopePanel = new ScopeLabelPanel();
   final ScopeLabelPanel secondScopePanel = new ScopeLabelPanel();
   final LinkSummaryTable linkTable = new LinkSummaryTable();
   final ComponentGroupBinder chartBinding = new ComponentGroupBinder();
   final ComponentGroupBinder capabilityBinding = new ComponentGroupBinder();

   /**
    * Builds the widget tree once. The groups start disabled, names are given for lookup, the
    * protection and readout boxes are laid out, the three tabs are created and the two-column link
    * tab is assembled. The data itself arrives later through onActivate and onItemChanged.
    */
   public LinkPluginConfigView() {
      lossGroup.add(primaryLoss.label);
      lossGroup.add(secondaryLoss.label);
      lossGroup.add(primaryLoss.editor);
      lossGroup.add(secondaryLoss.editor);

      // Loss editors stay disabled until onItemChanged sees a valid link model.
      lossGroup.setEnabled(false);

      protectionGroup.add(protectionTypeLabel);
      protectionGroup.add(protectionTypeField);
      protectionGroup.add(licenseCodeLabel);
      protectionGroup.add(rfLicenseCodeField);

      protectionGroup.setEnabled(false);

      oduPanel = new DualSectionPanel();

      // The secondary section starts without its ring; onActivate later decides ring visibility
      // for both sections.
      secondaryPanel.showRing(false);

      setName("LinkPluginConfigView");

      linkProtectionPanel.setName("linkProtectionPanel");
      linkProtectionPanel.setVisible(false);

      // Child names are built from this panel's name, so setName above must run before these
      // lines.
      protectionTypeLabel.setName(getName() + "ProtectionTypeLabel");
      protectionTypeField.setName(getName() + "ProtectionTypeText");
      rfLicenseCodeField.setName(getName() + "RfLicenseCodeText");

      primaryLoss.label.setText(Strings.lossSuffix.format(new String[0]));
      primaryLoss.label.setLabelFor(primaryLoss.editor.getTextField2());
      primaryLoss.label.setName("primaryLossLabel");
      primaryLoss.editor.setName("primaryLossSpinner");

      protectionTypeField.setEditable(false);

      secondaryLoss.label.setText(Strings.lossSuffix.format(new String[0]));
      secondaryLoss.label.setLabelFor(secondaryLoss.editor.getTextField2());
      secondaryLoss.label.setName("secondaryLossLabel");
      secondaryLoss.editor.setName("secondaryLossSpinner");

      protectionTypeField.setFocusable(false);

      protectionTypeLabel.setText(Strings.protectionType.formatPlain(new String[0]) + ' ');
      rfLicenseCodeField.setEditable(false);
      licenseCodeLabel.setText(Strings.licenseCode.format(new String[0]));
      licenseCodeLabel.setDisplayedMnemonic('n');
      licenseCodeLabel.setLabelFor(rfLicenseCodeField);

      primaryPanel.headerLabel.setText(Strings.primaryTitle.format(new String[0]));
      secondaryPanel.headerLabel.setText(Strings.secondaryTitle.format(new String[0]));
      primaryPanel.profileField.getButton().setMnemonic('m');
      secondaryPanel.profileField.getButton().setMnemonic('v');

      setPanelBorder(primaryPanel, PortalLookAndFeel.createTitledBorder(Strings.primaryBorder.format(new String[0])));
      setPanelBorder(secondaryPanel, PortalLookAndFeel.createTitledBorder(Strings.secondaryBorder.format(new String[0])));

      linkProtectionPanel.setLayout(new FormLayout());
      linkProtectionPanel.setBorder(PortalLookAndFeel.createTitledBorder(Strings.linkProtection.format(new String[0])));
      // The protection box places its three label and field pairs in rows 1, 3 and 5, with labels
      // in column 0 and fields in column 1.
      linkProtectionPanel.add(protectionTypeLabel, new LayoutSpec(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
      linkProtectionPanel.add(protectionTypeField, new LayoutSpec(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
      linkProtectionPanel.add(primaryLoss.label, new LayoutSpec(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
      linkProtectionPanel.add(primaryLoss.editor, new LayoutSpec(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
      linkProtectionPanel.add(secondaryLoss.label, new LayoutSpec(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
      linkProtectionPanel.add(secondaryLoss.editor, new LayoutSpec(1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
      // Filler with weight 1.0 and BOTH fill, placed past the last row and column.
      linkProtectionPanel.add(new EmptyPanel(), new LayoutSpec(5, 5, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

      contentPanel.setLayout(new FormLayout());
      contentPanel.setBorder(PortalLookAndFeel.createTitledBorder(Strings.readoutsTitle.format(new String[0])));
      // Empty cell padded by 200 in the tenth LayoutSpec argument, placed ahead of the readout
      // rows. spacerPanel below carries weight 1.0 in both directions.
      contentPanel.add(new EmptyPanel(), new LayoutSpec(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 200, 0));
      contentPanel.add(spacerPanel, new LayoutSpec(3, 19, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      // Both sections add their readout items first. The two readout panels are then inserted at
      // positions 1 and 2, after the extra section panel is added.
      contentPanel.addItems(primaryPanel.buildItems());
      contentPanel.addItems(secondaryPanel.buildItems());
      sectionPanel = contentPanel.addPanel(Strings.sectionTitle);
      contentPanel.addItemsAt(1, primaryReadout.getItems());
      contentPanel.addItemsAt(2, secondaryReadout.getItems());

      setLayout(new BorderLayout());

      add(titleLabel, BorderLayout.NORTH);
      add(centerTabs.getComponent(), BorderLayout.CENTER);

      primaryPanel.linkPanel.setPreferredSize(new Dimension(300, 100));

      // The link tab always shows linkTabContent. The ACU and RF tabs start with constant FALSE,
      // TRUE and empty-string bindings, which updateAcuTab and updateRfTab replace once a link is
      // shown.
      protectionTab = new BoundPanel(centerTabs, Strings.linkTabTitle.format(new String[0]), linkTabContent);
      acuLossTab = new BoundPanel(centerTabs, "ACU", acuContent,  ConstantBinding.FALSE,  ConstantBinding.TRUE, ConstantBinding.EMPTY_STRING);
      rfTab = new BoundPanel(centerTabs, Strings.rfTabTitle.format(new String[0]), obuContent,  ConstantBinding.FALSE,  ConstantBinding.TRUE, ConstantBinding.EMPTY_STRING);

      linkController = new ComponentPanel2();

      // A user with neither the read flag nor the base flag gets only the tabs and controller. All
      // link, config, protection, ODU and readout panels are hidden. updateProtectionInfo applies
      // the same flag test again before it shows the protection box.
      if (!UserAccount.create().hasReadFlag() && !UserAccount.create().hasBaseFlag()) {
         primaryPanel.linkPanel.setVisible(false);
         secondaryPanel.linkPanel.setVisible(false);
         primaryPanel.configPanel.setVisible(false);
         secondaryPanel.configPanel.setVisible(false);
         linkProtectionPanel.setVisible(false);
         oduPanel.setVisible(false);
         contentPanel.setVisible(false);
         odUStatus.getEditorComponent().setVisible(false);
      }

      // Link tab layout: the left column holds the link, config, protection, controller and ODU
      // panels; the right column holds the readouts, the ODU status and the detail frame.
      final ToggleGroupPanel topLeft = new ToggleGroupPanel(new VerticalStackLayout(6));
      final ToggleGroupPanel topRight = new ToggleGroupPanel(new VerticalStackLayout(6));
      linkTabContent.add(topLeft, new GridBagBuilder(0, 0, (byte) 0).fillBoth().anchorWest().build());
      linkTabContent.add(topRight, new GridBagBuilder(1, 0, (byte) 0).fillBoth().anchorEast().setInsetsFlags(false, true, false, false).build());

      topLeft.add(primaryPanel.linkPanel);
      topLeft.add(secondaryPanel.linkPanel);
      topLeft.add(primaryPanel.configPanel);
      topLeft.add(secondaryPanel.configPanel);
      topLeft.add(linkProtectionPanel);
      topLeft.add(linkController.getPanel());
      topLeft.add(oduPanel);

      topRight.add(contentPanel);
      topRight.add(odUStatus.getEditorComponent());
      detailPanel.add(firstScopePanel);
      detailPanel.add(secondScopePanel);
      detailPanel.add(linkTable);
      topRight.add(detailPanel);

      // The secondary link panel is hidden here whatever the user's flags are.
      secondaryPanel.linkPanel.setVisible(false);
      titleLabel.setVisible(false);
   }

   /**
    * The order of this array matches the lookups in unsubscribe.
    */
   protected ModelIdentifier[] createComponents() {
      return new ModelIdentifier[] {primaryLossKey, secondaryLossKey, publisherSourceKey};
   }

   /**
    * Despite its name, this method takes the three models from the registry, stores them and then
    * dispatches the registry. Only the link and loss models are passed to the non-null check; the
    * publisher source is stored without it.
    */
   public void unsubscribe(ModelRegistry modelRegistry) {
      final SensorPanelView linkModelV = (SensorPanelView)modelRegistry.find(primaryLossKey);
      final ViewModel lossModelV = (ViewModel)modelRegistry.find(secondaryLossKey);
      publisherSource = (ActionCallbacks)modelRegistry.find(publisherSourceKey);
      // The link and loss models are checked before either field is assigned, so the fields never
      // hold a mix of old and new models from this call.
      Checks.requireNonNull(linkModelV, lossModelV);
      linkModel = linkModelV;
      lossModel = lossModelV;
      // Runs after linkModel and lossModel are assigned, so anything reached from this dispatch
      // sees the new models.
      dispatchEvent(modelRegistry);
   }

   /**
    * Binds the summary and both sections to the current selection. It requires linkModel and
    * publisherSource to be set. It decides which rings show: the secondary ring depends on a
    * diverse link whose primary is absent or visible at the configured level, and on a second path
    * existing.
    */
   protected void onActivate() {
      final boolean diversity = linkModel.isDiverse();
      // The secondary ring is wanted only for a diverse link. In that case it also needs either no
      // primary, or a configured level that ComponentTraits.DEFAULT treats as visible; an invalid
      // model is tested as level none.
      boolean primaryValid = diversity && (!linkModel.hasPrimary() || ComponentTraits.DEFAULT.isVisibleFor(linkModel != null && linkModel.isModelValid() ? linkModel.getConfiguredLevel() : MessageLevel.none));
      final Scope scope = new Scope(publisherSource.getPublisherSource(), currentSelection);
      // The capability cell is built only for a single scope; a multi-scope selection binds the
      // summary to constant FALSE.
      ValueCell publisher = ConstantBinding.FALSE;
      if (!scope.isMultiScope())
         publisher = buildCapabilityPublisher(scope);
      summaryView.bind(publisher, this, centerTabs.getComponent(), titleLabel);

      AdTree primaryScope;
      if (linkModel.hasPrimary() && (primaryScope = linkModel.getPath(0)) != null) {
         // When the secondary ring is not wanted and the link is shared, the PSA scope stays the
         // whole scope; otherwise it is narrowed to the primary path.
         final Scope psaScope = !primaryValid && linkModel.isShared() ? scope : scope.withScope(primaryScope);
         primaryPanel.showLink(scope.withScope(primaryScope), psaScope, primaryValid);
         primaryLoss.bindTo(scope.withScope(primaryScope), linkProtectionPanel);
      }
      // Example: a diverse link with a valid primary but no path 1 sets primaryValid to false, so
      // the secondary ring stays hidden below.
      if (diversity) {
         AdTree rfScope;
         if ((rfScope = linkModel.getPath(1)) != null) {
            secondaryPanel.showLink(scope.withScope(rfScope), scope.withScope(rfScope), true);
            secondaryLoss.bindTo(scope.withScope(rfScope), linkProtectionPanel);
         } else {
            // Without a second path the secondary section is not bound, so its ring must not show.
            primaryValid = false;
         }
      }
      // The primary ring follows whether a primary exists. The secondary ring follows
      // primaryValid, as adjusted above.
      primaryPanel.showRing(linkModel.hasPrimary());
      secondaryPanel.showRing(primaryValid);
   }

   /**
    * The parent reset runs first. Then the protection group, both sections, the loss group and the
    * ODU groups are validated or cleared in turn.
    */
   public void reset() {
      super.reset();
      protectionGroup.validate();
      primaryPanel.clear();
      secondaryPanel.clear();
      lossGroup.validate();
      oduPanel.validateGroups();
   }

   /**
    * Handles change notices from the registered models. A changed selection or level first
    * reconfigures the controller and sections. A link-model event then refreshes sensor text and
    * enables widgets and returns. A valid loss model instead refreshes the loss editors.
    */
   public void onItemChanged(ModelChangeNotifier modelChanged, AttributeEvent event) {
      // Drops the 300 by 100 preferred size set in the constructor, so the primary link panel
      // sizes to its content after the first event.
      primaryPanel.linkPanel.setPreferredSize(null);

      AdTree rewrite;
      boolean previous;

      // At level none the link model's own selection is used. Otherwise the selection is rebuilt
      // from the loss model's ProtectionInfo: the primary context with the parent and root
      // contexts as two child trees.
      final MessageLevel state = linkModel.getLevel();
      if (state == MessageLevel.none) {
         rewrite = linkModel.getSelection();
      } else {
         final ProtectionInfo settings = lossModel.getSettings();
         rewrite = new AdTree(settings.getPrimaryContext(), new AdTree(settings.getParentContext()),
               new AdTree(settings.getRootContext()));
      }
      // The selection cache stops every event from rebuilding the controller and sections. A null
      // selection leaves the previous one in place.
      if (rewrite != null && (!rewrite.equals(currentSelection) || state != currentState)) {
         currentSelection = rewrite;
         currentState = state;
         final Scope scope = new Scope(publisherSource.getPublisherSource(), rewrite);
         // Controller scope, checked in this order: a shared link uses the whole scope; a link
         // with a primary uses the primary selection; a diverse link uses the secondary selection.
         // Otherwise the controller is not reconfigured.
         if (linkModel.isShared()) {
            linkController.configure(scope, state);
         } else if (linkModel.hasPrimary()) {
            linkController.configure(scope.withScope(linkModel.getSelection()), state);
         } else if (linkModel.isDiverse()) {
            linkController.configure(scope.withScope(linkModel.getSecondarySelection()), state);
         }
         currentPublisher = SlotProtectionManager.getRawProtections(scope);
         LinkPluginConfigView2.bindScope(primaryPanel, scope, state);
         // Levels info, notice and none show the whole scope in the primary section. Any other
         // level splits the scope, first to the primary section and second to the secondary.
         previous = Arrays.asList(new MessageLevel[] {MessageLevel.info, MessageLevel.notice, MessageLevel.none}).contains(state);
         if (previous) {
            primaryPanel.showAll(scope, state);
         } else {
            primaryPanel.showAll(scope.first(), state);
            secondaryPanel.showAll(scope.second(), state);
         }
      }
      // Link-model events end in this block and return, so the loss-model branch below only runs
      // for other models.
      if (modelChanged == linkModel) {
         if (event != null) {
            // The "ModelChange" attribute names the part that changed and picks one refresh. An
            // event without that attribute refreshes nothing here, but still reaches the enabling
            // below.
            final String type = (String)event.getAttribute("ModelChange");
            if (type != null) {
               if (type.equals(SensorPanelView.TITLE)) {
                  updateSensorBorders(sensorKey);
               } else if (type.equals("ProtectionInfo")) {
                  updateProtectionInfo();
               } else if (type.equals("FowardPowerSensor")) {
                  updateSensorNames(sensorKey);
               } else if (type.equals("FadeMarginSensor")) {
                  updateSensorValues(sensorKey);
               } else if (type.equals("ODUPresence")) {
                  updatePowerValidity(sensorKey);
               }
            }
         } else {
            // A null event refreshes all five parts, so the cached active and power flags are all
            // current before enabling.
            updateSensorBorders(sensorKey);
            updateProtectionInfo();
            updateSensorNames(sensorKey);
            updateSensorValues(sensorKey);
            updatePowerValidity(sensorKey);
         }
         // i and j are the live active flags. primaryActive, secondaryActive and the power flags
         // are the cached values from the refresh methods.
         final boolean valid = linkModel.isModelValid();
         final boolean i = linkModel.isPrimaryActive();
         final boolean j = linkModel.isSecondaryActive();
         final MessageLevel meta = linkModel.getLevel();
         boolean diversity;
         // At info or notice, the primary side is enabled when the model is valid, either side is
         // active and either side has valid power. For example, only the secondary active with
         // valid power still enables the primary.
         if (meta.equals(MessageLevel.info) || meta.equals(MessageLevel.notice)) {
            diversity = valid && (primaryActive || secondaryActive) && (primaryPowerValid || secondaryPowerValid);
         } else {
            // At other levels, the primary side is enabled when sensor 0 is reported set for the
            // ODU, or when the model is valid and the primary is active with valid power.
            diversity = linkModel.hasPrimarySensor(0, true) || (valid && i && primaryPowerValid);
         }
         final boolean primary = diversity;
         // The secondary side needs a valid model, an active secondary and valid secondary power.
         // diversity is reassigned, so channel 1 below gets the same value.
         final boolean secondary = diversity = valid && j && secondaryPowerValid;
         protectionGroup.setEnabled(valid);
         primaryPanel.setAllEnabled(primary);
         secondaryPanel.setAllEnabled(secondary);
         primaryPanel.setAllEnabled(primary);
         secondaryPanel.setAllEnabled(diversity);
         lossGroup.setEnabled(valid);
         // ODU channel 0 follows the primary result and channel 1 follows the secondary.
         oduPanel.setChannelState(primary, 0);
         oduPanel.setChannelState(diversity, 1);
         return;
      }
      // Loss editors are only refreshed from a valid loss model. Both spinners share the one
      // format but take the left and right models respectively.
      if (modelChanged == lossModel && lossModel.isModelValid()) {
         final DecimalFormat format = lossModel.getFormat();
         primaryLoss.editor.setFormat(format);
         secondaryLoss.editor.setFormat(format);
         primaryLoss.editor.setModel(lossModel.getLeftModel());
         secondaryLoss.editor.setModel(lossModel.getRightModel());
         final MessageLevel severity = lossModel.getSelection();
         // Each label's prefix comes from the loss model's current level: its label for the
         // primary and its detail label for the secondary, followed by the shared suffix.
         primaryLoss.label.setText(severity.getLabel() + Strings.lossSuffix.format(new String[0]));
         secondaryLoss.label.setText(severity.getDetailLabel() + Strings.lossSuffix.format(new String[0]));
      }
   }

   /**
    * Caches the active flags and writes the level's display name and the section headers. It needs
    * currentSelection, which onItemChanged updates before dispatching to this method. A null
    * selection leaves the secondary header unchanged and hides the protection box.
    */
   private void updateProtectionInfo() {
      final MessageLevel state = linkModel.getLevel();
      primaryActive = linkModel.isPrimaryActive();
      secondaryActive = linkModel.isSecondaryActive();
      String text;
      text = state.getDisplayName();
      protectionTypeField.setText(text);
      text = linkModel.getPrimaryName(2);
      primaryPanel.headerLabel.setText(text);
      // The secondary header is only renamed when the selected element is a ring or protection
      // element.
      if (currentSelection == null ? false : currentSelection.getAd().isRingOrProtection()) {
         text = linkModel.getSecondaryName(2);
         secondaryPanel.headerLabel.setText(text);
      }

      // The protection box shows only for a protection selection and a user with the read or base
      // flag, the same flags the constructor checks.
      final boolean visible = (currentSelection == null ? false : currentSelection.getAd().isProtection()) && (UserAccount.create().hasReadFlag() || UserAccount.create().hasBaseFlag());
      linkProtectionPanel.setVisible(visible);
   }

   /**
    * Shows or hides the protection group, both sections, the loss group and the ODU groups
    * together with the parent's activation state.
    */
   protected void onStateChanged(boolean activated) {
      super.onStateChanged(activated);
      protectionGroup.setVisible(activated);
      LinkPluginConfigView2.applyVisible(primaryPanel, activated);
      LinkPluginConfigView2.applyVisible(secondaryPanel, activated);

      lossGroup.setVisible(activated);
      oduPanel.setGroupsVisible(activated);
   }

   /**
    * False whenever the model is invalid. The assert only fires when assertions are enabled;
    * otherwise a null model fails on the next call.
    */
   private boolean isPrimarySensorSet(ContextKey key, boolean odu) {
      assert (linkModel != null);
      return linkModel.isModelValid() && linkModel.hasPrimarySensor(key.getIndex(), odu);
   }

   private boolean isSecondarySensorSet(ContextKey key, boolean odu) {
      assert (linkModel != null);
      return linkModel.isModelValid() && linkModel.hasSecondarySensor(key.getIndex(), odu);
   }

   /**
    * The same sensor name goes into both the forward-power and alternate-power fields of a
    * section. Index 0 is primary and 1 is secondary.
    */
   private void updateSensorNames(ContextKey key) {
      if (isPrimarySensorSet(key, true)) {
         String text = linkModel.getForwardPowerSensor(0);
         primaryPanel.forwardPowerField.setText(text);
         primaryPanel.altPowerField.setText(text);
      }
      if (isSecondarySensorSet(key, true)) {
         String text = linkModel.getForwardPowerSensor(1);
         secondaryPanel.forwardPowerField.setText(text);
         secondaryPanel.altPowerField.setText(text);
      }
   }

   /**
    * Writes the fade margin only for a side whose sensor is set, so an absent side keeps its old
    * text.
    */
   private void updateSensorValues(ContextKey key) {
      if (isPrimarySensorSet(key, true)) {
         primaryPanel.fadeMarginField.setText(linkModel.getFadeMargin(0));
      }
      if (isSecondarySensorSet(key, true)) {
         secondaryPanel.fadeMarginField.setText(linkModel.getFadeMargin(1));
      }
   }

   /**
    * Resets the primary link border on every call. Both config-panel branches set the same title,
    * but only a set sensor also refreshes the primary profile widgets.
    */
   private void updateSensorBorders(ContextKey key) {
      primaryPanel.linkPanel.setBorder(PortalLookAndFeel.createTitledBorder(Strings.primaryBorder.format(new String[0])));

      if (isPrimarySensorSet(key, true)) {
         updateSensorPanel(primaryPanel, 0);
         primaryPanel.configPanel.setBorder(PortalLookAndFeel.createTitledBorder(linkModel.getPrimaryName(4) + " " + Strings.configSuffix.format(new String[0])));
      } else {
         primaryPanel.configPanel.setBorder(PortalLookAndFeel.createTitledBorder(linkModel.getPrimaryName(4) + " " + Strings.configSuffix.format(new String[0])));
      }

      // With no configured level, the secondary config panel is hidden and not refreshed. This
      // method has no branch that shows it again; updateSensorPanel can show it.
      if (linkModel.getConfiguredLevel().equals(MessageLevel.none)) {
         secondaryPanel.configPanel.setVisible(false);
      }
      else if (isSecondarySensorSet(key, true)) {
         updateSensorPanel(secondaryPanel, 1);
         secondaryPanel.configPanel.setBorder(PortalLookAndFeel.createTitledBorder(linkModel.getSecondaryName(4) + " " + Strings.configSuffix.format(new String[0])));
      }
   }

   /**
    * Refreshes one section's profile widgets from the link model. Index 0 is primary and 1 is
    * secondary.
    */
   private void updateSensorPanel(LinkPluginConfigView2 sensor, int i) {
      final JComboBox combo = sensor.configuredProfileCombo;
      final ComboBoxModel model = linkModel.getProfileModel(i);
      // The combo model is only replaced when the link model returns a different instance, so an
      // unchanged model keeps its selection.
      if (combo.getModel() != model)
         combo.setModel(model);
      ValidatedValueCellRenderer.updateTooltip(combo, combo.getSelectedItem());
      final boolean matches = linkModel.isProfileMismatch(i);
      final boolean secondary = AppPrefs.isSecondary();
      final boolean evenMore = linkModel.getProfileModel(i).getSize() > 1;
      // matches holds the profile-mismatch flag. The config panel shows when the preference is
      // secondary or the profiles differ.
      sensor.configPanel.setVisible(secondary || matches);
      // The profile chooser and its label only show when there is more than one profile to pick
      // from.
      sensor.configuredProfileCombo.setVisible(evenMore);
      sensor.configuredProfileLabel.setVisible(evenMore);
      setAreaText(sensor.currentProfileText, new PortMode2[] {linkModel.getCurrentProfile(i)});
      sensor.profileMismatchLabel.setVisible(matches);
      setAreaText(sensor.modemInfoText, linkModel.getModemInfo(i));
   }

   /**
    * Joins the labels one per line with no trailing newline; for example, two results A and B give
    * "A\nB".
    */
   private static void setAreaText(JTextArea field, PortMode2[] results) {
      String text;
      StringBuffer block = new StringBuffer();
      for(int j = 0; j < results.length; ++j) {
         block.append(results[j].getLabel());
         if (j < results.length - 1)
            block.append("\n");
      }
      // An empty array shows the empty-list text instead of a blank area.
      text = results.length == 0 ? Strings.emptyList.format(new String[0]) : block.toString();
      field.setText(text);
   }

   /**
    * Uses the non-ODU sensor test. A side without a set sensor counts as not power-valid, which
    * the enabling in onItemChanged reads.
    */
   private void updatePowerValidity(ContextKey key) {
      if (isPrimarySensorSet(key, false)) {
         primaryPowerValid = linkModel.isPowerValid(0);
      } else
         primaryPowerValid = false;
      if (isSecondarySensorSet(key, false)) {
         secondaryPowerValid = linkModel.isPowerValid(1);
      } else
         secondaryPowerValid = false;
   }

   /**
    * Only the link panel gets the border; the config panel's border is set in updateSensorBorders.
    */
   private static void setPanelBorder(LinkPluginConfigView2 panel, Border border) {
      panel.linkPanel.setBorder(border);
   }

   //
   // Factories
   //

   private static ValueCell buildPublishers(Scope scope, ObjectDef object) {
      // Collects the ODUs under the scope and its own element: a slot maps to its ODU through
      // findOdu, and the set merges slots of one ODU. Each ODU gives a flag-filtered scalar of the
      // object that defaults to false. The cells are combined with FirstElement.ofArray, in
      // HashSet order, which Java does not define.
      final Set foundOdu = new HashSet();
      final Collection scoped = scope.getScope().getDescendants();
      scoped.add(scope.getScope().getAd());
      for (Iterator i = scoped.iterator(); i.hasNext();) {
         final ContextId each = (ContextId)i.next();
         if (each.isSlot()) {
            foundOdu.add(each.findOdu());
         } else if (each.isOdu()) {
            foundOdu.add(each);
         }
      }
      final ValueCell [] publishers = new ValueCell [foundOdu.size()];
      int number = 0;
      for (Iterator i = foundOdu.iterator(); i.hasNext(); ++number) {
         final ContextId id = (ContextId)i.next();
         final Scope context = scope.withFramework(id);
         final ValueCell filtered = ComponentRegistry.withFilterValueOrDefault(context, new HasFlagFilter(), context.scalarAll(object), DisplayFlags.box(false));
         publishers[number] = new ConstrainedAdaptor(filtered, DisplayFlags.box(false));
      }
      return FirstElement.ofArray(publishers);
   }

   /**
    * Builds the summary cell. The alarm state becomes a toggle, and the peer polarity defaults to
    * NONE. The cell "polarity is not NONE" is combined with the alarm through FirstElement.of,
    * then filtered by HasFlagFilter with false as the default.
    */
   public static ValueCell buildSummaryPublisher(Scope scope) {
      final ValueCell alarm = BinaryToggle.fromScalar(scope.scalarAll(ObjectDefs.alarmState));
      final ValueCell polarity = new ConstrainedAdaptor(scope.cached().scalarWithSpeed(ObjectDefs.peerPolarity, PeerPolarity.descriptor), PeerPolarity.NONE);
      final ValueCell announce = ComponentRegistry.withFilterValueOrDefault(scope, new HasFlagFilter(), FirstElement.of(NegationOperator.negate(AllEqualCondition.matchesConstant(PeerPolarity.NONE, polarity)), alarm), DisplayFlags.box(false));
      return announce;
   }

   /**
    * The state of the link plugin on the scope (its summary: announced or alarmed); panels that
    * must not be edited while the link runs read its negation.
    */
   public static ValueCell stateFor(Scope scope) {
      return buildSummaryPublisher(scope);
   }

   /** The same cell as stateFor. */
   public static ValueCell statePublisher(Scope scope) {
      return stateFor(scope);
   }

   /**
    * Encodes the scope's power state through a BinaryToggle built from 1 and 0.
    */
   public static ValueCell buildPowerPublisher(Scope scope) {
      ValueCell result = new PublishedEncodedScalar(scope.scalarAll(ObjectDefs.powerState), new BinaryToggle(1, 0));
      return result;
   }

   /**
    * True when the scope's capability mode equals the diversity protection mode.
    */
   public static ValueCell buildCapabilityPublisher(Scope scope) {
      ValueCell result = AllEqualCondition.matchesConstant(ProtectionModes.diversity, scope.scalarAll(ObjectDefs.capabilityMode));
      return result;
   }

   /**
    * Rebuilds the ACU tab for the scope. The tab title switches between "OBU" and "ACU" with the
    * presence flag, and the link tab switches to its alternate title. Tab availability follows the
    * availability flag. The router argument is not read.
    */
   void updateAcuTab(ProtocolRouter router, Scope scope) {
      final ValueCell unitName = ConditionalText.choose(buildPublishers(scope, ObjectDefs.presenceFlag), "OBU", "ACU");
      final ValueCell tabName = ConditionalText.choose(new ConstrainedAdaptor(buildPublishers(scope, ObjectDefs.presenceFlag),
            DisplayFlags.box(false)), Strings.linkTabAltTitle.format(new String[0]), Strings.linkTabTitle.format(new String[0]));
      acuLossTab.setBindings(unitName, buildPublishers(scope, ObjectDefs.availabilityFlag), ConstantBinding.TRUE, ConstantBinding.EMPTY_STRING);
      protectionTab.setBindings(tabName, ConstantBinding.TRUE, ConstantBinding.TRUE, ConstantBinding.EMPTY_STRING);
      // The content is cleared before each rebuild, so repeated calls replace the unit panels
      // rather than adding to them.
      acuContent.removeAll();
      final Scope[] children = scope.scopes();
      int index = 0;
      for (int k = 0; k < children.length; k++) {
         final Scope child = children[k];
         final JPanel panel = new SettingsPanel5(child).getPanel();
         // With several units, each gets a framed panel driven by its own callback, and index
         // counts those framed units from 0. A single unit is added bare.
         if (children.length > 1) {
            // one framed panel per unit, its frame driven by the unit publisher
            final JPanel framed = PanelFactory.createBorderPanel();
            final ContextId id = child.getScope().getAd();
            final ValueCell oduPublisher = SlotProtectionManager.getSlots(scope);
            new PublisherBinder().attach(oduPublisher, framed, new OduPanelCallback(this, oduPublisher, index, framed, id));
            framed.add(panel);
            acuContent.add(PanelFactory.createCenterPanel(framed));
            index++;
         } else {
            acuContent.add(panel);
         }
      }
      // Needed after removeAll and add so Swing lays out the rebuilt content.
      acuContent.revalidate();
   }

   /**
    * Rebuilds the RF tab. The tab is enabled only when the availability flag is true and the
    * presence flag is false. With several units each is framed and titled "RFU" plus its number.
    */
   void updateRfTab(ProtocolRouter router, Scope scope) {
      rfTab.setValues(AllTrueCombiner.allOfTwo(buildPublishers(scope, ObjectDefs.availabilityFlag),
            NegationOperator.negate(buildPublishers(scope, ObjectDefs.presenceFlag))), ConstantBinding.TRUE, ConstantBinding.EMPTY_STRING);
      obuContent.removeAll();
      final Scope[] children = scope.scopes();
      for (int k = 0; k < children.length; k++) {
         final Scope child = children[k];
         final JPanel panel = new ContentPanel(child).getPanel();
         if (children.length > 1) {
            final JPanel framed = PanelFactory.createBorderPanel();
            final ContextId id = child.getScope().getAd();
            // The frame title uses the unit's number; for example, a unit numbered 2 is titled
            // "RFU2".
            framed.setBorder(BorderFactory.createTitledBorder("RFU" + id.getNumber()));
            framed.add(panel);
            obuContent.add(framed);
         } else {
            obuContent.add(panel);
         }
      }
      obuContent.revalidate();
   }

   /**
    * Called by LinkPluginConfigView2 when a link is shown: rebuilds the ACU tab.
    */
   static void applyRouter(LinkPluginConfigView view, ProtocolRouter router, Scope scope) {
      view.updateAcuTab(router, scope);
   }

   /**
    * Called by LinkPluginConfigView2 once the link is bound: rebuilds the RF tab.
    */
   static void applyRouterDetails(LinkPluginConfigView view, ProtocolRouter router, Scope scope) {
      view.updateRfTab(router, scope);
   }

   /**
    * Converts the publisher value with the fallback type. A null result counts as not below the
    * limit.
    */
   static boolean isBelowLimit(ModulationType def, InterfaceStandard context, ValueCell publisher, Decimal limit, ModulationType fallback) {
      final BigDecimal value = WeatherPublishers.convertValue(def, context, publisher, fallback);
      // The test is strict: a value of 4.5 against a limit of 5 gives true, and a value equal to 5
      // gives false.
      return value != null && value.compareTo(limit.bigDecimalValue()) < 0;
   }
}
