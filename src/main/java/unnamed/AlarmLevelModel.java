/*
 * Builds the table model for alarm I/O level settings. Device rows from two MIB queries are joined
 * with a locally built base state, overlaid with an I/O type column and a title column, and then
 * split by type into output and bidirectional rule tables. Both rule tables convert their first-
 * and second-level toggle columns with a condition converter, and the bidirectional table is also
 * sorted. A status list, converted from the alarm I/O status table, offers whole configurations.
 * applyConfiguration writes one configuration's types and labels into the settings rows and then
 * publishes it through the status handler.
 */
package unnamed;

import portal.publishers.BoundListView;
import portal.publishers.Checkable;
import portal.publishers.ConvertingTable;
import portal.publishers.ExtendedRows;
import portal.publishers.FilteredTable;
import portal.publishers.IndexedStore;
import portal.publishers.NamedColumn;
import portal.publishers.OverlayTable;
import portal.publishers.SortedTable;
import portal.publishers.Table;
import portal.publishers.UnionTable2;
import portal.publishers.ValueCell;
import portal.publishers.ValueConverter2;
import wmt.common.framework.AlarmSeverity;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class AlarmLevelModel
{
  /**
   * Queried with a row limit of 4000, while the pair keys below use the default query.
   */
  private static final ObjectDef[] singleKeys = { MibDefinitions.secondLevelConditions };
  private static final ObjectDef[] pairKeys = { MibDefinitions.secondaryTypes, MibDefinitions.fanTypes };

  public static final Checkable alarmIoType = new NamedColumn("alarm_io_type", true);
  public static final Checkable titleProperty = new NamedColumn(Strings.ALARM_TITLE.format(new String[0]), true);
  public static final Checkable firstLevelToggle = new NamedColumn(true);
  public static final Checkable secondLevelToggle = new NamedColumn(true);
  /**
   * Each entry is converted by ByteArrayKeyConverter and read as a StateGrid by
   * findActiveConfiguration and applyConfiguration.
   */
  final IndexedStore statusList;
  final StateBinding statusHandler;
  private final Table baseState;
  final OverlayTable settings;
  private final Table firstLevelRules;
  private final Table secondLevelRules;
  /**
   * Set true for the duration of applyConfiguration's row writes and cleared before the status
   * handler is updated.
   */
  boolean updating;

  public AlarmLevelModel(Scope scope)
  {
    this(scope.getConnection(), scope.getScope());
  }

  public AlarmLevelModel(PublisherDatabase database, AdTree tree)
  {
    Scope scope = new Scope(database, tree);
    TableQuery singleKeyQuery = TableQuery.of(tree.getAd(), singleKeys, 4000);
    TableQuery pairKeyQuery = TableQuery.of(tree.getAd(), pairKeys);
    ExtendedRows singleKeyRows = database.getTable(singleKeyQuery);
    ExtendedRows pairKeyRows = database.getTable(pairKeyQuery);
    UnionTable2 deviceRows = new UnionTable2(singleKeyRows, pairKeyRows);
    this.baseState = RecordListBuilder.create(scope);
    // Settings rows are the device rows followed by the base-state rows; the filtered rule tables
    // are built from this overlay, so they see the I/O type and title columns added here.
    this.settings = new OverlayTable(new UnionTable2(deviceRows, this.baseState));
    this.settings.putCell(alarmIoType, MibDefinitions.secondaryTypes, AlarmIoType.alarmIoTypeProperty);
    this.settings.putCell(titleProperty, MibDefinitions.eventSeverityConfigured, AlarmSeverity.DEFAULT_PUBLISHER);
    // Output rows become the first-level rules and bidirectional rows, once sorted, the
    // second-level rules; rows of any other type appear in neither table.
    Table outputRows = FilteredTable.filterEquals(this.settings, alarmIoType, AlarmIoType.OUTPUT);
    Table bidirectionalRows = FilteredTable.filterEquals(this.settings, alarmIoType, AlarmIoType.BIDIRECTIONAL);
    OverlayTable outputRules;
    (outputRules = new OverlayTable(outputRows)).putCell(firstLevelToggle, MibDefinitions.fanTypes, new ValueConverter2(AlarmIoCondition.ALARM_IO_CONDITION));
    outputRules.putCell(secondLevelToggle, MibDefinitions.secondLevelConditions, new ValueConverter2(AlarmIoCondition.ALARM_IO_CONDITION));
    OverlayTable bidirectionalRules;
    (bidirectionalRules = new OverlayTable(bidirectionalRows)).putCell(firstLevelToggle, MibDefinitions.fanTypes, new ValueConverter2(AlarmConditionType.ALARM_IO_CONDITION));
    bidirectionalRules.putCell(secondLevelToggle, MibDefinitions.secondLevelConditions, new ValueConverter2(AlarmConditionType.ALARM_IO_CONDITION));
    // Sorted on the disabled flag column, using a comparator built on this model.
    SortedTable sortedRules = new SortedTable(bidirectionalRules, RecordListBuilder.DISABLED_FLAG, new ComparableComparator(this));

    this.firstLevelRules = outputRules;
    this.secondLevelRules = sortedRules;
    BoundListView statusRows = scope.fetchTable(MibDefinitions.alarmIoStatus);
    this.statusList = new ConvertingTable(statusRows, new ByteArrayKeyConverter());
    this.statusHandler = new StateBinding(this);
  }

  public final Table getFirstLevelRules()
  {
    return this.firstLevelRules;
  }

  public final Table getSecondLevelRules()
  {
    return this.secondLevelRules;
  }

  public final ValueCell getStatusHandler()
  {
    return this.statusHandler;
  }

  public final IndexedStore getStatusList()
  {
    return this.statusList;
  }

  /**
   * Output relays count up from 1 and bidirectional ones count down from 6. For example, index 0
   * gives 1 for output and 6 for bidirectional, and index 2 gives 3 and 4. Any other type,
   * including null, yields the unconfigured label.
   */
  public static String labelFor(int index, AlarmIoType type)
  {
    if (type == AlarmIoType.OUTPUT)
      return Strings.OUTPUT_RELAY.format(new String[0]) + " " + (index + 1);
    if (type == AlarmIoType.BIDIRECTIONAL)
      return Strings.INPUT_RELAY.format(new String[0]) + " " + (6 - index);
    return Strings.LEVEL_UNCONFIGURED.format(new String[0]);
  }

  public final Table getSettings()
  {
    return this.settings;
  }

  public final Table getBaseState()
  {
    return this.baseState;
  }

  // Returns the first status entry whose types match every settings row, or the first entry if none matches
  static StateGrid findActiveConfiguration(AlarmLevelModel model)
  {
    // Settings row j is compared with state j of each candidate, and the first candidate that
    // matches on all rows wins.
    for (int i = 0; i < model.statusList.size(); i++)
    {
      StateGrid configuration = (StateGrid)model.statusList.get(i);
      boolean allMatch = true;
      for (int j = 0; j < model.settings.size(); j++)
      {
        if (!((AlarmIoType)model.settings.getValue(j, alarmIoType)).equals(configuration.stateAt(j)))
        {
          allMatch = false;
          break;
        }
      }
      if (allMatch)
        return configuration;
    }
    // The fallback reads entry 0, so the status list must not be empty when no entry matches.
    return (StateGrid)model.statusList.get(0);
  }

  static void applyConfiguration(AlarmLevelModel model, StateGrid configuration)
  {
    model.updating = true;
    for (int i = 0; i < model.settings.size(); i++)
    {
      AlarmIoType type = configuration.stateAt(i);
      // The label column is rewritten only when setValue reports a change, so unchanged rows keep
      // their current labels.
      if (model.settings.setValue(i, alarmIoType, type))
        model.settings.setColumnValue(i, MibDefinitions.labelColumn, labelFor(i, type));
    }
    model.updating = false;
    // Publishing happens after updating is cleared, so listeners on the status handler see the
    // flag back at false.
    model.statusHandler.inner.setValue(configuration);
  }

  /**
   * Delegates directly to applyConfiguration.
   */
  static void applyState(AlarmLevelModel model, StateGrid configuration)
  {
    applyConfiguration(model, configuration);
  }
}
