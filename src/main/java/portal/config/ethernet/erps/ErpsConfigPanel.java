/*
 * Builds the Swing editor for ring protection entries: a ring table and, for the selected ring, a
 * form of port, timer, MEG, sub-ring and propagation settings, plus a CFM editor. The selected-row
 * publisher of the ring table emits the chosen instance. Every form field filters the ring table
 * by that instance and reads row 0, so changing the selection retargets all fields together.
 * ConditionalSection groups show or hide sets of rows from published conditions, such as the R-APS
 * compatible version being V2 or port 2 being zero. The static helpers each place one labelled row
 * at a GridBag row index and return its widget, so callers can enrol it in a section.
 */
package portal.config.ethernet.erps;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

import portal.help.HelpTopic;
import portal.help.HelpTopicSource;
import portal.publishers.Checkable;
import portal.publishers.ColumnRow;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.FilteredTable;
import portal.publishers.IndexedRowView;
import portal.publishers.Operations;
import portal.publishers.PublishedTableScalar;
import portal.publishers.RadioPublishedTable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.ConditionalSection;
import portal.ui.widgets.DurationInput;
import portal.ui.widgets.NumberFieldWidget;
import portal.ui.widgets.SelectableTableWidget;
import portal.ui.widgets.TableSelectionBracketPanel;
import unnamed.AllEqualCondition;
import unnamed.AllTrueCombiner;
import unnamed.AlwaysAppliesFilter;
import unnamed.ChannelPanel;
import unnamed.ChoiceColumn;
import unnamed.ConfigurableTable;
import unnamed.Decimal;
import unnamed.DisplaySettings;
import unnamed.EnumRegistry;
import unnamed.Factory;
import unnamed.FirstElement;
import unnamed.LabelFormatter;
import unnamed.MathUtil;
import unnamed.NegationOperator;
import unnamed.NumberUtil;
import unnamed.OptionalText;
import unnamed.PanelFactory;
import unnamed.PortGroup;
import unnamed.ProtectionModeController;
import unnamed.PublisherOps;
import unnamed.VerticalStackLayout2;
import unnamed.Scope;
import unnamed.SlotProtectionManager;
import unnamed.Strings;
import unnamed.SumPublisher;
import unnamed.WrappedHeaderRenderer;
import unnamed.ZeroCheck;

import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

import syviza.definition.ErpsMultipleFailure;
import syviza.definition.ErpsRingOperatingMode;
import syviza.definition.ErpsRingProtectionType;
import syviza.definition.ErpsRingRAPSCompatibleVersion;
import syviza.definition.ErpsSelectPrimarySecondary;
import syviza.definition.Tables;

/**
 * Acts as a HelpTopicSource that returns the topic given at construction. getComponent hands out
 * the header-wrapped panel rather than mainPanel.
 */
public final class ErpsConfigPanel implements HelpTopicSource {
   /**
    * Receives the status note in its north slot, then the right-hand stack and the form panel. It
    * is itself wrapped by wrapWithHeader into contentPanel.
    */
   private final JPanel mainPanel = PanelFactory.createBorderPanel();
   private HelpTopic helpContext;
   private final JPanel contentPanel;
   /**
    * Holds the per-ring form and follows the ring table's selection model. It sits on the east
    * side of mainPanel.
    */
   private final TableSelectionBracketPanel layoutPanel = new TableSelectionBracketPanel();
   private final SelectableTableWidget toolbar;
   private final ChannelPanel configTabs;
   /**
    * Port groups offered for port 1 and the RPL rows. In a restricted scope it is filtered through
    * BasicPortFilter; otherwise it holds every distinct port group.
    */
   ValueCell portStatus;

   public ErpsConfigPanel(Scope scope, HelpTopic helpContext) {
      this.toolbar = new SelectableTableWidget(Strings.PROPAGATE_TC);
      this.configTabs = new ChannelPanel(new AlarmActionFactory(this), new PortIdentityComparator(this));
      this.contentPanel = wrapWithHeader(scope, this.mainPanel);
      this.helpContext = helpContext;
      ErpsRingEditor tableController = new ErpsRingEditor();
      // While the status cell renders text, the ring table, form and CFM editor are shown;
      // otherwise a note is shown in their place. The same cell is passed three times to bindFull
      // further down.
      ValueCell statusRow = createStatusRow(
         scope,
         this.mainPanel,
         this.configTabs.getEditorComponent(),
         this.layoutPanel,
         tableController.getEditorComponent()
      );
      CeErpsTable table = ErpsRingConfig.load(scope);
      ValueCell allPortGroups = PublisherOps.liftDistinct(PortGroup.createAllPortGroups(scope, true));
      // Restricted scopes narrow the port list into a fresh ArrayList; unrestricted scopes use the
      // distinct list unchanged.
      if (scope.isRestricted()) {
         this.portStatus = PublisherOps.concatInto(new BasicPortFilter(this), allPortGroups, new ArrayList());
      } else {
         this.portStatus = allPortGroups;
      }

      PortGroup invalidGroup = PortGroup.createInvalid();
      // Port 2 choices are the port list with the invalid group appended, so a ring can be saved
      // without a second port.
      ValueCell ethPort2Source = PublisherOps.zipLatest(this.portStatus, ConstantBinding.of(invalidGroup));
      // Table selection is reported through the instance column, the same key every form filter
      // below matches on.
      this.configTabs.getTableHelper().addSelectionListener(table.instance());
      ValueCell ringIdSource = ErpsRingConfig.nameSource(scope);
      ConstantBinding alwaysBinding = new ConstantBinding(new AlwaysAppliesFilter(), (byte)0);
      this.configTabs
         .addItemAtWithPublisher(
            new ChoiceColumn(
                  Strings.RING_ID.format(),
                  table.ringId(),
                  ringIdSource,
                  null,
                  alwaysBinding,
                  new DisplaySettings().withExpanded()
               ),
            50,
            ConstantBinding.TRUE
         );
      this.configTabs.addColumn(new ConfigurableTable(Strings.RING_NAME.format(), table.name(), true, true));
      // asPrimary read as init(): port 1 must be one of the offered port groups (port 2 may stay the
      // invalid "no second port" group), so only its cells are validated against the choices.
      this.configTabs
         .addColumn(new ChoiceColumn(Strings.ETH_PORT_1.format(), table.ethPort1(), this.portStatus, new PortValueCellRenderer(Strings.PORT_LABEL, true)).init());
      this.configTabs
         .addColumn(new ChoiceColumn(Strings.ETH_PORT_2.format(), table.ethPort2(), ethPort2Source, new PortValueCellRenderer(Strings.SUBRING, true)));
      this.configTabs
         .addColumn(
            new ChoiceColumn(
                  Strings.PROTECTION_TYPE.format(),
                  table.protectionType(),
                  ConstantBinding.ofList(new ErpsRingProtectionType[]{ErpsRingProtectionType.PORT_BASED})
               )
         );
      // statusRow is passed for three of bindFull's parameters, so all of them follow the same
      // status cell.
      this.configTabs.bindFull(table, statusRow, statusRow, statusRow, new AlwaysAppliesFilter());
      WrappedHeaderRenderer.install(this.configTabs.getTable());
      this.layoutPanel.setLayout(new BorderLayout());
      // Attaching the form panel to the table's selection model keeps it in step with the selected
      // ring.
      this.layoutPanel.attach(this.configTabs.getTable(), this.configTabs.getTableHelper().getSelectionModel());
      TableSelectionBracketPanel bracketPanel = this.layoutPanel;
      CeErpsTable table1 = table;
      Scope scope1 = scope;
      ErpsConfigPanel self = this;
      JPanel panel = PanelFactory.createGridBagPanel();
      // Emits the selected ring's instance. Every field below filters the ring table by it and
      // reads row 0 of the result.
      ValueCell configSource = self.configTabs.getTableHelper().getSelectedPublisher();
      Table filteredTable = FilteredTable.filterByValue(table1, table1.instance(), configSource);
      PublishedTableScalar ethPort1Scalar = new PublishedTableScalar(filteredTable, 0, table1.ethPort1());
      PublishedTableScalar ethPort2Scalar = new PublishedTableScalar(filteredTable, 0, table1.ethPort2());
      PublishedTableScalar ringIdScalar = new PublishedTableScalar(filteredTable, 0, table1.ringId());
      PublisherOps.zipNand(ErpsRingConfig.configSource(scope1), ringIdScalar);
      ValueCell stateSource;
      // Combines ring state values with the ring ID and appends ZERO. This list supplies the
      // choices for the external main ring ID.
      ValueCell stateSourceZero = PublisherOps.zipLatest(
         stateSource = PublisherOps.zipNand(ErpsRingConfig.stateSource(scope1), ringIdScalar), ConstantBinding.ZERO
      );
      // True when the selected ring's R-APS compatible version is V2. It gates the RPL neighbour
      // row, the operating-mode choices and, together with port2Zero, the interconnection rows.
      ValueCell rapsVersionMatch = AllEqualCondition.matchesConstant(
         ErpsRingRAPSCompatibleVersion.V2, new PublishedTableScalar(filteredTable, 0, table1.rapsCompatibleVersion())
      );
      // True when the selected ring's port2 value equals Decimal.ZERO. It gates the sub-ring rows
      // collected in port2Widget.
      ValueCell port2Zero = AllEqualCondition.matchesConstant(Decimal.ZERO, new PublishedTableScalar(filteredTable, 0, table1.port2()));
      ConditionalSection rapsVersionWidget = new ConditionalSection(rapsVersionMatch, panel);
      ConditionalSection port2Widget = new ConditionalSection(port2Zero, panel);
      ConditionalSection combinedWidget = new ConditionalSection(AllTrueCombiner.allOfTwo(rapsVersionMatch, port2Zero), panel);
      new ConditionalSection(
         AllEqualCondition.matchesConstant(ErpsRingRAPSCompatibleVersion.V1, new PublishedTableScalar(filteredTable, 0, table1.rapsCompatibleVersion())), panel
      );
      List placeholderGroups = new ArrayList();
      PortGroup invalidRing = PortGroup.createInvalid();
      placeholderGroups.add(invalidRing);
      new ConstantBinding(placeholderGroups, (byte)0);
      // The RPL section takes rows 0 to 2. Each helper call needs its own GridBag row index, or
      // rows would overlap.
      PanelFactory.addSectionHeader(panel, 0, Strings.RPL_SECTION, 6);
      ValueCell ethRplSource = createPortPublisher((Table)table1, configSource, (Checkable)table1.ethRplPort());
      ValueCell ethRplNeighbourSource = createPortPublisher((Table)table1, configSource, (Checkable)table1.ethRplNeighbourPort());
      ValueCell portPair = PublisherOps.liftIndex(PublisherOps.combineAll(new ValueCell[]{ethPort1Scalar, ethPort2Scalar}));
      ValueCell ethRplGuard;
      // RPL port choices are the ring's own port 1 and port 2 when the combined condition holds,
      // and only the invalid group otherwise. The condition combines "version is not V2" with "RPL
      // neighbour is the invalid group". The neighbour row mirrors this against the RPL port, so a
      // value on one side limits the other.
      ValueCell ethRplCombined = PublisherOps.liftIndex(
         PublisherOps.liftFixed(
            ethRplGuard = ConditionalValue.conditional(
               FirstElement.of(NegationOperator.negate(rapsVersionMatch), AllEqualCondition.matchesConstant(PortGroup.createInvalid(), ethRplNeighbourSource)),
               portPair,
               ConstantBinding.ofList(new PortGroup[]{invalidRing})
            ),
            invalidRing
         )
      );
      self.addComboRowWithRenderer(table1, panel, 1, configSource, table1.ethRplPort(), Strings.RPL_PORT, ethRplCombined, new PortValueCellRenderer(Strings.PORT_LABEL));
      // The neighbour row is shown only for V2. It offers the port list plus the invalid group
      // only while the RPL port is the invalid group.
      rapsVersionWidget.include(
         self.addComboRowWithRenderer(
            table1,
            panel,
            2,
            configSource,
            table1.ethRplNeighbourPort(),
            Strings.RPL_NEIGHBOUR_PORT,
            ConditionalValue.conditional(
               AllEqualCondition.matchesConstant(PortGroup.createInvalid(), ethRplSource),
               PublisherOps.zipLatest(self.portStatus, ConstantBinding.of(invalidRing)),
               ConstantBinding.ofList(new PortGroup[]{invalidRing})
            ),
            new PortValueCellRenderer(Strings.PORT_LABEL)
         )
      );
      PanelFactory.addSectionHeader(panel, 3, Strings.SETTINGS_SECTION, 6);
      // With no explicit width, the column count is floor(log10(4095) + 2) = floor(5.61) = 5.
      self.addSpinnerRow(table1, panel, 4, configSource, table1.vlanId(), Strings.VLAN_ID, 1, 4095, null);
      int index = 5;
      JPanel panel1 = panel;
      ValueCell configSource2 = configSource;
      CeErpsTable table2 = table1;
      Scope scope2 = scope1;
      ErpsConfigPanel self1 = self;
      Tables.CeRingErpsConfigCfm cfm = table2;
      IsolationPanel ringMegPanel = new IsolationPanel(Strings.RING_MEG_FORMAT.formatWith(new Object[]{Strings.MEG_1.format()}));
      IsolationPanel ringMegPanel2 = new IsolationPanel(Strings.RING_MEG_FORMAT.formatWith(new Object[]{Strings.MEG_2.format()}));
      PortGroup invalidRoot = PortGroup.createInvalid();
      ValueCell rapsSource;
      // The MEG 2 editor and its note label are shown and hidden together by this cell. The cell
      // combines the negated "R-APS sub-ring without VC" flag with whether port 2 is the invalid
      // group.
      ValueCell rapsCombined = FirstElement.of(
         rapsSource = NegationOperator.negate(createPortValue(table2, configSource2, table2.rapsSubringWithoutVc())),
         AllEqualCondition.cachedMatchesConstant(invalidRoot, createPortValue(table2, configSource2, table2.ethPort2()))
      );
      // The MEG panels read the CFM columns of the same ring table, filtered by the selected
      // instance.
      Table filteredTable2 = FilteredTable.filterByValue(table2, cfm.instance(), configSource2);
      ringMegPanel.bindPublishers(
         scope2, new IndexedRowView(filteredTable2, 0), cfm.ringMeg1(), cfm.me1(), cfm.mep1(), OptionalText.EMPTY
      );
      ringMegPanel2.bindPublishers(
         scope2, new IndexedRowView(filteredTable2, 0), cfm.ringMeg2(), cfm.me2(), cfm.mep2(), OptionalText.EMPTY
      );
      // The MEG 1 and MEG 2 pairs take rows 5 and 6. MEG 2 shares its row with the informational
      // label.
      PanelFactory.addFormPair(panel1, ringMegPanel.getLabelComponent(), ringMegPanel.getEditorComponent(), 5);
      JComponent component2 = ringMegPanel2.getEditorComponent();
      JLabel label = new JLabel(Strings.MEG_2_NOTE.format(), Icons.INFO.getIcon(), 2);
      new ComponentGroupBinder().bind(rapsCombined, panel1, label, component2);
      PanelFactory.addFormPair(panel1, ringMegPanel2.getLabelComponent(), PanelFactory.createRowPanel(new Component[]{component2, label}), 6);
      // Starts at 7 and is post-incremented by each call, so every following row takes the next
      // free index.
      int revertRow = 7;
      EnumRegistry versionEnum;
      // The R-APS version combo gets its value cell from ErpsPublisherCreator. All other combo
      // rows go through PassThroughCreator.
      buildComboRow(
         table2,
         panel,
         revertRow++,
         configSource2,
         table2.rapsCompatibleVersion(),
         Strings.RAPS_VERSION,
         ConstantBinding.ofList((versionEnum = ErpsRingRAPSCompatibleVersion.TYPE).valueArray()),
         null,
         new ErpsPublisherCreator(self1, table2, configSource2)
      );
      EnumRegistry modeEnum;
      // Every operating mode is offered only for V2. Otherwise revertive is the single choice.
      self1.addComboRow(
         table2,
         panel,
         revertRow++,
         configSource2,
         table2.operatingMode(),
         Strings.OPERATING_MODE,
         ConditionalValue.conditional(
            rapsVersionMatch,
            ConstantBinding.ofList((modeEnum = ErpsRingOperatingMode.erpsRingOperatingMode).valueArray()),
            ConstantBinding.ofList(new ErpsRingOperatingMode[]{ErpsRingOperatingMode.revertive})
         )
      );
      self1.addSpinnerRow(table2, panel, revertRow++, configSource2, table2.macid(), Strings.MAC_ID, 1, 255, null);
      // WTB time ranges 0 to 86400000 ms with a fixed width of 8 columns. Left to the log10 rule,
      // that width would be floor(7.94 + 2) = 9.
      self1.addSpinnerRowWithValue(table2, panel, revertRow++, configSource2, table2.wtbTime(), Strings.WTB_TIME, 0, 86400000, Strings.MILLISECONDS, NumberUtil.boxInt(8));
      self1.addSpinnerRow(table2, panel, revertRow++, configSource2, table2.holdOffTime(), Strings.HOLD_OFF_TIME, 0, 3600000, Strings.MILLISECONDS);
      self1.addSpinnerRow(table2, panel, revertRow++, configSource2, table2.guardTime(), Strings.GUARD_TIME, 0, 3600000, Strings.MILLISECONDS);
      // The WTR field is labelled in seconds (0 to 86400), while the stored value passes through a
      // scale by a factor of 1000.
      ValueCell wtrSource = Operations.scaleByFactorOfSource(
         createPortValue(table2, configSource2, table2.wtrTime()), new Decimal("1000")
      );
      buildSpinner(panel, revertRow++, Strings.WTR_TIME, 0, 86400, Strings.SECONDS, NumberUtil.boxInt(8), wtrSource);
      int revertRowCopy = revertRow++;
      ColumnRow revertTimeCopy = table2.revertTime();
      Strings revertLabelCopy = Strings.REVERT_TIME;
      // The revert time field is enabled only while the selected ring's operating mode is
      // revertive.
      ValueCell revertEnabled = AllEqualCondition.matchesConstant(ErpsRingOperatingMode.revertive, createPortValue(table2, configSource2, table2.operatingMode()));
      Strings revertLabel = revertLabelCopy;
      ColumnRow revertTime = revertTimeCopy;
      ValueCell source2 = configSource2;
      int revertRowFinal = revertRowCopy;
      JPanel panel2 = panel;
      CeErpsTable table3 = table2;
      ErpsConfigPanel self2 = self1;
      PublishedTableScalar revertScalar = createPortValue(table3, source2, revertTime);
      // The duration input takes the row reserved just above. It is bound with the revertive
      // condition as its enable state.
      DurationInput revertWidget = new DurationInput(revertLabel, true);
      PanelFactory.addFormPair(panel2, revertWidget.getLabel(), revertWidget.getComponent(), revertRowFinal);
      revertWidget.bind(revertScalar, revertEnabled);
      self1.addSpinnerRow(table2, panel, revertRow++, configSource2, table2.periodicTime(), Strings.PERIODIC_TIME, 1, 3600000, Strings.MILLISECONDS);
      // The sub-ring section follows the timers. Most of its rows are shown only while port2Zero
      // holds.
      PanelFactory.addSectionHeader(panel, revertRow++, Strings.SUBRING, 6);
      addTextRow(table2, panel, revertRow++, configSource2, table2.rapsSubringWithoutVc(), Strings.RAPS_SUBRING_WITHOUT_VC);
      port2Widget.include(addTextRow(table2, panel, revertRow++, configSource2, table2.portBlockingOnVcRecovery(), Strings.PORT_BLOCKING_ON_VC_RECOVERY));
      port2Widget.includeField(self1.addSpinnerRow(table2, panel, revertRow++, configSource2, table2.extVcRecoveryPeriodicTime(), Strings.EXT_VC_RECOVERY_PERIODIC_TIME, 0, 3600000, Strings.MILLISECONDS));
      // External main ring ID choices come from the ring state list with ZERO appended, shown with
      // DisplayCellRenderer.
      port2Widget.include(self1.addComboRowWithRenderer(table2, panel, revertRow++, configSource2, table2.extMainRingId(), Strings.EXT_MAIN_RING_ID, stateSourceZero, new DisplayCellRenderer()));
      EnumRegistry interConnEnum;
      // The interconnection node and multiple-failure rows need both V2 and port2 equal to zero.
      combinedWidget.include(self1.addComboRow(table2, panel, revertRow++, configSource2, table2.interConnNode(), Strings.INTER_CONN_NODE, ConstantBinding.ofList((interConnEnum = ErpsSelectPrimarySecondary.typeInfo).valueArray())));
      EnumRegistry multipleEnum;
      combinedWidget.include(self1.addComboRow(table2, panel, revertRow++, configSource2, table2.multipleFailure(), Strings.MULTIPLE_FAILURE, ConstantBinding.ofList((multipleEnum = ErpsMultipleFailure.erpsType).valueArray())));
      PublishedTableScalar propagateScalar = new PublishedTableScalar(filteredTable, 0, table2.propergateTo());
      // The toolbar edits the propagate-to value of the selected ring. It is given that value, a
      // state cell derived from it, its mirror summed with the scope's propagation source, and the
      // propagate-TC flag.
      ValueCell propagateSource = PublisherOps.zipXor(ErpsRingConfig.bindTable(table2, stateSource), propagateScalar);
      port2Widget.include(self1.toolbar.getComponent());
      self1.toolbar.bind(propagateScalar, propagateSource, SumPublisher.sumOf(PublisherOps.liftMirror(propagateScalar), ErpsRingConfig.propSource(scope2)), createPortPublisher((Table)table2, configSource2, (Checkable)table2.propagateTc()));
      // As the last row, it uses revertRow without advancing it.
      combinedWidget.include(addTextRow(table2, panel, revertRow, configSource2, table2.propagateTc(), Strings.PROPAGATE_TC));
      panel.setOpaque(false);
      JScrollPane pane = new JScrollPane(PanelFactory.createNorthPanel(PanelFactory.createWestPanel(panel)));
      panel.setBorder(PanelFactory.createEmptyMarginBorder());
      Dimension preferredSize = panel.getPreferredSize();
      // Width is the panel width plus 24 px plus the look-and-feel scroll bar width, so a vertical
      // bar does not cover fields. For example, a 500 px panel with a 17 px bar gives 541 px.
      pane.setPreferredSize(new Dimension(24 + preferredSize.width + (Integer)UIManager.get("ScrollBar.width"), preferredSize.height));
      JPanel bodyPanel;
      (bodyPanel = PanelFactory.createBorderPanel()).add(pane, "Center");
      self1.toolbar.getComponent().setBorder(BorderFactory.createEmptyBorder(10, 6, 6, 6));
      bodyPanel.add(self1.toolbar.getComponent(), "South");
      // The toolbar is fixed at 100 px high below the scroll pane; the width of 10 is left to the
      // border layout.
      self1.toolbar.getComponent().setPreferredSize(new Dimension(10, 100));
      self1.toolbar.setRenderers(new DisplayCellRenderer(), new DisplayCellRenderer());
      // Making the body non-opaque throughout lets the surrounding background show behind the
      // form.
      ComponentUtils.setOpaqueRecursive(bodyPanel, false);
      // Refreshing after every row has been enrolled makes the initial visibility match the
      // current conditions.
      rapsVersionWidget.refresh();
      combinedWidget.refresh();
      port2Widget.refresh();
      bracketPanel.add(bodyPanel, "Center");
      JPanel rightPanel;
      (rightPanel = new JPanel(new VerticalStackLayout2(6))).add(this.configTabs.getEditorComponent(), new ZeroCheck(3));
      tableController.getEditorComponent().setBorder(PortalLookAndFeel.createTitledBorder(Strings.CFM_BORDER.format()));
      rightPanel.add(tableController.getEditorComponent(), new ZeroCheck(8));
      ValueCell stateConfigSource = this.configTabs.getTableHelper().getSelectedPublisher();
      // The CFM editor works on the ring table filtered by the same selection, together with the
      // OAM domain, association, end-point and root lists.
      tableController.applyConfig(
         scope,
         FilteredTable.filterByValue(table, table.instance(), stateConfigSource),
         EthernetOamFactory.loadDomain(scope),
         EthernetOamFactory.loadDomainAssociation(scope),
         EthernetOamFactory.loadEndPointList(scope),
         EthernetOamFactory.loadMaintEndPoint(scope),
         CfmDomainPanel.lookupRoot(scope)
      );
      this.mainPanel.add(rightPanel);
      this.mainPanel.add(this.layoutPanel, "East");
   }

   // The header wrapper is assembled around the given panel and returned.
   public static JPanel wrapWithHeader(Scope scope, JPanel panel) {
      JPanel headerPanel;
      (headerPanel = PanelFactory.createWestPanel(new JLabel(Strings.HEADER_NOTE.format(), Icons.INFO.getIcon(), 10))).setBorder(PanelFactory.createEmptyMarginBorder());
      if (!scope.isRestricted()) {
         FirstElement.of(ProtectionModeController.createSelectorWithPortPublisher(scope), SlotProtectionManager.getPairings(scope));
      }

      JPanel wrapper = PanelFactory.createBorderPanel();
      new ComponentGroupBinder();
      // The header sits north of the given panel, which fills the centre.
      wrapper.add(headerPanel, "North");
      wrapper.add(panel, "Center");
      return wrapper;
   }

   /**
    * Adds an informational label to the north of panel. The label is visible while the status
    * value renders no text, and the given components are visible while it does. Returns the status
    * cell so the caller can reuse it.
    */
   public static ValueCell createStatusRow(Scope scope, JPanel panel, JComponent... components) {
      ValueCell statusValue = CfmDomainPanel.buildPublisher(scope.root());
      JLabel label = new JLabel(Strings.STATUS_NOTE.format(), Icons.INFO.getIcon(), 10);
      panel.add(PanelFactory.createWestPanel(label), "North");
      new ComponentGroupBinder().bind(NegationOperator.negate(OptionalText.rendered(statusValue)), panel, label);
      new ComponentGroupBinder().bind(OptionalText.rendered(statusValue), panel, components);
      return statusValue;
   }

   /**
    * Filters by RadioPublishedTable.INSTANCE_COLUMN instead of the table's own instance column,
    * then reads column from row 0.
    */
   public static ValueCell createPortPublisher(Table table, ValueCell selection, Checkable column) {
      Table filtered = FilteredTable.filterByValue(table, RadioPublishedTable.INSTANCE_COLUMN, selection);
      return new PublishedTableScalar(filtered, 0, column);
   }

   private ComboWidget addComboRow(CeErpsTable table, JPanel panel, int index, ValueCell source, Checkable column, LabelFormatter label, ValueCell options) {
      return this.addComboRowWithRenderer(table, panel, index, source, column, label, options, null);
   }

   private ComboWidget addComboRowWithRenderer(
      CeErpsTable table, JPanel panel, int index, ValueCell source, Checkable column, LabelFormatter label, ValueCell options, ListCellRenderer renderer
   ) {
      return buildComboRow(table, panel, index, source, column, label, options, renderer, new PassThroughCreator(this));
   }

   /**
    * Filters the table by the selected instance and reads column from row 0. That scalar is passed
    * through factory and bound with options. The label and combo are then placed at grid row
    * index.
    */
   private static ComboWidget buildComboRow(
      CeErpsTable table, JPanel panel, int index, ValueCell source, Checkable column, LabelFormatter label, ValueCell options, ListCellRenderer renderer, Factory factory
   ) {
      ComboWidget comboWidget = new ComboWidget(label);
      if (renderer != null) {
         comboWidget.setRenderer(renderer);
      }

      Table filtered = FilteredTable.filterByValue(table, table.instance(), source);
      comboWidget.bind(options, (ValueCell)factory.create(new PublishedTableScalar(filtered, 0, column)));
      PanelFactory.addFormPair(panel, comboWidget.getLabel(), comboWidget.getComponent(), index);
      return comboWidget;
   }

   /**
    * Builds a check box row: the caption is set on the check box itself, while the paired label
    * component is created empty.
    */
   private static CheckBoxField addTextRow(CeErpsTable table, JPanel panel, int index, ValueCell source, Checkable column, LabelFormatter label) {
      CheckBoxField checkBox;
      (checkBox = new CheckBoxField("", (String)null)).setText(label.format(), null);
      Table filtered = FilteredTable.filterByValue(table, table.instance(), source);
      checkBox.bind(new PublishedTableScalar(filtered, 0, column));
      PanelFactory.addFormPair(panel, checkBox.getLabel(), checkBox.getComponent(), index);
      return checkBox;
   }

   private NumberFieldWidget addSpinnerRow(CeErpsTable table, JPanel panel, int index, ValueCell source, Checkable column, LabelFormatter label, int min, int max, LabelFormatter suffix) {
      return this.addSpinnerRowWithValue(table, panel, index, source, column, label, min, max, suffix, null);
   }

   private NumberFieldWidget addSpinnerRowWithValue(
      CeErpsTable table, JPanel panel, int index, ValueCell source, Checkable column, LabelFormatter label, int min, int max, LabelFormatter suffix, Integer init
   ) {
      return buildSpinner(panel, index, label, min, max, suffix, init, createPortValue(table, source, column));
   }

   /**
    * Same as createPortPublisher, but keyed on the table's own instance column.
    */
   static PublishedTableScalar createPortValue(CeErpsTable table, ValueCell source, Checkable column) {
      Table filtered = FilteredTable.filterByValue(table, table.instance(), source);
      PublishedTableScalar scalar;
      return scalar = new PublishedTableScalar(filtered, 0, column);
   }

   /**
    * With a suffix, the unit panel (field plus unit) is placed instead of the bare field. Without
    * init, the width is floor(log10(max(1, max)) + 2): max 255 gives 4 and max 3600000 gives 8.
    * Steps are 1, and the field is always enabled.
    */
   private static NumberFieldWidget buildSpinner(
      JPanel panel, int index, LabelFormatter label, int min, int max, LabelFormatter suffix, Integer init, ValueCell source
   ) {
      NumberFieldWidget widget = new NumberFieldWidget(label, null, 0);
      if (suffix != null) {
         widget.setUnit(suffix);
         PanelFactory.addFormPair(panel, widget.getLabel(), widget.getUnitPanel(), index);
      } else {
         PanelFactory.addFormPair(panel, widget.getLabel(), widget.getComponent(), index);
      }

      widget.setColumns(init == null ? (int)Math.floor(MathUtil.log10(Math.max(1, max)) + 2.0) : init);
      widget.bind(min, (long)max, 1, source, ConstantBinding.TRUE);
      return widget;
   }

   public final Component getComponent() {
      return this.contentPanel;
   }

   @Override
   public final HelpTopic getTopicSource() {
      return this.helpContext;
   }
}
