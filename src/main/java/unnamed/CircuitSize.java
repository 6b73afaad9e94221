package unnamed;

public final class CircuitSize implements Expression2
{
/**
 * A bps of 0 means unset: getConverter then uses the unit and merge takes the other size's value.
 */
private final long _bps;
private final wmt.common.framework.TransmissionRate _unit;
private final CircuitType _backPlane;
private final PortKind _supported;



public CircuitSize( final long bps, final wmt.common.framework.TransmissionRate unit, final CircuitType backPlane, final PortKind supported )
   {
   // Ethernet-capable kinds must not use the AUXILIARY unit; this is checked only when assertions
   // are enabled.
   if (supported.isEthernetCapable( ))
      {
      assert unit != wmt.common.framework.TransmissionRate.AUXILIARY;
      }
   _bps = bps;
   _unit = unit;
   _backPlane = backPlane;
   _supported = supported;
   }



public static CircuitSize createStandard( final long bps, final wmt.common.framework.TransmissionRate unit, final CircuitType back, final PortKind supported )
   {
   // A bps of 0 takes the rate from the back plane's getTimestamp().
   if (bps == 0)
      {
      return (new CircuitSize( back.getTimestamp( ), unit, back, supported ));
      }
   return (new CircuitSize( bps, unit, back, supported ));
   }



public static CircuitSize createAux( )
   {
   // Aux sizes have a null back plane and bps 0, so getConverter falls back to the AUXILIARY unit.
   return (new CircuitSize( 0, wmt.common.framework.TransmissionRate.AUXILIARY, null, PortKind.aux ));
   }



public final boolean supportsEthernet( )
   {
   return (_supported.isEthernetCapable( ));
   }



public final wmt.common.framework.TransmissionRate getUnit( )
   {
   return (_unit);
   }



public final RateTable getConverter( )
   {
   if (_bps != 0)
      {
      return (new RateTable( _bps ));
      }
   return (new RateTable( _unit.getTimestamp( ) ));
   }



public final RateTable getLicenceConverter( )
   {
   return (new RateTable( _unit.getNominalBits( 1 ) ));
   }



public final boolean supportsTdm( )
   {
   return (_supported.isTdmCapable( ));
   }



/**
 * Missing bps and unit come from size2, while this instance's back plane always wins; e.g. bps 0
 * merged with 2048 gives 2048.
 */
public final CircuitSize merge( final CircuitSize size2 )
   {
   long cap =     (_bps == 0) ? size2._bps : _bps;
   wmt.common.framework.TransmissionRate unit =     (_unit == null) ? size2._unit : _unit;
   PortKind kind = _supported.merge( size2._supported );
   return (new CircuitSize( cap, unit, _backPlane, kind ));
   }



public final PortKind getSupported( )
   {
   return (_supported);
   }



/**
 * Equality and hash compare all fields by reflection, so they stay consistent as fields change.
 */
public final boolean equals( final Object obj )
   {
   return (ReflectionUtils.reflectionEquals( (Object)this, obj ));
   }



public final int hashCode( )
   {
   return (ReflectionUtils.reflectionHashCode( (Object)this ));
   }



public final String toString( )
   {
   StringBuffer sb = new StringBuffer( "ST(" );
   sb.append( _bps );
   sb.append( "," );
   sb.append( _unit );
   sb.append( "," );
   sb.append( _backPlane );
   sb.append( "," );
   sb.append( _supported );
   sb.append( ")" );
   return sb.toString();
   }
}
