package unnamed;

/**
 * Debug menu item "Debug dump": prints the depth of the current publisher transaction.
 */
final class DebugDumpHandler implements Handler3 {
    DebugDumpHandler(MenuBarManager owner) {
    }

    public final void handle(Object subject) {
        PublisherTransactionManager.dumpDepth();
    }
}
