package unnamed;

public final class ItemType extends EnumBase
{
public static final EnumRegistry ITEM_TYPE;

static {
   // Constructed only for EnumBase's registration side effect; these must run before ITEM_TYPE is
   // built.
   new ItemType( Strings.itemFirstLabel.format( new String[] { } ), 1 );
   new ItemType( Strings.itemSecondLabel.format( new String[] { } ), 2 );
   ITEM_TYPE = new EnumRegistry( Strings.itemTypeTitle.format( new String[] { } ), ItemType.class, new ItemTypeFactory( ) );
   }



public ItemType( final String name, final int index )
   {
   super( name, index );
   }
}
