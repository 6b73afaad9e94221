/*
 * Gives the value at an index as the sum of the Decimal entries found under the configured keys in
 * that index's map, multiplied by a weight. Constructors without a weight use 1.0.
 */
package unnamed;

import java.util.Map;

public final class WeightedSumOperator
implements ValueDescriptor {
	public WeightedSumOperator( Object key, double weight ) {
	    this( new Object[] { key }, weight );
	}
	 
	public WeightedSumOperator( Object key ) {
	    this( new Object[] { key } );
	}
	 
	public WeightedSumOperator( Object[] keys ) {
	    this( keys, 1.0 );
	}
	 
	public WeightedSumOperator( Object[] keys, double weight ) {
	    _weight = weight;
	    _keys = keys;
	}
	
	@Override
	public final double valueAt( DataSeries data, int index ) {
		final Map map = ((Map) data.getValue( index ));
	    Decimal sum = new Decimal( 0.0 );
		
	    for( int k = 0; k < _keys.length; k++ ) {
			// Keys missing from the map are skipped, so with no keys found the result is 0. For
			// keys {a, b}, the map {a: 2, b: 3} and weight 0.5 give 2.5.
			Decimal v = (Decimal) map.get( _keys[k] );
			
	    	if( v != null ){
	    		sum = sum.add( v );
	    	}
		}
	    
	    final double result = sum.doubleValue() * _weight;
	    return result;
	}
	
	/**
	 * Returns a new RangeSummer on each call.
	 */
	@Override
	public final ValueCalculator getDescriptor() {
	    final ValueCalculator s = new RangeSummer();
	    return s;
	}

	 private final double _weight;
	 private final Object[] _keys;
}
