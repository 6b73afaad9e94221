/*
 * Builds the publisher graph behind one scope's view. create reads scalars and tables from the
 * scope, derives decoded, filtered and noise cells, and passes them to the private constructor.
 * The constructor wires them into wrapped streams, a LookupTable of limits and two combining nodes
 * for flags and results, which the getters expose. The static helpers build individual cells and
 * tables from a Scope and can also be called on their own. createKw shares this instance's cached
 * series, count stream and filter table with a new CircuitPublisher.
 */
package unnamed;

public final class ViewModelFactory
{
  /**
   * primaryKey and tertiaryKey are public and not final. createSource and createIndex read them on
   * each call, so reassigning one changes the tables built afterwards.
   */
  public static syviza.definition.ObjectDef primaryKey = syviza.definition.MibDefinitions.interfaceTwoDef;
  private static syviza.definition.ObjectDef secondaryKey = syviza.definition.MibDefinitions.secondaryKeyDef;
  public static syviza.definition.ObjectDef tertiaryKey = syviza.definition.MibDefinitions.tertiaryKeyDef;
  private final portal.publishers.PublisherWrapper cachedSeries;
  final portal.publishers.ValueCell sumStream;
  final portal.publishers.ValueCell lessStream;
  final portal.publishers.ValueCell countStream;
  private final portal.publishers.ValueCell rateStream;
  private final portal.publishers.ValueCell flagStream;
  /**
   * One column shared by every instance; it is given both to LookupTable for limits and to the
   * overlay's setCellFrom in create.
   */
  private static portal.publishers.Checkable defaultColumn = new portal.publishers.NamedColumn(false);
  /** The low-latency mode flag. */
  private static final syviza.definition.ObjectDef LOW_LATENCY_ENABLED = ObjectDefinitions.getInstance().getObject("LOW_LATENCY_ENABLED");
  /**
   * Built over the constructor's indexTable argument, which create fills with the overlay table.
   */
  final LookupTable limits;
  private portal.publishers.OperationNode resultStream;
  private portal.publishers.Table filterSource;

  private ViewModelFactory(portal.publishers.ValueCell baseSource, portal.publishers.ValueCell sourceValue,
    portal.publishers.ValueCell codeSource, portal.publishers.ValueCell decodedSource,
    portal.publishers.Table valueTable, portal.publishers.ValueCell filteredSource,
    portal.publishers.ValueCell countSource, portal.publishers.ValueCell vlanSource,
    portal.publishers.Table indexTable, portal.publishers.Table filterTable)
  {
    // Streams are built in dependency order. lessStream, countStream and sumStream come before
    // rateStream, flagStream and resultStream, and limits comes before the last two, since those
    // nodes take the earlier cells as inputs.
    this.lessStream = new portal.publishers.PublishedEncodedScalar(filteredSource, new DefinitionConverter(this));
    this.countStream =
      new portal.publishers.PublisherWrapper(new SteppedValueOperation(sourceValue, filteredSource));
    this.sumStream =
      new portal.publishers.PublisherWrapper(new SelectionOperator2(decodedSource, codeSource, sourceValue));
    this.cachedSeries = new portal.publishers.PublisherWrapper(new ChannelValuesOperation(sourceValue, valueTable,
      filteredSource, countSource, vlanSource));
    this.rateStream = new portal.publishers.OperationNode(this.countStream, new MicroUnitOperation(this));
    this.limits = new LookupTable(indexTable, defaultColumn);
    // The constructor's baseSource appears twice here: once inside CappedCapacityOperator and once
    // as the last node argument.
    this.flagStream = new portal.publishers.OperationNode(new CappedCapacityOperator(this, baseSource), this.limits,
      this.sumStream, this.countStream, this.lessStream, baseSource);
    // Within this class, filterSource is read only by createKw.
    this.filterSource = filterTable;
    this.resultStream = new portal.publishers.OperationNode(new ConsumptionOperator(this, valueTable), this.limits,
      this.sumStream, this.countStream, this.cachedSeries);
  }

  public static ViewModelFactory create(Scope fk)
  {
    portal.publishers.ValueCell baseSource = createDetail(fk);
    portal.publishers.ValueCell sourceValue = PublisherUtil.buildSharedBase(fk);

    portal.publishers.ValueCell codeSource =
      fk.scalarAll(syviza.definition.MibDefinitions.portSourceCode);
    // The raw port-source code cell feeds only this decoder; it is not passed to the constructor.
    portal.publishers.ValueCell decodedSource = ByteDecoder
      .decodeWith(wmt.common.framework.TransmissionRate.TRIBUTARY_TYPE, codeSource);
    portal.publishers.Table valueTable = createSource(fk);
    portal.publishers.Table indexTable = createIndex(fk);
    portal.publishers.ValueCell filteredSource = createFiltered(fk, new ModelStatus(fk));

    // Assigning inside the parentheses lets setCellFrom chain on the new table in one statement;
    // overlay later becomes the constructor's indexTable.
    portal.publishers.OverlayTable overlay;
    (overlay = new portal.publishers.OverlayTable(
      fk.tableAll(new syviza.definition.ObjectDef[]
      { syviza.definition.MibDefinitions.primaryCode, syviza.definition.MibDefinitions.secondaryCode,
        syviza.definition.MibDefinitions.tertiaryCode }))).setCellFrom(defaultColumn,
      syviza.definition.MibDefinitions.primaryCode, wmt.common.framework.TransmissionRate.TRIBUTARY_TYPE);
    portal.publishers.ValueCell countSource = PublisherUtil.buildBase(fk);
    portal.publishers.ValueCell vlanSource = VlanOperator.buildVlanInput(fk);

    Scope fk1 = fk;
    // z and z1 read row 0 of two separately created Ethernet source tables, from the status and
    // value columns; their product is the noise value.
    portal.publishers.PublishedTableScalar z =
      new portal.publishers.PublishedTableScalar(portal.diagnostics.ethernet.EthernetDataSources
        .createSource(fk1), 0, syviza.definition.MibDefinitions.statusColumn);
    portal.publishers.PublishedTableScalar z1 =
      new portal.publishers.PublishedTableScalar(portal.diagnostics.ethernet.EthernetDataSources
        .createSource(fk1), 0, syviza.definition.MibDefinitions.valueColumn);
    portal.publishers.ValueCell mboxValue = VlanOperator.buildTypeInput(fk1);
    portal.publishers.ValueCell mbox2 = portal.publishers.ProductOperation.product(z, z1);

    portal.publishers.ConstantBinding cd =
      portal.publishers.ConstantBinding.ZERO;
    // noiseSource is conditional on mboxValue, with the product and the constant ZERO as its two
    // branches.
    portal.publishers.ValueCell noiseSource = portal.publishers.ConditionalValue.conditional(mboxValue, mbox2, cd);

    // The arguments are positional and the local names differ from the parameter names. The
    // constructor's baseSource receives buildBase, sourceValue receives the detail cell,
    // codeSource the shared base, countSource the VLAN input, vlanSource the noise cell,
    // indexTable the overlay and filterTable the index table.
    return new ViewModelFactory(countSource, baseSource, sourceValue, decodedSource, valueTable, filteredSource,
      vlanSource, noiseSource, overlay, indexTable);
  }

  public static portal.publishers.ValueCell createAggregate(Scope fk, int value, int... items)
  {
    Scope fk1 = fk;
    portal.publishers.ExtendedRows rows =
      fk.tableAll(new syviza.definition.ObjectDef[]
      { syviza.definition.MibDefinitions.aggregateColumn });
    portal.publishers.Table table = createSource(fk);
    // Only exactly one item selects ValidElementsOperator. Example: items {7} uses it, while no
    // items or {7, 8} use UniqueElementCollector, which ignores items.
    if(items.length == 1)
    {
      ValidElementsOperator operation;
      return portal.publishers.OperationNode.of(operation = new ValidElementsOperator(table, value, items, rows), rows, table);
    }
    return portal.publishers.OperationNode.of(new UniqueElementCollector(table, value, rows), rows, table);
  }

  public static portal.publishers.ValueCell createWindowed(Scope fk, int value, int... items)
  {
    portal.publishers.Table table = createIndex(fk);
    // Unlike createAggregate, any non-empty items array selects ElementReader and ElementSetter;
    // for example, {5} and {5, 6} both do, and an empty array uses ElementSupplier with
    // SetterByIndex.
    if(items.length > 0)
    {
      return new portal.publishers.OperationNode(new ElementReader(table, value), new ElementSetter(table, value,
        items), table, table);
    }
    return new portal.publishers.OperationNode(new ElementSupplier(table, value), new SetterByIndex(table, value),
      table, table);
  }

  public static portal.publishers.ValueCell createDetail(Scope fk)
  {
    portal.publishers.ValueCell immediate = fk.immediateScalar(ViewModelFactory.secondaryKey,
      wmt.common.framework.TransmissionRate.TRIBUTARY_TYPE);
    // create passes this wrapped immediate secondaryKey scalar as the constructor's sourceValue.
    return new portal.publishers.PublishedEncodedScalar(immediate, new PassThroughMapper());
  }

  private static portal.publishers.Table createSource(Scope fk)
  {
    portal.publishers.ExtendedRows rows =
      fk.tableAll(new syviza.definition.ObjectDef[]
      { ViewModelFactory.primaryKey });
    Scope fk1 = fk;
    portal.publishers.ValueCell countSource =
      fk.scalarAll(syviza.definition.MibDefinitions.countSource);
    // Pairs the scope's primaryKey rows with the countSource scalar, which is the same scalar
    // countOf returns.
    return new portal.publishers.RowListPublisher(rows, countSource);
  }

  /**
   * The same as countOf, under the name the bus panel and the counter series use.
   */
  /**
   * Whether the low-latency mode is on for the scope, as the terminal reports it.
   */
  public static portal.publishers.ValueCell getLatencyStream(Scope scope)
  {
    return scope.scalarAll(LOW_LATENCY_ENABLED);
  }

  public static portal.publishers.ValueCell getNumbers(Scope scope)
  {
    return countOf(scope);
  }

  public static portal.publishers.ValueCell countOf(Scope scope)
  {
    return scope.scalarAll(syviza.definition.MibDefinitions.countSource);
  }

  private static portal.publishers.Table createIndex(Scope fk)
  {
    portal.publishers.ExtendedRows rows =
      fk.tableAll(new syviza.definition.ObjectDef[]
      { ViewModelFactory.tertiaryKey });
    // One RowValues, with tertiaryKey set to LlMinCapacity.notValid, fills both slots of the fixed
    // table.
    portal.publishers.RowValues row = new portal.publishers.RowValues(
      ViewModelFactory.tertiaryKey, syviza.definition.LlMinCapacity.notValid);

    Scope fk1 = fk;
    // The chooser's first input is the scope's rowSource scalar, the same cell createTotal
    // returns.
    return portal.publishers.TableChooser.create(
      fk.scalarAll(syviza.definition.MibDefinitions.rowSource), rows, portal.publishers.BasicTable.ofSlots(row, row));
  }

  public static portal.publishers.ValueCell createTotal(Scope scope)
  {
    return scope.scalarAll(syviza.definition.MibDefinitions.rowSource);
  }

  public static portal.publishers.ValueCell createFiltered(Scope scope)
  {
    // Each call makes a new ModelStatus for the scope.
    return createFiltered(scope, new ModelStatus(scope));
  }

  private static portal.publishers.ValueCell createFiltered(Scope fk, ModelStatus modelStatus)
  {
    portal.publishers.ValueCell bo1 =
      fk.withFramework(wmt.common.framework.ContextId.SLOT_1).scalarAll(
        syviza.definition.MibDefinitions.unityRmConfigCapacity);
    // The slot-1 capacity scalar is conditional on the wrapped model status, with
    // CapacityType.none as the other branch.
    portal.publishers.ValueCell bo2 = portal.publishers.ConditionalValue.conditional(wrap(modelStatus), bo1,
      new portal.publishers.ConstantBinding(
        syviza.definition.CapacityType.none, (byte) 0));
    return bo2;
  }

  public static portal.publishers.ValueCell wrap(ModelStatus modelStatus)
  {
    return new portal.publishers.PublishedEncodedScalar(modelStatus, new StatusPredicate());
  }

  public final portal.publishers.ValueCell getCachedSeries()
  {
    return this.cachedSeries;
  }

  public final portal.publishers.ValueCell getLessStream()
  {
    return this.lessStream;
  }

  public final portal.publishers.ValueCell getSumStream()
  {
    return this.sumStream;
  }

  public final portal.publishers.ValueCell getCountStream()
  {
    return this.countStream;
  }

  public final portal.publishers.ValueCell getFlagStream()
  {
    return this.flagStream;
  }

  public final portal.publishers.ValueCell getRateStream()
  {
    return this.rateStream;
  }

  public final CircuitPublisher createKw(int value, int... items)
  {
    // Each call makes a new CircuitPublisher over this instance's cachedSeries, countStream and
    // filter table, passing value and items as given.
    return new CircuitPublisher(value, this.cachedSeries, this.countStream, this.filterSource, items);
  }

  public final portal.publishers.ValueCell getResultStream()
  {
    return this.resultStream;
  }
}
