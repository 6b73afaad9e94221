/*
 * Combines several value cells into one shared value: reading gives the first set value when all
 * set cells agree, otherwise the fallback, and setting writes one value to every operand.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.SettableOperation;
import portal.publishers.ValueCell;

public final class CommonValue extends OperandsOperation implements Operation2, SettableOperation {
    private final Object fallback;

    public CommonValue(Object defaultVal, ValueCell[] values) {
	super(values);
	this.fallback = defaultVal;
    }

    public final Object compute(ValueCell[] values) {
	Object target = null;
	try {
		ValueCell final_values2[] = values;
	    // Example: cells holding 5, unset, 5 give 5; cells holding 5 and 7 give the fallback; all
	    // cells unset give null, not the fallback.
	    if (final_values2.length != 0) {
	    	for (int ctr = 0; ctr < final_values2.length; ctr++) {
	    		ValueCell item = final_values2[ctr];
				if (item.hasValue()) {
				    target = item.getValue();
				    break;
				}
			}	
	    }
	    if (target != null) {
	    	for (int ctr = 1; ctr < values.length; ctr++) {
			    if (values[ctr].hasValue() && !target.equals(values[ctr].getValue()))
				return fallback;
			}
	    }
	    return target;
	} catch (RuntimeException ex) {
	    return fallback;
	}
    }

    public final void set(Object val) {
	ValueCell final_operands[] = getOperands();
	ValueCell operands[] = final_operands;
	for (int ctr = 0; ctr < operands.length; ctr++) {
    	ValueCell operand = operands[ctr];
    	operand.setValue(val);
	}
    }
}
