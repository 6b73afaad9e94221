package unnamed;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/**
 * Copier for values.
 */
final class ValueCopier2 implements OperandRunnable {
	
    private ValueCell source;
    private ValueCell target;
	
    /**
     * Constructs an instance of <code>ValueCopier2</code>.
     *
     * @param source the source for the primary value
     * @param target the target for the value
     */
    ValueCopier2(ValueCell source, ValueCell target) {
	this.source = source;
	this.target = target;
    }

    /**
     * Gets the operands for this binding.
     *
     * @return the operands.
     *
     */	
    public Stateful[] getOperands() {
	// Only the source is an input, so this runs when the source changes, never when the target
	// does.
	return new Stateful[] {source};
    }

    /**
     * Sets the target value to that of the source
     */
    public void run() {
	// The value is copied in one direction only, from source to target.
	target.setValue(source.getValue());
    }

}
