/*
 * Builds a Swing panel around a ResultGrid with one row per configured line, where impedance, line
 * encoding and line length can be edited next to name, instance, commissioned and status columns,
 * with a footer checkbox below. The constructor derives every publisher from the unwrapped Scope.
 * A selection source built from the route publisher and the conf table feeds the allowed-value
 * sources and the length bound operations, which the grid columns and their checks use. Whether
 * the scope is multi-scope decides which event tables are joined into the grid and which status
 * columns are shown. The static syncTable resets row values that ObjectOperations does not allow
 * for a given rate and link type.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JPanel;

import wmt.common.framework.EventOID;
import portal.config.dac.smx.BasicTribTableLoader;
import syviza.definition.Tables;

import syviza.definition.Tables.BasicTribTable;
import syviza.definition.Tables.DacPluginConfTable;

public final class LineConfigPanel implements PanelProvider {

  private JPanel mainPanel;
  private Tables.DacPluginConfTable config;
  private final ResultGrid propertyGrid;
  private final portal.ui.widgets.CheckBoxField footer;
  private final portal.ui.widgets.ComponentGroupBinder layoutPanel;
  private final ActionPanel actions;
  final portal.publishers.ValueCell source;
  final ObjectOperations tableHelper;
  final portal.publishers.ValueCell fieldSource;
  final portal.publishers.ValueCell selectionSource;
  final portal.publishers.ValueCell summarySource;
  private final portal.publishers.ValueCell impedanceSource;
  private portal.publishers.ValueCell encodingSource;
  private final Tables.BasicTribTable basicTable;
  /**
   * Filled once at class load from the two OID ranges that buildEventOids joins.
   */
  static final Set eventOids = new HashSet(buildEventOids());

  public LineConfigPanel(Scope context) {
    // Created first because later binders in this constructor take mainPanel as the container they
    // act on.
    mainPanel = new JPanel(new BorderLayout());
    footer = new portal.ui.widgets.CheckBoxField(Strings.FOOTER_CHECKBOX_LABEL.format(new String[0]), (String)null);
    layoutPanel = new portal.ui.widgets.ComponentGroupBinder();
    actions = new ActionPanel(this);
    // Every source below is built from the unwrapped scope, not from the context passed in.
    Scope scope = context.unwrapped();
    source = DataSourceFactory.createSource(scope);
    config = DacPluginConfLoader.loadDacPluginConf(scope, true);
    // Two conf tables are in play: config comes from the loader and backs the grid columns, while
    // confTable comes from scope.columns and goes only to the ManagedBinding.
    Tables.DacPluginConfTable confTable = (Tables.DacPluginConfTable)scope.columns(Tables.DacPluginConfTable.class);
    basicTable = BasicTribTableLoader.load(scope, true);
    tableHelper = new ObjectOperations(scope);
    fieldSource = scope.scalarAll(syviza.definition.MibDefinitions.lineParameter);
    portal.publishers.ValueCell routePublisher = RouteOperation.createRoutePublisher(scope);
    // The impedance, encoding and line length sources below all read the selection through
    // Pair.createSelectX on this source, so they follow the current selection.
    selectionSource = portal.publishers.PublisherWrapper.wrap(new ManagedBinding(this, routePublisher, confTable));
    summarySource = (new ObjectOperations(scope)).summaryPublisher();
    impedanceSource = tableHelper.countFirst(Pair.createSelectX(selectionSource), fieldSource);
    encodingSource = tableHelper.countSecond(Pair.createSelectX(selectionSource), fieldSource);
    RouteOperation.createSelectorPublisher(scope);
    portal.publishers.ValueCell portSource = FilteredCollectionAppender.fromNode(config);
    new TableFactory();
    // The single-scope table uses VERSION_1_4_A with highFlag. The primary and secondary tables
    // use VERSION_1_4_B with mediumFlag and lowFlag, and these same flags drive the status columns
    // further down.
    portal.publishers.Table singleTable = EventFilterPublisher.create(portSource, TableFactory.createTable(scope), EventOidMap.VERSION_1_4_A, EventFilterPublisher.highFlag);
    portal.publishers.Table primaryTable = EventFilterPublisher.create(portSource, CachingDatabase.createPrimaryTable(scope, new TableFactory()), EventOidMap.VERSION_1_4_B, EventFilterPublisher.mediumFlag);
    portal.publishers.Table secondaryTable = EventFilterPublisher.create(portSource, CachingDatabase.createSecondaryTable(scope, new TableFactory()), EventOidMap.VERSION_1_4_B, EventFilterPublisher.lowFlag);
    // A multi-scope scope unions config with both the primary and the secondary table; otherwise
    // config is unioned with the single table. basicTable is included in both cases.
    portal.publishers.UnionTable2 unionTable = scope.isMultiScope()? new portal.publishers.UnionTable2(config, primaryTable, secondaryTable, basicTable)
        : new portal.publishers.UnionTable2(config, singleTable, basicTable);
    propertyGrid = new ResultGrid(unionTable, DisplayOptions.defaults());
    propertyGrid.setDataPublisher(unionTable);
    actions.bind(scope);
    // The footer checkbox shows the negation of an EqualityOperand over the filtered
    // updated-events table against trueConstant, with false as the constant third argument.
    footer.bindValue(NegationOperator.negate(EqualityOperand.create(wrapSource(AlarmTreeOperation.fetchUpdatedEvents(scope)), AlarmTreeOperation.trueConstant, portal.publishers.ConstantBinding.of(false))));
    // Each choice column gets a SetRemovalCheck on its allowed-value source, paired with that
    // column's DEFAULT value.
    portal.publishers.OperationNode impedanceCheck = bindConstant(impedanceSource, wmt.common.framework.RingState.DEFAULT);
    portal.publishers.OperationNode encodingCheck = bindConstant(encodingSource, wmt.common.framework.LineCoding.DEFAULT);
    // One line-length source feeds three nodes: a validity check, a maximum and a minimum. The
    // NumericColumn below takes the minimum and maximum as its bounds and the validity check as
    // its check.
    portal.publishers.ValueCell lineLengthSource = tableHelper.createOperation(Pair.createSelectX(selectionSource), fieldSource);
    portal.publishers.OperationNode lengthCheck = new portal.publishers.OperationNode(new ValidityCheck(this, lineLengthSource), lineLengthSource);
    portal.publishers.OperationNode lengthMax = new portal.publishers.OperationNode(new MaxValueOperation2(this, lineLengthSource), lineLengthSource);
    portal.publishers.OperationNode lengthMin = new portal.publishers.OperationNode(new SourceMinOperator(this, lineLengthSource), lineLengthSource);
    propertyGrid.addColumnAt(new ConfigurableTable(Strings.INSTANCE_COLUMN.format(new String[0]), config.instance()), 10);
    propertyGrid.addColumnAt(new SwitchPublisher(Strings.COMMISSIONED_COLUMN, basicTable.commissioned()), 10);
    // The name column is the only one given a sort, via sorted(0, true), and it uses
    // NullValidator2 as its validator.
    propertyGrid.addColumn((new ConfigurableTable(Strings.NAME_COLUMN.format(new String[0]), basicTable.name(), new NullValidator2())).sorted(0, true));
    propertyGrid.addColumnWithSource(ChoiceColumn.create(Strings.IMPEDANCE_COLUMN.format(new String[0]), config.impedance(), impedanceSource), 50, impedanceCheck);
    propertyGrid.addColumnWithSource(ChoiceColumn.create(Strings.LINE_ENCODING_COLUMN.format(new String[0]), config.lineEncoding(), encodingSource), 50, encodingCheck);
    propertyGrid.addColumnWithSource(new NumericColumn(Strings.LINE_LENGTH_COLUMN.format(new String[0]), config.lineLength(), portal.publishers.ConstantBinding.TRUE, lengthMin, lengthMax), 10, lengthCheck);
    // The header and flag follow the chosen tables. With one scope the status column reads
    // highFlag, matching the single table. With several scopes it is labelled primary and reads
    // mediumFlag, matching primaryTable, and a secondary column reading lowFlag is added below.
    String s = scope.isMultiScope()? Strings.PRIMARY_STATUS_COLUMN.format(new String[0]) : Strings.STATUS_COLUMN.format(new String[0]);
    portal.publishers.Checkable checkable;
    if (scope.isMultiScope())
      checkable = EventFilterPublisher.mediumFlag;
    else
      checkable = EventFilterPublisher.highFlag;
    propertyGrid.addColumnAt(new RendererColumn(s, checkable, new EnumerationSetCellRenderer(wmt.common.framework.LinkStatusIcon.STANDARD, 5)), 10);
    if (scope.isMultiScope())
      propertyGrid.addColumnAt(new RendererColumn(Strings.SECONDARY_STATUS_COLUMN.format(new String[0]), EventFilterPublisher.lowFlag, new EnumerationSetCellRenderer(wmt.common.framework.LinkStatusIcon.STANDARD, 5)), 10);
    portal.publishers.ValueCell statusSource = ModelStatus.createStatusPublisher(scope);
    (new portal.ui.widgets.ComponentGroupBinder()).bind(NegationOperator.negate(statusSource), mainPanel, actions.getComponent());
    JPanel topPanel = new JPanel(new FormLayout());
    // Both entries sit in row 0: the spacer in column 0 with weights 1.0, and the actions in
    // column 1 with horizontal weight 0.0. Both have a bottom inset of 10.
    topPanel.add(new SpacerPanel(), new LayoutSpec(0, 0, 1, 1, 1.0D, 1.0D, 17, 1, new Insets(0, 0, 10, 0), 6, 6));
    topPanel.add(actions.getComponent(), new LayoutSpec(1, 0, 1, 1, 0.0D, 1.0D, 17, 1, new Insets(0, 0, 10, 0), 6, 6));
    portal.ui.widgets.ComponentGroupBinder layoutbinder = layoutPanel;
    portal.publishers.Table eventTable;
    // eventTable is the same event filter used for the footer, here over all fetched events rather
    // than updated ones.
    portal.publishers.ValueCell usedEvents = EqualityOperand.create(eventTable = wrapSource(AlarmTreeOperation.fetchEvents(scope)), syviza.definition.MibDefinitions.eventUsed, portal.publishers.ConstantBinding.of(true));
    // The footer's binding is conditional: while FilteredCollectionAppender.ifPositive(eventTable)
    // holds it follows usedEvents, otherwise it is the constant FALSE.
    layoutbinder.bind(portal.publishers.ConditionalValue.conditional(FilteredCollectionAppender.ifPositive(eventTable), usedEvents, portal.publishers.ConstantBinding.FALSE), mainPanel, footer.getEditorComponent());
    mainPanel.add(topPanel, "North");
    mainPanel.add(propertyGrid.getEditorComponent(), "Center");
    mainPanel.add(footer.getEditorComponent(), "South");
  }

  /**
   * Joins the two createRange results into one list, the first range's OIDs before the second's.
   */
  private static Collection buildEventOids() {
    Collection collection = new ArrayList();
    EventOID firstOids[];
    int j = (firstOids = EventOID.createRange("7.3.1.4.4.2", ".4", 1, 32)).length;
    for (int i = 0; i < j; i++)
      collection.add(firstOids[i]);

    EventOID secondOids[];
    int l = (secondOids = EventOID.createRange("7.4.1.4.4.2", ".4", 1, 20)).length;
    for (int k = 0; k < l; k++)
      collection.add(secondOids[k]);

    return collection;
  }

  /**
   * Filters an event table through an EventOidFilter bound to this panel. Both the fetched-events
   * and the updated-events tables pass through here.
   */
  private portal.publishers.Table wrapSource(portal.publishers.Table table) {
    return portal.publishers.FilteredTable.filter(table, new EventOidFilter(this));
  }

  // Replaces a value that is not among the allowed ones by the first allowed one, or by the fallback
  private static void ensureValue(Tables.DacPluginConfTable table, int i, List allowed, portal.publishers.Checkable checkable, Object fallback) {
    // With an empty allowed list, contains is always false, so the row is set to the fallback even
    // when it already holds it.
    if (!allowed.contains(table.getValue(i, checkable)))
      if (!allowed.isEmpty())
        table.setValue(i, checkable, allowed.get(0));
      else
        table.setValue(i, checkable, fallback);
  }

  /**
   * The SetRemovalCheck and the OperationNode are both built on the same source, with the given
   * object as the check's value.
   */
  private static portal.publishers.OperationNode bindConstant(portal.publishers.ValueCell sourcepublisher, Object obj) {
    return new portal.publishers.OperationNode(new SetRemovalCheck(sourcepublisher, obj), sourcepublisher);
  }

  public final JPanel getPanel() {
    return mainPanel;
  }

  /**
   * The length range is fetched once per call, but both allowed-value lists are fetched again for
   * every row. For example, with a range of 0 to 200, a row whose length has intValue 250 or -5 is
   * set to Decimal(0). A value that is already allowed is left untouched.
   */
  public static void syncTable(wmt.common.framework.TransmissionRate rate, Tables.DacPluginConfTable table, ObjectOperations operations, LinkType2 linkType) {
    IntegerRange lengthRange = operations.rangeOf(rate, linkType);
    for (int i = 0; i < table.rowCount(); i++) {
      ensureValue(table, i, operations.sortedValuesB(rate, linkType), table.lineEncoding(), wmt.common.framework.LineCoding.DEFAULT);
      ensureValue(table, i, operations.sortedValuesA(rate, linkType), table.impedance(), wmt.common.framework.RingState.DEFAULT);
      if (!lengthRange.contains(((Decimal)table.lineLength().get(i)).intValue()))
        table.lineLength().set(i, new Decimal(lengthRange.getMin()));
    }
  }
}
