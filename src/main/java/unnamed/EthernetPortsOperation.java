/*
 * Builds a new list of connection options on each operate call from the current values of nine
 * operand cells. The port count and circuit selector set how many indices are tried, and the
 * channel value sets the rate. The config table and two flags decide which indices get an ethernet
 * option. The finished list then goes to TdmBandTable.addTdmDescriptor together with the include
 * flag, the depth and the last flag, and getOperands returns the same nine cells.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.config.ethernet.erps.CePortAndChannelTable.CePortConfigTable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import portal.config.ethernet.erps.CePortAndChannelTable;

/**
 * Composes a list of connection type options
 * from the values of the operands.
 *
 */
public final class EthernetPortsOperation 
   implements portal.publishers.Operation
{
   
   public static final OperandFactory DEFAULT_FACTORY = new PublisherFactory10();
   
   private final ValueCell portSelector;
   private final ValueCell countSource;
   private final CePortAndChannelTable.CePortConfigTable configTable;
   private final ValueCell includeFlag;
   /**
    * Set from the netInterface argument; its Decimal value, capped at 127, selects the rate.
    */
   private final ValueCell channelSource;
   /**
    * Set from the groupDepth argument and passed as an int to the TDM descriptor step.
    */
   private final ValueCell limitSource;
   private final ValueCell firstFlag;
   private final ValueCell secondFlag;
   private final ValueCell lastFlag;
   
   /**
    * Creates a new instance of EthernetPortsOperation
    */
   public EthernetPortsOperation(final ValueCell netInterface
       , final ValueCell portCount
       , final ValueCell portSelector
       , final CePortAndChannelTable.CePortConfigTable portTable
       , final ValueCell includeTdm
       , final ValueCell groupDepth
       , final ValueCell firstGfpFlag
       , final ValueCell secondGfpFlag
       , final ValueCell lastGfpFlag
       )
   {
      super();
      this.countSource = portCount;
      this.channelSource = netInterface;
      this.configTable = portTable;
      this.includeFlag = includeTdm;
      this.portSelector = portSelector;
      this.limitSource = groupDepth;
      this.firstFlag = firstGfpFlag;
      this.secondFlag = secondGfpFlag;
      this.lastFlag = lastGfpFlag;
   }
   
   public Stateful[] getOperands()
   {
      return new Stateful[]
          { this.countSource
          , this.portSelector
          , this.configTable
          , this.includeFlag
          , this.channelSource
          , this.limitSource
          , this.firstFlag
          , this.secondFlag
          , this.lastFlag
          };
   }
   
   /**
    * Changes no operand for any target value.
    */
   public void inverse(Object aTargetValue)
   {
   }
   
   public Object operate()
   {
      final List results = new ArrayList();
      
      // The bound is recomputed from the count and selector values before every iteration; if it
      // yields 3, indices 0, 1 and 2 are tried.
      for(int i = 0; i < TdmBandTable.getPortCountLimit((Decimal)this.countSource.getValue(),
              (CircuitType)this.portSelector.getValue()); i++)
      {
         final CircuitType mode = TdmBandTable.normalizeMode((CircuitType)this.portSelector.getValue());
         final int channelValue = ((Decimal)this.channelSource.getValue()).intValue();
         final long bytesPerSec = mode.getRate(Math.min(127,channelValue));
         final ConnectionType cType = ConnectionType.fromIndex(i);
         // This is a reference comparison: the rate is kept only when normalizing returns the very
         // selector value, otherwise the limit is 0. A channel value of 200 reads the rate at 127.
         final long bandLimit = this.portSelector.getValue() == mode ? bytesPerSec : 0;
         
         final boolean filterHit = TdmBandTable.isPortActive(this.configTable, i,
                 ((Boolean)firstFlag.getValue()).booleanValue(), ((Boolean)secondFlag.getValue()).booleanValue());

         // An index for which isPortActive returns true gets no entry, so list positions need not
         // match index numbers.
         if(!filterHit)
         {
            results.add(new ConnectionTypeOptions(cType,
            new Pair(
                PortType.ethernet, ConnectionSize
                    .createEthernet(new RateTable(mode.getTimestamp()),
                        bandLimit))));
         }
      }

      // Runs after the loop, so anything it adds to the list follows the ethernet options; the
      // include flag is passed as a Boolean object, not unboxed.
      TdmBandTable.addTdmDescriptor(results, (Boolean)this.includeFlag.getValue(),
              (CircuitType)this.portSelector.getValue(),
              ((Decimal)this.limitSource.getValue()).intValue(), 
              ((Boolean)this.lastFlag.getValue()).booleanValue());
      
      return results;
   }
}
