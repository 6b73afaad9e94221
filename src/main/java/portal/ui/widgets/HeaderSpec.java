package portal.ui.widgets;

/**
 * Builds the options of a tree: the root text while loading and the root text when loading fails.
 */
public final class HeaderSpec {
    private final String pendingRoot;
    private final String failedRoot;

    private HeaderSpec(String pendingRoot, String failedRoot) {
        this.pendingRoot = pendingRoot;
        this.failedRoot = failedRoot;
    }

    public static HeaderSpec of(String pendingRoot, String failedRoot) {
        return new HeaderSpec(pendingRoot, failedRoot);
    }

    public final TreeEditorSpec build() {
        return TreeEditorSpec.of(this.pendingRoot, this.failedRoot);
    }
}
