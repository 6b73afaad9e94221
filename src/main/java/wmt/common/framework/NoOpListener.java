/*
 * ServiceManager that discards every subscription, failure, readiness and not-responding report
 * and always gives ConnectionStatus.NONE as its policy.
 */
package wmt.common.framework;

public final class NoOpListener implements ServiceManager {
    public final void addSubscriber(Lifecycle lifecycle) {
    }

    public final void reportFailure(ReportBuilder reportBuilder) {
    }

    public final void reportNotResponding(ServiceModel serviceModel) {
    }

    public final ConnectionStatus getPolicy() {
        return ConnectionStatus.NONE;
    }

    public final void signalReady(ServiceModel serviceModel) {
    }
}
