/*
 * Base for components that build a named model from a ViewModelType: loadModel labels the type
 * with the host's IP address and the context location, wraps that label with the service manager
 * in a NamedComponentRef, and hands both to the subclass's buildModel. The six collaborators are
 * set by the six-argument constructor and read through protected getters. Helpers fetch models
 * from the model source with a protection type, and createContext pairs a publisher database taken
 * from the PRIMARY unresolvedModel with a locator built from the context location.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.Locatable;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.NamedComponentRef;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.NamedModel;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.TargetHost;

public abstract class AbstractComponent
{
  private ModelSource modelProvider;
  private StateInfo session;
  private Locatable context;
  private TargetHost host;
  private LogicalComponent2 locationProvider;
  private ServiceManager sessionInfo;

  /**
   * The ref name has the form type(ip/location), as built by describe.
   */
  public NamedModel loadModel(ViewModelType aComponentType)
  {
    String descName = describe(aComponentType);
    NamedComponentRef componentRef = new NamedComponentRef(descName, sessionInfo);

    return buildModel(aComponentType, componentRef);
  }

  public AbstractComponent(ModelSource aModelProvider, StateInfo aSession, TargetHost aHost, Locatable aContext, LogicalComponent2 aLocationProvider, ServiceManager aSessionInfo)
  {
    // The location provider is left out of the null check, so it may be null; createLocator
    // handles that case.
    Checks.requireNonNullElements(new Object[] { aModelProvider, aSession, aHost, aContext, aSessionInfo });
    modelProvider = aModelProvider;
    session = aSession;
    context = aContext;
    host = aHost;
    locationProvider = aLocationProvider;
    sessionInfo = aSessionInfo;
  }

  public ModelSource getModelProvider()
  {
    return modelProvider;
  }

  protected StateInfo getSession() {
    return session;
  }

  protected Locatable getContext() {
    return context;
  }

  protected TargetHost getHost() {
    return host;
  }

  protected LogicalComponent2 getLocationProvider()
  {
    return locationProvider;
  }

  protected NamedModel getModel(ViewModelType anIdentity, ProtectionType2 aRole)
  {
    return modelProvider.getModel(anIdentity, aRole, true);
  }

  protected NamedModel getDefaultModel(ViewModelType anIdentity)
  {
    return modelProvider.getModel(anIdentity, ProtectionType2.DEFAULT, true);
  }

  protected String describe(ViewModelType anIdentity)
  {
    return anIdentity + "(" + getHost().getIpAddress() + "/" + 
      getContext().getLocation() + ")";
  }

  protected abstract NamedModel buildModel(ViewModelType aComponentType, NamedHandler aHandler);

  protected PublisherDatabase getPublisherSource2()
  {
    // The PRIMARY unresolvedModel must be a TerminalController, or the cast throws
    // ClassCastException.
    return ((TerminalController)getModel(ViewModelType.unresolvedModel, ProtectionType2.PRIMARY)).getPublisherSource();
  }

  protected AdTree createLocator()
  {
    // Without a location provider the locator is keyed by the context location alone; with one,
    // the provider's ID is added.
    if (getLocationProvider() == null) {
      return new AdTree(ContextId.fromContext(getContext().getLocation()));
    }
    return new AdTree(ContextId.fromContext(getContext().getLocation()), getLocationProvider().getID());
  }

  protected Scope createContext()
  {
    return new Scope(getPublisherSource2(), createLocator());
  }

  /**
   * Leaves all fields null, so describe, loadModel and the model helpers would throw
   * NullPointerException on such an instance.
   */
  public AbstractComponent() {}
}
