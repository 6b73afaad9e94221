package unnamed;

/**
 * The frame of a basic block of code: shared by the labels of the block and owned by its first
 * label.
 */
final class LabelFrame
{
    /**
     * The label that starts the block.
     */
    CodeLabel owner;
}
