/*
 * Builds a map from modulation and capacity keys to decimal ranges, reading the three cells again
 * on each call. The modulation in the key cell is paired with an unknown interface standard and
 * with each of three capacity types: none, genericAnsi and genericEtsi. Every key maps to its own
 * DecimalRange, and all three ranges are built from the same two decimal cells.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.InterfaceStandard;
import syviza.definition.CapacityType;
import syviza.definition.ModulationType;

//---------------------------------------------------------------------------
final class FeatureMapBuilder implements Operation2
{
    private ValueCell keySource;
    private ValueCell trueSource;
    private ValueCell falseSource;

    FeatureMapBuilder(ValueCell addressSource, ValueCell trueSourceDecimalCell, ValueCell falseSourceDecimalCell)
    {
        this.keySource = addressSource;
        this.trueSource = trueSourceDecimalCell;
        this.falseSource = falseSourceDecimalCell;
    }

    public Object operate()
	{
        final Map map = new HashMap();
        // The first bound of each range is converted with the flag true and the second with false;
        // DecimalRangeHelper.toDecimalOrDefault decides what each flag substitutes.
        final boolean emptyDefaultValues = true;
        final boolean zeroDefaultValues = false ;
        
        final ModulationCapacityKey key1 = new ModulationCapacityKey((ModulationType) keySource.getValue(), InterfaceStandard.unknown, CapacityType.none );
        
        final DecimalRange value1 = new DecimalRange(DecimalRangeHelper.toDecimalOrDefault((Decimal) trueSource.getValue(), emptyDefaultValues), DecimalRangeHelper.toDecimalOrDefault((Decimal) falseSource.getValue(), zeroDefaultValues) );
        map.put( key1, value1 );
        
        // Each key gets a separately built range from fresh cell reads rather than one shared
        // instance; keys that compare equal would overwrite one another.
        final ModulationCapacityKey key2 = new ModulationCapacityKey((ModulationType) keySource.getValue(), InterfaceStandard.unknown, CapacityType.genericAnsi );
        
        final DecimalRange value2 = new DecimalRange(DecimalRangeHelper.toDecimalOrDefault((Decimal) trueSource.getValue(), emptyDefaultValues), DecimalRangeHelper.toDecimalOrDefault((Decimal) falseSource.getValue(), zeroDefaultValues) );
        map.put( key2, value2 );
        
        final ModulationCapacityKey key3 = new ModulationCapacityKey((ModulationType) keySource.getValue(), InterfaceStandard.unknown, CapacityType.genericEtsi );
        
        final DecimalRange value3 = new DecimalRange(DecimalRangeHelper.toDecimalOrDefault((Decimal) trueSource.getValue(), emptyDefaultValues), DecimalRangeHelper.toDecimalOrDefault((Decimal) falseSource.getValue(), zeroDefaultValues) );
        map.put( key3, value3 );
        
        return map;
	}
}
