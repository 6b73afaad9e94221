package unnamed;

/**
 * Marks an operation whose value never changes and which has no operands.
 */
public interface ConstantSource
{
}
