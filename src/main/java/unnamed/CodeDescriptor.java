package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CodeDescriptor
{
/**
 * The map is static and unsynchronized, and forType() adds entries at lazy creation time.
 */
private static java.util.Map INSTANCES = (new HashMap());
private final syviza.definition.ModulationType type;
private final boolean longForm;

   static {
   // Each MaxGain type maps to a long-form descriptor of its base modulation, so
   // typeOf(qpskMaxGain) returns qpsk.
   register( syviza.definition.ModulationType.qpskMaxGain, new CodeDescriptor( syviza.definition.ModulationType.qpsk, true ) );
   register( syviza.definition.ModulationType.qam16MaxGain, new CodeDescriptor( syviza.definition.ModulationType.qam16, true ) );
   register( syviza.definition.ModulationType.qam32MaxGain, new CodeDescriptor( syviza.definition.ModulationType.qam32, true ) );
   register( syviza.definition.ModulationType.qam64MaxGain, new CodeDescriptor( syviza.definition.ModulationType.qam64, true ) );
   register( syviza.definition.ModulationType.qam128MaxGain, new CodeDescriptor( syviza.definition.ModulationType.qam128, true ) );
   register( syviza.definition.ModulationType.qam256MaxGain, new CodeDescriptor( syviza.definition.ModulationType.qam256, true ) );
   // Adaptive types map to themselves in short form, so getSuffix() returns an empty string for
   // them.
   register( syviza.definition.ModulationType.adaptive, new CodeDescriptor( syviza.definition.ModulationType.adaptive, false ) );
   register( syviza.definition.ModulationType.adaptiveSecond, new CodeDescriptor( syviza.definition.ModulationType.adaptiveSecond, false ) );
   }



private CodeDescriptor( final syviza.definition.ModulationType type0, final boolean longForm0 )
   {
   type = type0;
   longForm = longForm0;
   }



private static void register( final syviza.definition.ModulationType type, final CodeDescriptor instance )
   {
   INSTANCES.put( type, instance );
   }



/**
 * Unregistered types get a short-form descriptor of the same type, cached on first lookup so
 * repeat calls return the same instance.
 */
public static CodeDescriptor forType( final syviza.definition.ModulationType type )
   {
   CodeDescriptor inst = (CodeDescriptor)INSTANCES.get( type );
   if (inst == null)
      {
      inst = (new CodeDescriptor( type, false ));
      INSTANCES.put( type, inst );
      }
   return (inst);
   }



public static syviza.definition.ModulationType typeOf( final syviza.definition.ModulationType type )
   {
   return ( forType( type ).type );
   }



public final String getName( )
   {
   return (this.type.getLabel( ));
   }



public final String getDisplayName( )
   {
   if (this.longForm)
      {
      return (this.describe( ));
      }
   else
      {
      return (this.type.getLabel( ));
      }
   }



public final String getSuffix( )
   {
   // Adaptive, second adaptive and none get no suffix whatever the form.
   if ((this.type == syviza.definition.ModulationType.adaptiveSecond) || (this.type == syviza.definition.ModulationType.adaptive) || (this.type == syviza.definition.ModulationType.none))
      {
      return ("");
      }
   if (this.longForm)
      {
      return (Strings.longSuffix.format( new String[] { } ));
      }
   else
      {
      return (Strings.shortSuffix.format( new String[] { } ));
      }
   }



public final String describe( )
   {
   StringBuffer buf = (new StringBuffer( ));
   // This appends the type's toString(), which may differ from getLabel() used by getName().
   buf.append( this.type );
   buf.append( " " );
   buf.append( this.getSuffix( ) );
   return (buf.toString( ));
   }
}
