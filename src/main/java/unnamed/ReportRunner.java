/*
 * When run, builds a terminal-context Scope over the controller's radio database. From that scope
 * it builds a PortPairConnector pipeline using status, shared base, slot protection, connectables,
 * stage and mode publishers.
 */
package unnamed;

final class ReportRunner implements Runnable {

    private TerminalController owner;

    ReportRunner(TerminalController controller) {
        owner = controller;
    }

    public final void run() {

        Scope model = new Scope(owner._radioDatabase, wmt.common.framework.ContextId.TERMINAL);
        new PortPairConnector(
                new ModelStatus(model),
                PublisherUtil.buildSharedBase(model),
                SlotProtectionManager.getInstance(model),
                PublisherUtil.connectablesOf(model),
                PublisherUtil.buildStage(model),
                ProtectionModeController.createModePublisher(model)).buildPipeline();
    }
}
