/*
 * Static factories that turn a Scope into cells and tables for port objects. The scalar builders
 * read one definition through the scope and often wrap it with BinaryToggle as a boolean.
 * buildFlagSource and buildModeSource also gate their value on the operating state. buildPortTable
 * overlays derived columns on the port rows and filters them, overlays the channel columns on a
 * second table, picks between the two by the status cell and registers the union with the scope.
 * The Checkable fields are static column keys shared by every table built here.
 */
package unnamed;

import portal.publishers.BinaryToggle;
import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.ConcatenatedTable;
import portal.publishers.ConditionalValue;
import portal.publishers.ExtendedRows;
import portal.publishers.FilteredTable;
import portal.publishers.IntegerReconciler;
import portal.publishers.NamedColumn;
import portal.publishers.OverlayTable;
import portal.publishers.RowValues;
import portal.publishers.Table;
import portal.publishers.TableChooser;
import portal.publishers.UnionTable2;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import syviza.definition.EthernetPortMdiXMode;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Provides cell publishers for port objects.
 *
 */
public final class PortPublishers
{   
   /**
    * Columns fetched for each port row in buildPortTable; the derived columns are read from these.
    */
   private static ObjectDef[] portDefinitions =
      { MibDefinitions.portRadioStatus
          , MibDefinitions.portDataSource
          , MibDefinitions.portSpeed
          , MibDefinitions.portShelfSlot
          , MibDefinitions.portMdiXMode
          , MibDefinitions.portDataEnabled
          , MibDefinitions.portCount
          };

   /**
    * Columns of the second, per-channel table, which buildPortTable overlays and chooses between.
    */
   private static ObjectDef[] channelDefinitions =
      { MibDefinitions.channelStatus
          , MibDefinitions.channelMode
          , MibDefinitions.channelDisplayOption
          , MibDefinitions.channelChoice
          , MibDefinitions.channelValue
          };

   /**
    * Looked up by name once, when the class loads.
    */
   private static final ObjectDef SECONDARY_STATE = ObjectDefinitions.getInstance().getObject("SECONDARY_STATE");

   /**
    * Private keys of derived columns filled in buildPortTable, created with false where the public
    * keys use true.
    */
   private static Checkable connectionDisabled = new NamedColumn(false);
   private static Checkable radioDisabled = new NamedColumn(false);
   public static final Checkable radioEnabled = new NamedColumn("RADIO_ENABLED", true);
   public static final Checkable dataSource = MibDefinitions.portDataSource;
   public static final Checkable speedColumn = new NamedColumn(true);
   public static final Checkable duplexColumn = new NamedColumn(true);
   public static final Checkable mdiX = new NamedColumn(true);
   private static Checkable dataEnabled = new NamedColumn(true);
   /**
    * The portCount definition reused as a column key, which buildCounter overlays with a value
    * derived from portCounter.
    */
   private static Checkable countSourceP = MibDefinitions.portCount;
   /**
    * The rangeLow definition reused as the column key that buildRangeValue fills from both range
    * tables.
    */
   private static Checkable prioritySource = MibDefinitions.rangeLow;
   public static final Checkable statusSource = MibDefinitions.channelStatus;
   public static final Checkable modeSource = MibDefinitions.channelMode;
   public static final Checkable mediaClassSource = new NamedColumn(true);
   public static final Checkable mediaKindSource = new NamedColumn(true);
   public static final Checkable labelSource = new NamedColumn(true);
   /** The port's editable label text (MainPanel2's port column). */
   public static final Checkable portColumn = labelSource;

   /**
    * One instance shared by every buildPortTable call as the second argument of register.
    */
   private static final ResultFactory lock = new ResultFactory();

   public static ValueCell buildEnabledSource(final Scope aParent)
   {
      final ValueCell openContents = aParent.scalarAll(MibDefinitions.enabledState);
      return openContents;
   }

   public static ValueCell buildDisplaySource(final Scope aParent)
   {
      final ValueCell openContents = aParent.scalarDirect(MibDefinitions.displayState);
      return openContents;
   }

   /**
    * Builds its own port table, overlays portCounter values into the countSourceP column through
    * PortCountRule, and concatenates the two tables; the result is EqualityOperand applied to that
    * column and Decimal.ZERO.
    */
   public static ValueCell buildCounter(final Scope aParent)
   {
      final Table portSource = buildPortTable(aParent);
      final OverlayTable dynamicVals =
         new OverlayTable(aParent.tableAll(new ObjectDef[]{ MibDefinitions.portCounter }));
      dynamicVals.setCellFrom(countSourceP, MibDefinitions.portCounter,
          new PortCountRule());
      final ConcatenatedTable set = new ConcatenatedTable(portSource, dynamicVals);

      return EqualityOperand.create(set, countSourceP, Decimal.ZERO);
   }

   /**
    * Fills the rangeLow column of the low-range rows through RangeLowRule, and fills the same
    * column of the high-range rows from rangeHigh through RangeHighRule, so one column holds both
    * ranges before EqualityOperand compares it with 100.
    */
   public static ValueCell buildRangeValue(final Scope aParent)
   {
      final ExtendedRows portSource =
         aParent.tableAll(new ObjectDef[]{ MibDefinitions.rangeLow });
      final OverlayTable rangeLowVals = new OverlayTable(portSource);
      rangeLowVals.putCellRule(prioritySource, new RangeLowRule());
      final OverlayTable rangeHighVals =
         new OverlayTable(aParent.tableAll(new ObjectDef[]{ MibDefinitions.rangeHigh }));
      rangeHighVals.setCellFrom(prioritySource, MibDefinitions.rangeHigh,
            new RangeHighRule());
      final ConcatenatedTable set = new ConcatenatedTable(rangeLowVals, rangeHighVals);

      return EqualityOperand.create(set, prioritySource, new Decimal(100.0));
   }

   public static ValueCell buildStatusSource(final Scope aParent)
   {
      final ValueCell openContents = aParent.scalarAll(MibDefinitions.statusState);
      return BinaryToggle.wrap(openContents);
   }

   /**
    * Each call builds a new overlay chain: port rows gain derived columns and are filtered with
    * ProtocolFilter2, then joined with a table chosen by the status cell.
    */
   public static Table buildPortTable(final Scope aParent)
   {
      final ValueCell statusSource = buildStatusSource(aParent);
      final ExtendedRows portSource =
         aParent.tableAll(portDefinitions);
      final OverlayTable dynamicVals = new OverlayTable(portSource);
      // Derived from the row's instance column rather than from a MIB value.
      dynamicVals.setCellFrom(connectionDisabled, Table.INSTANCE_COLUMN,
            new ConnectionDisabledRule());
      dynamicVals.setCorrectableCell(radioDisabled, MibDefinitions.portRadioStatus,
          SortOrder.defaultType, SortOrder.ASCENDING);
      // The radio status is read as an on/off toggle.
      dynamicVals.setCellFrom(radioEnabled, MibDefinitions.portRadioStatus,
          BinaryToggle.create());
      dynamicVals.setCellFrom(speedColumn, MibDefinitions.portSpeed,
          PortSpeed.descriptor);
      dynamicVals.setCellFrom(duplexColumn, MibDefinitions.portShelfSlot,
          ShelfSlot.NONE);
      dynamicVals.setCellFrom(mdiX, MibDefinitions.portMdiXMode,
          EthernetPortMdiXMode.descriptor);
      // The data-enabled column goes through an IntegerReconciler on portDataEnabled with a toggle
      // converter, instead of a plain cell mapping.
      dynamicVals.putCellRule(dataEnabled,
          new IntegerReconciler(portSource, MibDefinitions.portDataEnabled,
              MibDefinitions.portDataEnabled.getName(),
          BinaryToggle.create()));

      final Table filtered = FilteredTable.filter(dynamicVals, new ProtocolFilter2());
      
      final ExtendedRows statusSource2 =
         aParent.tableAll(channelDefinitions);
      final OverlayTable dynamicVals2 = new OverlayTable(statusSource2);
      dynamicVals2.setCorrectableCell(mediaClassSource, MibDefinitions.channelDisplayOption,
          DisplayOption.typeDescriptor, DisplayOption.FIRST_OPTION);
      dynamicVals2.setCorrectableCell(mediaKindSource, MibDefinitions.channelChoice,
          ChoiceType.registry, ChoiceType.FIRST);
      // The channel value holds the label's octets.
      dynamicVals2.setCellFrom(labelSource, MibDefinitions.channelValue,
          new ByteStringConverter());

      
      // The boolean status cell decides between the channel overlay and a combined table that
      // repeats the filtered port rows.
      final TableChooser dynamicVals3 =
         new TableChooser(statusSource, dynamicVals2,
          new CombinedTable(new RepeatedRows(filtered)));
      // The union of the filtered port rows and the chosen table is handed to the scope with the
      // shared lock, and whatever register returns is used as the table.
      return (Table)aParent.register(new UnionTable2(filtered,
         dynamicVals3), lock);
   }

   public static ValueCell buildOperatingSource(final Scope aParent)
   {
      final ValueCell openContents = aParent.scalarAll(MibDefinitions.operatingState);
      return BinaryToggle.wrap(openContents);
   }

   /**
    * The secondary flag of the port settings, read as a boolean.
    */
   public static ValueCell buildSecondarySource(final Scope aParent)
   {
      final ValueCell openContents = aParent.scalarAll(SECONDARY_STATE);
      return BinaryToggle.wrap(openContents);
   }

   public static ValueCell buildInterfaceSource(final Scope aParent)
   {
      final ValueCell openContents = aParent.scalarAll(MibDefinitions.interfaceState);
      return openContents;
   }

   /**
    * Yields the flag as a boolean while the operating state is true, otherwise Boolean.FALSE.
    */
   public static ValueCell buildFlagSource(final Scope aParent)
   {
      final ValueCell portSource = aParent.scalarAll(MibDefinitions.flagState);
      final ValueCell operand = PortPublishers.buildOperatingSource(aParent);
      return ConditionalValue.ifTrueOr(operand, BinaryToggle.wrap(portSource), Boolean.FALSE);
   }

   /**
    * Yields the failure-detection mode while operating, otherwise FailureDetectionMode.NONE; each
    * call builds a new operating cell.
    */
   public static ValueCell buildModeSource(final Scope aParent)
   {
      final ValueCell operand = PortPublishers.buildOperatingSource(aParent);
      final ValueCell portSource = aParent.immediateScalar(MibDefinitions.failureDetectionMode,
              FailureDetectionMode.typeRegistry);
      return ConditionalValue.ifTrueOr(operand, portSource,
          FailureDetectionMode.NONE);
   }

   public static ValueCell buildTimeSource(final Scope aParent)
   {
      final ValueCell openContents = aParent.scalarAll(MibDefinitions.timeState);
      return BinaryToggle.wrap(openContents);
   }

   /**
    * Applies EqualityOperand to the dataEnabled column of a newly built port table and a boxed
    * false.
    */
   public static ValueCell buildIndexSource(final Scope aParent)
   {
      final Table portTable;
      return EqualityOperand.create(portTable = PortPublishers.buildPortTable(aParent),
          dataEnabled,
          DisplayFlags.box(false));
   }

   /**
    * Creates the default values of the channel columns.
    */
   static RowValues blankRow()
   {
      // One row with a value for each of the five channel columns: zero for status and mode, the
      // first option and choice, and an empty label.
      final ValueRow row = new ValueRow();
      row.setValue(statusSource, Decimal.ZERO);
      row.setValue(modeSource, Decimal.ZERO);
      row.setValue(mediaClassSource, DisplayOption.FIRST_OPTION);
      row.setValue(mediaKindSource, ChoiceType.FIRST);
      row.setValue(labelSource, "");
      return new RowValues(row);
   }
}
