package wmt.common.framework;

/*
 * Named model whose service can be requested, renewed and queried for
 * readiness and availability.
 */
public interface ServiceModel extends NamedModel {

  /**
   * requireId identifies the request, so the same id can later be passed to deregister it.
   */
  public void registerServiceRequest2(Object requireId, ModelEventListener requirement);

  public void deregisterServiceRequest2(Object requireId);

  public void renewServiceInformation();

  public boolean isServiceReady();

  public boolean isServiceAvailable();

  public String getName();
}
