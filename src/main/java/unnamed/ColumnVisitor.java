/*
 * Callback that receives one AbstractColumnDefinition per accept call.
 */
package unnamed;

public interface ColumnVisitor {
	public abstract void accept(AbstractColumnDefinition column);
}
