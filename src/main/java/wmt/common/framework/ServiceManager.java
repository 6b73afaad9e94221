/*
 * Callbacks a service uses to report readiness, failure or no response, to read the connection
 * policy and to add lifecycle subscribers.
 */
package wmt.common.framework;

public interface ServiceManager
{

    public abstract ConnectionStatus getPolicy();

    public abstract void reportFailure(ReportBuilder report);

    public abstract void reportNotResponding(ServiceModel service);

    public abstract void signalReady(ServiceModel service);

    public abstract void addSubscriber(Lifecycle lifecycle);
}
