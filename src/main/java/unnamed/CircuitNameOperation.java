package unnamed;

import java.util.Iterator;

public final class CircuitNameOperation implements portal.publishers.Operation
{
private final portal.publishers.Table circuit;
private final portal.publishers.ValueCell firstOperand;
private final portal.publishers.ValueCell secondOperand;
private final portal.publishers.ValueCell limitOperand;



/**
 * The parameter order (first, limit, unit) differs from the field assignments; unit becomes
 * secondOperand.
 */
public CircuitNameOperation( final Scope currency, final portal.publishers.ValueCell first, final portal.publishers.ValueCell limit, final portal.publishers.ValueCell unit )
   {
   limitOperand = limit;
   circuit = PublisherUtil.buildRange( currency );
   firstOperand = first;
   secondOperand = unit;
   }



/**
 * The operand order listed here is circuit, first, second, limit.
 */
public final portal.publishers.Stateful[] getOperands( )
   {
   return (new portal.publishers.Stateful[] { this.circuit, this.firstOperand, this.secondOperand, this.limitOperand });
   }



/**
 * Returns the smaller of limit and the capacity of the first range the unit applies to; if no
 * range applies the result is ZERO.
 */
private static Decimal lookupLimit( final portal.publishers.Table table, final Decimal limit, final wmt.common.framework.TransmissionRate unit )
   {
   for (Iterator iter = SendRadioObjectTask.iteratorOf( portal.publishers.PublisherUpdater.createView( table ) );
        iter.hasNext( );)
      {
      portal.publishers.MutableTable range = (portal.publishers.MutableTable)iter.next( );
      CircuitType circuit = (CircuitType)range.getValue( PublisherUtil.capacityPublisher );
      if (!unit.isApplicable( circuit ))
         {
         continue;
         }
      Decimal rangeMax = (Decimal)range.getValue( syviza.definition.MibDefinitions.capacityKey );
      // Only the first matching range counts, e.g. limit 4 and range max 3 gives 3.
      return (Decimal.min( limit, rangeMax ));
      }
   return (Decimal.ZERO);
   }



/**
 * Builds a label such as "3xE3", reduced or replaced according to the interface standard, then
 * appends any extra E1 ports.
 */
public static String describeCircuit( final portal.publishers.Table circuit, final Decimal limitNum, final wmt.common.framework.TransmissionRate unit, final int extraPorts, final boolean allowShort )
   {
   Decimal limit = lookupLimit( circuit, limitNum, unit );

   StringBuffer buf = new StringBuffer( );
   buf.append( limit );
   buf.append( "x" );
   buf.append( unit );
   String label = buf.toString();

   if (unit.getStandard() == wmt.common.framework.InterfaceStandard.ansi)
      {
      if (allowShort)
         {
         // allowShort replaces the whole computed label, including the count, with a fixed ANSI
         // label.
         label = Strings.ansiLabel.format(new String[]{});
         }
      else
         {
         // replaceAll takes a regular expression; "/" and the letters are literal here.
         label = label.replaceAll("STM1/","");
         }
      }
   else if (unit.getStandard() == wmt.common.framework.InterfaceStandard.etsi)
      {
      if (allowShort)
         {
         label = Strings.etsiLabel.format(new String[]{});
         }
      else
         {
         label = label.replaceAll("/OC3","");
         }
      }

   if (extraPorts != 0)
      {
      buf = new StringBuffer( );
      buf.append( label );
      buf.append( "+" );
      // A single extra port gives "+E1"; a count of 3 gives "+3E1".
      if (extraPorts != 1)
         {
         buf.append( extraPorts );
         }
      buf.append( wmt.common.framework.TransmissionRate.E1.getLabel( ) );
      label = buf.toString( );
      }
   return (label);
   }



/**
 * This operation is one-way; writing a value back always throws.
 */
public final void inverse( final Object value )
   {
   throw (new UnsupportedOperationException( ));
   }



public final Object operate( )
   {
   // The operand limit is capped by limitOperand before the range lookup caps it again.
   Decimal limit = (Decimal)this.firstOperand.getValue( );
   limit = Decimal.min( limit, (Decimal)this.limitOperand.getValue( ) );
   wmt.common.framework.TransmissionRate unit = (wmt.common.framework.TransmissionRate)this.secondOperand.getValue( );
   return (lookupLimit( this.circuit, limit, unit ));
   }
}
