package wmt.common.framework;

/**
 * Receives readiness, failure and not-responding reports from services, and provides the policy
 * that gates whether they start.
 */
public interface ServiceManager
{

    public abstract ConnectionStatus getPolicy();

    public abstract void reportFailure(ReportBuilder reportbuilder);

    public abstract void reportNotResponding(ServiceModel servicemodel);

    public abstract void signalReady(ServiceModel servicemodel);

    public abstract void addSubscriber(Lifecycle lifecycle);
}
