package portal.diagnostics.ethernet;

import portal.publishers.Table;
import portal.publishers.MutableTable;
import portal.publishers.ValueCell;
import portal.publishers.TableChooser;
import portal.publishers.OperationNode;
import portal.publishers.ConstantBinding;
import portal.publishers.StringConcatOperation;
import portal.publishers.PublishedTableScalar;
import portal.publishers.ProductOperation;

import unnamed.Scope;
import unnamed.SumPublisher;
import unnamed.AdTree;
import unnamed.ObjectDefinitions;
import unnamed.PublisherDatabase;
import unnamed.RepeatedRows;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Publishers derived from the equipment table.
 */
public final class EthernetDataSources
{
  /** Whether this unit is the master of the link aggregation. */
  private static final ObjectDef AGGREGATION_MASTER = ObjectDefinitions.getInstance().getObjectOfType("AGGREGATION_MASTER", (byte) 68);

  /** The requested fields. */
  public static final ObjectDef[] PUBLISHED_FIELDS =
      new ObjectDef[] {
        MibDefinitions.PORT_FLAG,
        MibDefinitions.MASTER_SLAVE_MODE,
        MibDefinitions.AGGREGATE_PORT_ID
      };

  private final ValueCell combinedPublisher;
  private final ValueCell flagPublisher;
  private final ValueCell apPublisher;


  public EthernetDataSources(final PublisherDatabase pDB, final AdTree tree, final MutableTable eqpTable)
  {
    // A local factory built from the database and tree.
    final Scope mf_ = new Scope(pDB, tree);

    //Compute value for the AP field: "AP" followed by the summed row count
    this.apPublisher = 
    		StringConcatOperation.concat("AP",
            SumPublisher.sumOf(new OperationNode(new RowCountOperation(eqpTable), eqpTable),
                           ConstantBinding.ADDEND));

    final PublishedTableScalar masterSlaveIndicator = 
              new PublishedTableScalar(eqpTable,
                                          MibDefinitions.MASTER_SLAVE_MODE);
    final PublishedTableScalar aggregatePortId =
    		new PublishedTableScalar(eqpTable,
		                             MibDefinitions.AGGREGATE_PORT_ID);

    // The returned table is discarded; the call is made for its effect on mf_.
    createSource(mf_);
		
    // RepeatedRows.repeat read as RepeatedRows.wrap (the repeated form of a cell, as ThroughputPanel).
    final ValueCell isMaster = 
    		RepeatedRows.wrap(
	    		mf_.scalarAll(AGGREGATION_MASTER));
	
		// Combines in the order master flag, aggregate port id, master/slave mode.
		this.combinedPublisher = ProductOperation.
	              combine(
	                  new ValueCell[]
	              	{
    							isMaster,
	                  		aggregatePortId,
	                  		masterSlaveIndicator
	                  });

    this.flagPublisher =
            new PublishedTableScalar(eqpTable,
                                        MibDefinitions.PORT_FLAG);
  }

  public static ValueCell createPublisher(final Scope mf)
  {
    // Unlike the constructor, this path keeps the source table and uses it.
    final Table table =
        createSource(mf);
    final ValueCell isMaster =
    		mf.scalarAll(AGGREGATION_MASTER);
    return new OperationNode(
            new AggregateSourceOperation(isMaster, table),
              isMaster,
              table);
  }

  public final ValueCell getApPublisher()
  {
    return apPublisher;
  }

  public final ValueCell getCombinedPublisher()
  {
    return combinedPublisher;
  }

  public final ValueCell getFlagPublisher()
  {
    return flagPublisher;
  }

  public static Table createSource(final Scope mf)
  {
    final Table portTable =
        mf.tableAll(MibDefinitions.PORT_TABLE);
    // Field publisher over PUBLISHED_FIELDS; guess: TRUE while the terminal returns rows for the
    // fields (rowsPresent), the Boolean the chooser below shows the port table on.
    final ValueCell unionPublisher =
        mf.rowsPresent(PUBLISHED_FIELDS);
    // Picks between the port table and the field publisher.
    return TableChooser.
        create(unionPublisher, portTable);
  } 
}
