package unnamed;

final class HandleConverter implements portal.publishers.ReflectiveInvoker
{
HandleConverter( final SettingsPanel4 owner )
   {
   }



/**
 * Maps an ObjectIdentifier2 key to its ShelfSlot label; any other input type fails the cast.
 */
public final Object invoke( Object input )
   {
   ObjectIdentifier2 key = (ObjectIdentifier2)input;
   ShelfSlot info = ShelfSlot.fromKey( key );
   return (info.getLabel());
   }
}
