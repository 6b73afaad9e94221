package unnamed;

final class FlagsSetPredicate implements ObjectFilter
{
private FlagsSetPredicate( final StatusPanelModel owner, final byte marker )
   {
   }



public final boolean applies( Object input )
   {
   portal.publishers.RowValues row = (portal.publishers.RowValues)input;
   // Both flags must be true; a null value in either column throws on unboxing instead of
   // returning false.
   if ((!((Boolean)row.getValue( syviza.definition.MibDefinitions.portEnabledKey )).booleanValue()) || (!((Boolean)row.getValue( StatusPanelModel.modelKey )).booleanValue()))
      {
      return false;
      }
   return true;
   }



FlagsSetPredicate( StatusPanelModel owner0 )
   {
   this( owner0, (byte)0 );
   }
}
