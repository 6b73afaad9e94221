package portal.publishers;

public class OperatorPublisher implements Operation2 {
    private Operation operand;

    /**
     * Creates a new instance with the operand being the
     * <code>operator</code>.
     *
     * @param operator the operator the operation of which is this
     * instance
     */
    OperatorPublisher(Operation operator) {
        this.operand = operator;
    }

    /**
     * Returns the result of the {@link #operand operand's} operation.
     */
    public final Object operate() {
        return this.operand.operate();
    }

    public OperatorPublisher() {
    }

    /**
     * The condition is built with a size of 0, which appears to be a minimum size for the table.
     */
    public static ValueCell create(Table table, Checkable column) {
		BoundListView view = new BoundListView(table, column);

		BroadcastPublisher binding = new BroadcastPublisher(view);

		// Reads the column's first value and writes to every row through BroadcastPublisher.
		return new OperationNode(new MinSizeCondition(table, 0), binding);
	}
}
