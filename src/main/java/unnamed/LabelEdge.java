package unnamed;

/**
 * An edge of the control flow graph between code labels: its kind, the label it leads to, and the
 * next edge leaving the same label.
 */
final class LabelEdge
{
    /**
     * Kind of the edge, or the index of what it carries.
     */
    int info;

    /**
     * The label the edge leads to.
     */
    CodeLabel successor;

    /**
     * The next edge in the list of the label it leaves.
     */
    LabelEdge next;
}
