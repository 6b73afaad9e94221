package portal.ui.widgets;

/**
 * Builds the options of a tree: the root text while loading and the root text when loading fails.
 */
public final class TreeColumns {
    private final String pendingRoot;
    private final String failedRoot;

    private TreeColumns(String pendingRoot, String failedRoot) {
        this.pendingRoot = pendingRoot;
        this.failedRoot = failedRoot;
    }

    public static TreeColumns of(String pendingRoot, String failedRoot) {
        return new TreeColumns(pendingRoot, failedRoot);
    }

    public final TreeEditorSpec build() {
        return TreeEditorSpec.of(this.pendingRoot, this.failedRoot);
    }
}
