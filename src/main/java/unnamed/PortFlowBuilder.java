/*
 * Assembles, for one shelf slot (a port or a channel), the value cells that a port view reads. The
 * enabled, visible and selection cells come from a PublisherGraph, which the factory methods
 * choose by slot kind. The constructor builds the primary, secondary, tertiary, combined, counter,
 * restore, state and protection cells from scope tables. The wiring differs for ncm devices, for
 * channels and for plain ports. Static tables shared by every instance pair configuration codes
 * with reset publishers and lay two shared disable columns over the scope table.
 */
package unnamed;

import static syviza.definition.ObjectDefinitions.counterObject;
import static syviza.definition.ObjectDefinitions.disableObjectA;
import static syviza.definition.ObjectDefinitions.disableObjectB;
import static syviza.definition.ObjectDefinitions.modeObject;
import static syviza.definition.ObjectDefinitions.primaryConfig;
import static syviza.definition.ObjectDefinitions.primaryConfigAlt;
import static syviza.definition.ObjectDefinitions.secondaryConfig;
import static syviza.definition.ObjectDefinitions.secondaryConfigAlt;
import static syviza.definition.ObjectDefinitions.slotSourceObject;
import static syviza.definition.ObjectDefinitions.sourceObject;
import static syviza.definition.ObjectDefinitions.speedObject;

import portal.config.ethernet.erps.ErpsUtil;
import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.Operations;
import portal.publishers.OverlayTable;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublishedTableScalar;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.publishers.ValueConverter2;
import portal.publishers.ValuePublisher;
import wmt.common.framework.DeviceType;
import syviza.definition.ObjectDef;

public final class PortFlowBuilder {
   /**
    * Shared column that starts at false; it is laid over disableObjectA in the scope table and its
    * row value becomes the primary cell.
    */
   private static final Checkable disabledA;
   private static final Checkable disabledB;
   /**
    * Objects read from scope table 1000; the index order lines up with resetPublishers and
    * configCodes.
    */
   private static final ObjectDef[] resetCodes;
   private static final Checkable[] resetPublishers;
   private static final ObjectDef[] configCodes;
   private static final LayoutReplacements codeTable;
   private final ValueCell primaryPublisher;
   private final ValueCell secondaryPublisher;
   final ValueCell tertiaryPublisher;
   private final ValueCell combinedPublisher;
   private PublisherGraph info;
   /**
    * TRUE for ncm devices; otherwise an alarm-suppression cell built for the slot.
    */
   private ValueCell initialState;
   private DeviceType device;
   private final ValueCell counter;
   private final ValueCell restore;
   private final ValueCell protectionInfo;

   static {
      disabledA = new NamedColumn(false);
      disabledB = new NamedColumn(false);
      resetCodes = new ObjectDef[]{speedObject, modeObject, disableObjectA, disableObjectB};
      resetPublishers = new Checkable[]{speedObject, modeObject, disabledA, disabledB};
      configCodes = new ObjectDef[]{primaryConfig, secondaryConfig, primaryConfigAlt, secondaryConfigAlt};
      // Pairs each configuration code with a reset publisher; used as the row replacement for
      // dacGe3Type and ncmType rows.
      codeTable = new LayoutReplacements();

      // All three arrays hold four entries, so index i pairs configCodes[i] with
      // resetPublishers[i]; for example, primaryConfig goes with speedObject and secondaryConfig
      // goes with modeObject.
      for(int i = 0; i < resetPublishers.length; ++i) {
         codeTable.addReplacement(configCodes[i], resetPublishers[i]);
      }

   }

   /**
    * With no device type the constructor never takes the ncm branch.
    */
   public static PortFlowBuilder of(ContextPair2 context) {
      return forDevice(context, (DeviceType)null);
   }

   public static PortFlowBuilder forDevice(ContextPair2 context, DeviceType deviceType) {
      Scope scope = context.getContext();
      ShelfSlot slot = context.getBinding();
      ValueCell vlanInput = VlanOperator.buildVlanInput(scope);
      PublisherGraph graph;
      // Special channels are tested first, so they take this branch whatever isChannel would
      // report, and get a graph built directly from constants and the VLAN match.
      if(slot.isSpecialChannel()) {
         // True when the VLAN input matches ElementType.OCTONARY; the same cell is passed in two
         // places of the graph.
         ValueCell allEqual = AllEqualCondition.matchesConstant(ElementType.OCTONARY, vlanInput);
         graph = new PublisherGraph("AP1", 4, 0, ShelfSlot.CHANNEL_SPECIAL, allEqual, ConstantBinding.TRUE, new ValuePublisher(new Decimal(0.0D)), allEqual, ConstantBinding.FALSE, ConstantBinding.FALSE, ConstantBinding.TRUE, new ConstantBinding(LinkType.RADIO_TRANSPORT, (byte)0), ConstantBinding.FALSE, ConstantBinding.ZERO, ConstantBinding.TRUE, ProtectionModeController.createSelectedPublisher(scope));
      } else if(slot.isChannel()) {
         // Channel names are numbered from one; for example, channel index 0 becomes "C1". Plain
         // ports below are named "P" plus index plus one and get 2, 2 rather than 4, 0.
         graph = PublisherGraph.create("C" + (slot.getChannelIndex() + 1), 4, 0, slot, scope.getScope(), scope.getConnection());
      } else {
         graph = PublisherGraph.create("P" + (slot.getPortIndex() + 1), 2, 2, slot, scope.getScope(), scope.getConnection());
      }

      return new PortFlowBuilder(graph, scope, deviceType);
   }

   /**
    * Uses no device type, so the instance is wired as a non-ncm slot.
    */
   public PortFlowBuilder(PublisherGraph info, Scope scope) {
      this(info, scope, (DeviceType)null);
   }

   private PortFlowBuilder(PublisherGraph info, Scope scope, DeviceType deviceType) {
      this.device = deviceType;
      this.info = info;
      ShelfSlot slot = this.info.getRoot();
      this.protectionInfo = ProtectionModeController.createSelectedPublisher(scope);
      // The scope table holds the reset codes, and the two disable objects are read through the
      // shared disabledA and disabledB columns via ValueMapper.
      OverlayTable overlay = new OverlayTable(scope.tableAt(1000, resetCodes));
      overlay.setCellFrom(disabledA, disableObjectA, new ValueMapper());
      overlay.setCellFrom(disabledB, disableObjectB, new ValueMapper());
      EthernetPortPublishers.portKeys(scope);
      RowTable rowTable = RowTable.createFromFk(scope, overlay);
      Table portTable = EthernetPortPublishers.portConfigTable(scope);
      // Rows for dacGe3Type and ncmType devices take their values from the port configuration
      // table through the code pairs in codeTable.
      rowTable.putRow(DeviceType.dacGe3Type, portTable, codeTable);
      rowTable.putRow(DeviceType.ncmType, portTable, codeTable);
      CombinedTable combined = new CombinedTable(rowTable);
      // Converts the slot count to a row index; for example, a count of 3 reads table row 2.
      int row = slot.getCount() - 1;
      this.primaryPublisher = new PublishedTableScalar(combined, row, disabledA);
      new PublishedTableScalar(combined, row, disabledB);
      // Only the fifth channel gets a live ERPS named state and ring-topology value; any other
      // slot gets its display name as a constant and a FALSE restore value.
      if(ShelfSlot.getFifthChannel().equals(slot)) {
         this.counter = ErpsUtil.buildNamedState(scope, slot.getDisplayName());
         this.restore = ErpsUtil.buildRingTopologyValue(scope);
      } else {
         this.counter = new ConstantBinding(slot.getDisplayName(), (byte)0);
         this.restore = ConstantBinding.FALSE;
      }

      // ncm devices: tertiary decodes primaryConfig through ValueExtractor2 and also serves as the
      // combined cell. Secondary is an operation over both config values and tertiary. State is
      // fixed at TRUE.
      if(this.device == DeviceType.ncmType) {
         this.tertiaryPublisher = new PublishedEncodedScalar(scope.scalar(primaryConfig), new ValueExtractor2());
         this.combinedPublisher = this.tertiaryPublisher;
         ValueCell secondaryValue = scope.scalar(secondaryConfig);
         ValueCell primaryValue = scope.scalar(primaryConfig);
         this.secondaryPublisher = new OperationNode(new StatusTextOperator2(this, primaryValue, secondaryValue), primaryValue, secondaryValue, this.tertiaryPublisher);
         this.initialState = ConstantBinding.TRUE;
      } else {
         ValueCell portType = ConditionalBinding.forKey(scope);
         ValueCell registry = ComponentRegistry.forAll(scope);
         // The label source depends on the registry cell: either a band-scaled counterObject value
         // for this row keyed by port type, or the slot row's sourceObject passed through
         // shiftDecimal with 1.
         ValueCell labelSource = ConditionalValue.conditional(registry, BandScalingOperation.create(portType, new PublishedTableScalar(scope.tableAll(new ObjectDef[]{counterObject}), row, counterObject)), Operations.shiftDecimal(new PublishedTableScalar(EthernetPortPublishers.rowViewOf(scope, slot), sourceObject), 1));
         // For channels, tertiary and combined are both the slot's selection cell, and secondary
         // labels it with the label source.
         if(slot.isChannel()) {
            this.tertiaryPublisher = ConditionalBinding.buildSelection(scope, slot);
            this.combinedPublisher = this.tertiaryPublisher;
            this.secondaryPublisher = new OperationNode(new IndexLabelOperator(this, labelSource), this.tertiaryPublisher, labelSource);
         } else {
            // Mode and speed come from the combined table row, falling back to ShelfSlot.NONE and
            // PortSpeed.DEFAULT_SPEED through ValueConverter2. Tertiary is the decoded speed.
            PublishedEncodedScalar modePub = new PublishedEncodedScalar(new PublishedTableScalar(combined, row, modeObject), new ValueConverter2(ShelfSlot.NONE));
            PublishedEncodedScalar speedPub = new PublishedEncodedScalar(new PublishedTableScalar(combined, row, speedObject), new ValueConverter2(PortSpeed.DEFAULT_SPEED));
            this.tertiaryPublisher = new PublishedEncodedScalar(speedPub, new ValueExtractor2());
            ValueCell selectedSource;
            // DPP ports choose between the slot binding and the selection based on their matched
            // mode. Other ports choose between the descriptor's ramp-down value and the slot
            // binding, based on the registry.
            if(slot.isDpp()) {
               selectedSource = ConditionalValue.conditional(EthernetPortPublishers.matchedMode(scope, slot), buildSlotBinding(scope, slot), ConditionalBinding.buildSelection(scope, slot));
            } else {
               selectedSource = ConditionalValue.conditional(ComponentRegistry.forAll(scope), EthernetPortSettings.fromDescriptor(new ContextPair2(scope, slot)).getRampDown(), buildSlotBinding(scope, slot));
            }

            ValueCell atLeastOne = GreaterEqualOperation.atLeastChecked(selectedSource, Decimal.ONE);
            // Depending on whether selectedSource is at least one, combined carries either the
            // decoded speed or selectedSource itself.
            this.combinedPublisher = ConditionalValue.conditional(atLeastOne, this.tertiaryPublisher, selectedSource);
            this.secondaryPublisher = new OperationNode(new TaggedLabelOperator(this, speedPub, modePub, labelSource), speedPub, modePub, labelSource);
         }

         // Non-ncm slots take their state from the alarm-suppression cell for this connection,
         // scope and slot.
         this.initialState = AlarmSuppressionOperator.create(scope.getConnection(), scope.getScope(), slot);
      }
   }

   /**
    * Reads slotSourceObject from the slot's row through shiftDecimal with 1; both the DPP and the
    * non-DPP port branches use it.
    */
   private static ValueCell buildSlotBinding(Scope scope, ShelfSlot slot) {
      return Operations.shiftDecimal(new PublishedTableScalar(EthernetPortPublishers.rowViewOf(scope, slot), slotSourceObject), 1);
   }

   public final ShelfSlot getInfo() {
      return this.info.getRoot();
   }

   /**
    * The port's enabled cell (PublisherGraph.getEnabled).
    */
   public final ValueCell getEnabledModel() {
      return this.info.getEnabled();
   }

   /**
    * The cell that says whether the port is shown (PublisherGraph.isVisible reads it).
    */
   public final ValueCell getVisibleModel() {
      return this.info.getLabelSource();
   }

   public final ValueCell getPrimary() {
      return this.primaryPublisher;
   }

   public final ValueCell getSecondary() {
      return this.secondaryPublisher;
   }

   public final ValueCell getTertiary() {
      return this.tertiaryPublisher;
   }

   /**
    * ncm devices always report TRUE; other devices use the graph's selection cell.
    */
   public final ValueCell getSelectionOrDefault() {
      return (this.device == DeviceType.ncmType?ConstantBinding.TRUE:this.info.getSelection());
   }

   public final ValueCell getState() {
      return this.initialState;
   }

   public final ValueCell getCombined() {
      return this.combinedPublisher;
   }

   public final ValueCell getCounter() {
      return this.counter;
   }

   public final ValueCell getRestore() {
      return this.restore;
   }

   public final ValueCell getProtectionInfoSource() {
      return this.protectionInfo;
   }

   /**
    * Reports NO_PROTECTION until the protection cell has settled, so a value that is not yet known
    * is never cast and returned.
    */
   public final ProtectionRole getProtectionRole() {
      return (this.protectionInfo.isSettled()?(ProtectionRole)this.protectionInfo.getValue():ProtectionRole.NO_PROTECTION);
   }
}
