package unnamed;

import java.util.List;

final class MlpppAlarmFactory implements Expression2, portal.alarms.alarmactions.AlarmActionRowCreator
{
private final NamedEnumValue _mlpppMode;



public MlpppAlarmFactory( final NamedEnumValue mlpppMode )
   {
   _mlpppMode = mlpppMode;
   }



/**
 * With children present, settings are copied from the last child; with none, the row is built from
 * defaults and the configured mode.
 */
public final portal.publishers.RowValues create( final List children )
   {
   Decimal num = CircuitPanel.totalOf( children );
   Palette pBuilder;
   if (children.size( ) > 0)
      {
      boolean defaultVal;
      // USE_DEFAULT forces the default flag; otherwise it is copied from the last child.
      if (this._mlpppMode.equals( NamedEnumValue.USE_DEFAULT ))
         {
         defaultVal = true;
         }
      else
         {
         defaultVal = ((Boolean)( ((portal.publishers.RowValues)children.get( children.size( ) - 1 )).getValue( syviza.definition.MibDefinitions.useDefaultKey ) )).booleanValue();
         }
      // The key comes from findFreeKey with a start of ZERO; every Decimal or Boolean value read
      // must be non-null or unboxing throws.
      pBuilder = (new Palette( EthInterface.fromCode( num.intValue( ) ), "", NamedEnumValue.NONE, new ItemKey2[] { }, ((Decimal)( ((portal.publishers.RowValues)children.get( children.size( ) - 1 )).getValue( syviza.definition.MibDefinitions.priorityKey ) )).intValue(), ((Boolean)( ((portal.publishers.RowValues)children.get( children.size( ) - 1 )).getValue( syviza.definition.MibDefinitions.enabledFlagKey ) )).booleanValue(), ((Decimal)( ((portal.publishers.RowValues)children.get( children.size( ) - 1 )).getValue( syviza.definition.MibDefinitions.sizeKey ) )).intValue(), SequenceSizeType.fromValue( ((Decimal)( ((portal.publishers.RowValues)children.get( children.size( ) - 1 )).getValue( syviza.definition.MibDefinitions.sizeTypeKey ) ) ).intValue() ), ((Boolean)( ((portal.publishers.RowValues)children.get( children.size( ) - 1 )).getValue( syviza.definition.MibDefinitions.flagOneKey ) )).booleanValue(), ((Boolean)( ((portal.publishers.RowValues)children.get( children.size( ) - 1 )).getValue( syviza.definition.MibDefinitions.flagTwoKey ) )).booleanValue(), ((Boolean)( ((portal.publishers.RowValues)children.get( children.size( ) - 1 )).getValue( syviza.definition.MibDefinitions.flagThreeKey ) )).booleanValue(), ((Decimal)( ((portal.publishers.RowValues)children.get( children.size( ) - 1 )).getValue( syviza.definition.MibDefinitions.thresholdKey ) )).intValue(), defaultVal, ReportQueryBuilders.findFreeKey( children, Decimal.ZERO, false ).intValue(), true ));
      }
   else
      {
      pBuilder = (new Palette( EthInterface.fromCode( num.intValue( ) ), _mlpppMode, true ));
      }
   portal.publishers.RowValues row = new portal.publishers.RowValues( pBuilder.build( ) );
   return (row);
   }



public final boolean equals( final Object obj )
   {
   return (ReflectionUtils.reflectionEquals( (Object)this, obj ));
   }



public final int hashCode( )
   {
   return (ReflectionUtils.reflectionHashCode( (Object)this ));
   }
}
