package unnamed;

/**
 * How a table query finds its rows: in the one context it names, or over a tree of contexts
 * (virtual: no single context holds such a table).
 */
public final class TableKind extends AbstractEnum {
    /** The rows of one context. */
    public static final TableKind CONTEXT = new TableKind("context", 0, false);
    /** The rows of the contexts of a scope. */
    public static final TableKind SCOPE = new TableKind("scope", 1, true);
    /** The rows of a scope joined with a row selection. */
    public static final TableKind JOIN = new TableKind("join", 2, true);
    /** As JOIN, keeping the rows that have no match. */
    public static final TableKind OUTER = new TableKind("outer", 3, true);
    /** The rows of the leaf contexts of a scope. */
    public static final TableKind LEAF = new TableKind("leaf", 4, true);
    /** The rows of every context of a scope and below. */
    public static final TableKind ALL = new TableKind("all", 5, true);
    /** The rows of the contexts on the path to a scope. */
    public static final TableKind PATH = new TableKind("path", 6, true);
    /** The rows of the head context of a scope. */
    public static final TableKind HEAD = new TableKind("head", 7, true);

    private final boolean virtual;

    private TableKind(String name, int ordinal, boolean virtual) {
        super(name, ordinal);
        this.virtual = virtual;
    }

    public final boolean isVirtual() {
        return this.virtual;
    }
}
