package unnamed;

final class ItemFactory4 extends AbstractEntryFactory
{

/**
 * Builds SortMode entries for the registry it is given to.
 */
public final EnumBase create( String name, final int index )
   {
   return new SortMode( name, index );
   }
}
