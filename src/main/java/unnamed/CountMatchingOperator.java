/*
 * Counts the slots whose device model in the basis map matches the enabled flag (ON if true, OFF
 * if false) and whose present flag in the slot table is true. The count is returned as a Decimal.
 */
package unnamed;

import java.util.Map;

final class CountMatchingOperator
implements portal.publishers.Operation2 {
	CountMatchingOperator( portal.publishers.ValueCell enabled, portal.publishers.Table slots, portal.publishers.ValueCell basis ) {
	    _enabled = enabled;
	    _slots = slots;
	    _basis = basis;
	}
	
	@Override
	public final Object operate() {
		final boolean flag = ((Boolean) _enabled.getValue()).booleanValue();
		final DeviceModel matchClass = flag ? DeviceModel.ON : DeviceModel.OFF;
	    int sum = 0;
		
	    for( int slot = 0; slot < _slots.size2(); slot++ ) {
	    	// Table rows are 0-based while slot numbers start at 1, so row 0 is looked up as slot
	    	// 1.
	    	final wmt.common.framework.ContextId id = wmt.common.framework.ContextId.fromSlotNumber( slot + 1 );
			final Map basis = (Map) _basis.getValue();
			// A slot missing from the map counts as NONE.
			final DeviceModel actualClass = (DeviceModel) CollectionUtils.getOrDefault( basis, id, DeviceModel.NONE );
	    	
	    	if( actualClass.equals( matchClass ) ) {
				final Boolean present = (Boolean) _slots.getValue( slot, WeatherPublishers.defaultKey );
				
	    		if( present.booleanValue() ) {
					++sum;
				}
			}
		}
		
	    final Decimal result = new Decimal( sum );
		return result;
	}
	 
	private portal.publishers.Table _slots;
	private portal.publishers.ValueCell _enabled;
	private portal.publishers.ValueCell _basis;
}
