package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import portal.publishers.Checkable;
import portal.publishers.ExtendedRows;
import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.LineCoding;
import wmt.common.framework.RingState;
import wmt.common.framework.TransmissionRate;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Wrap around a lookup table.
 */
public final class StatisticsPublisher {
   /**
    * The keys read for creating this table.
    */
   private static ObjectDef[] defaultKeys = new ObjectDef[] {
         MibDefinitions.tribConfigCapabilityType, MibDefinitions.interfaceRingState,
         MibDefinitions.interfaceLineCoding, MibDefinitions.interfacePeerToLineErrorRate,
         MibDefinitions.interfaceLineCodingErrorRate,
         MibDefinitions.interfaceLinkType,
         MibDefinitions.interfaceStatus,
         MibDefinitions.interfaceErrorCount, MibDefinitions.interfacePresentStatus,
   };

   /**
    * Reads are keyed on capability type and link type, in that order, as the lookup arrays show.
    */
   final LookupTable publisher;

   /**
    * Create from a proxy device model using the default key set.
    * 
    * @param root The proxy device model.
    */
   public StatisticsPublisher(Scope root) {
      // Builds the same table that createPublisher() returns, but wrapped in this class.
      this(root, defaultKeys);
   }

   /**
    * @param root The proxy device model.
    * @param keys The collection of MibDef.
    */
   private StatisticsPublisher(Scope root, ObjectDef[] keys) {
      ExtendedRows source = root.tableAll(keys);
      this.publisher = new LookupTable(source, MibDefinitions.tribConfigCapabilityType, MibDefinitions.interfaceLinkType);
   }

   /**
    * Creates a publisher based on the default key filter criterions.
    * 
    * @param root The model to read from.
    * @return A ValueCell publisher.
    */
   public static ValueCell createPublisher(Scope root) {
      ExtendedRows source = root.tableAll(defaultKeys);
      return new LookupTable(source, MibDefinitions.tribConfigCapabilityType, MibDefinitions.interfaceLinkType);
   }

   /**
    * Wraps an existing lookup table.
    * 
    * @param publisher the lookup table.
    */
   public StatisticsPublisher(LookupTable publisher) {
      this.publisher = publisher;
   }

   /**
    * @param rate the rate to match to.
    * @return the number of errors as an int.
    */
   public int countFor(TransmissionRate rate) {
      // Queries with link type NONE; when no row matches, the result is zero.
      return ((Decimal) publisher.lookup(MibDefinitions.interfaceErrorCount, Decimal.ZERO, new Object[] {rate, LinkType2.NONE })).intValue();
   }

   /**
    * @return the underlying publisher.
    */
   public ValueCell getPublisher() {
      return publisher;
   }

   /**
    * Creates an operation publisher which is initialized to zero, and updated with MibDefinitions.interfaceLineCodingErrorRate.
    * 
    * @param cardIdSupplier the ValueCell that supplies the current card id.
    * @param tribIdSupplier the ValueCell that supplies the current tributary id.
    * @return A ValueCell publisher of the processed latest value.
    */
   public ValueCell buildFirst(ValueCell cardIdSupplier, ValueCell tribIdSupplier) {
      // Line coding error rate, keyed by card id and tributary id.
      return buildOperation(cardIdSupplier, tribIdSupplier, MibDefinitions.interfaceLineCodingErrorRate, Decimal.ZERO);
   }

   /**
    * Creates an operation publisher which is initialized to zero, and updated with MibDefinitions.interfacePeerToLineErrorRate.
    * 
    * @param nodeIdSupplier the ValueCell that supplies the current node id.
    * @param tribIdSupplier the ValueCell that supplies the current tributary id.
    * @return A ValueCell publisher of the processed latest value.
    */
   public ValueCell buildSecond(ValueCell nodeIdSupplier, ValueCell tribIdSupplier) {
      // Peer-to-line error rate, keyed by node id and tributary id.
      return buildOperation(nodeIdSupplier, tribIdSupplier, MibDefinitions.interfacePeerToLineErrorRate, Decimal.ZERO);
   }

   /**
    * Creates an operation publisher which is initialized to zero, and updated with the supplied key.
    * 
    * @param nodeIdSupplier the ValueCell that supplies the current node id.
    * @param tribIdSupplier the ValueCell that supplies the current tributary id.
    * @param key the key to query from the lookup table.
    * @param zero the zero value of the key type.
    * @return A ValueCell publisher of the processed latest value.
    */
   private ValueCell buildOperation(ValueCell nodeIdSupplier, ValueCell tribIdSupplier, Checkable key, Object zero) {
      MaximumErrorOperation operation = new MaximumErrorOperation(this, key, zero, nodeIdSupplier, tribIdSupplier);
      // The node is recomputed whenever the table or either id supplier changes.
      Stateful[] inputs = new Stateful[] {publisher, tribIdSupplier, nodeIdSupplier };
      return new OperationNode(operation, inputs);
   }

   /**
    * Creates an operation publisher which is updated whenever the supplied inputs change.
    * 
    * @param nodeIdSupplier the ValueCell that supplies the current node id.
    * @param tribIdSupplier the ValueCell that supplies the current tributary id.
    * @return A ValueCell publisher of the list of current ring statuses for the target device.
    */
   public ValueCell buildThird(ValueCell nodeIdSupplier, ValueCell tribIdSupplier) {
      // Adds the RingState type as a constant and then takes the current value.
      return PublisherOps.liftCurrent(PublisherOps.withConstant(buildTernary(nodeIdSupplier, tribIdSupplier, MibDefinitions.interfaceRingState), RingState.TYPE));
   }

   /**
    * @param rateType the rate to match.
    * @param linkType the link type to match.
    * @return the sorted ring states found, without RingState.NONE.
    */
   public List listRingStates(TransmissionRate rateType, LinkType2 linkType) {
      // The TreeSet removes duplicates and sorts the states before NONE is removed.
      List result = new ArrayList(new TreeSet(PublisherOps.mapIndexes(query(rateType, linkType, MibDefinitions.interfaceRingState), RingState.TYPE)));
      // List.remove(Object) removes only the first match, which is enough because the set left no
      // duplicates.
      result.remove(RingState.NONE);
      return result;
   }

   /**
    * Creates an operation publisher which is updated whenever the card id and node id are changed.
    * 
    * @param nodeIdSupplier the ValueCell that supplies the current node id.
    * @param tribIdSupplier the ValueCell that supplies the current tributary id.
    * @return A ValueCell publisher of the processed latest value.
    */
   public ValueCell buildFourth(ValueCell nodeIdSupplier, ValueCell tribIdSupplier) {
      return PublisherOps.liftCurrent(PublisherOps.withConstant(buildTernary(nodeIdSupplier, tribIdSupplier, MibDefinitions.interfaceLineCoding),
            LineCoding.CODING_TYPE));
   }

   /**
    * @param rateType the rate to match.
    * @param linkType the link type to match.
    * @return the sorted line codings found, without LineCoding.NONE.
    */
   public List listFramingStates(TransmissionRate rateType, LinkType2 linkType) {
      // Sorted and without duplicates, the same way as listRingStates().
      List result = new ArrayList(new TreeSet(PublisherOps.mapIndexes(query(rateType, linkType, MibDefinitions.interfaceLineCoding), LineCoding.CODING_TYPE)));
      result.remove(LineCoding.NONE);
      return result;
   }

   /**
    * Creates an operation publisher which is updated whenever the card id and node id are changed.
    * 
    * @param nodeIdSupplier the ValueCell that supplies the current node id.
    * @param tribIdSupplier the ValueCell that supplies the current tributary id.
    * @param key the key to query from the publisher table.
    * @return A ValueCell publisher of the processed latest value.
    */
   private ValueCell buildTernary(ValueCell nodeIdSupplier, ValueCell tribIdSupplier, Checkable key) {
      InterfaceRateOperation operation = new InterfaceRateOperation(this, nodeIdSupplier, tribIdSupplier, key);
      // Same inputs as buildOperation(), so the table and both id suppliers trigger a recompute.
      Stateful[] inputs = new Stateful[] {publisher, tribIdSupplier, nodeIdSupplier };
      return new OperationNode(operation, inputs);
   }

   /**
    * @param rateType the rate to match.
    * @param linkType the link type to match.
    * @param key the key to read.
    * @return the results of the query.
    */
   public List query(TransmissionRate rateType, LinkType2 linkType, Checkable key) {
      // The match array is ordered as rate, then link type.
      return publisher.lookupAll(key, new Object[] {rateType, linkType });
   }

   /**
    * @return a ValueCell computed from the whole table.
    */
   public ValueCell wrapPublisher() {
      // Depends only on the table, so changes to the id suppliers do not trigger a recompute.
      return new OperationNode(new DistinctInterfaceCollector(this), publisher);
   }
}
