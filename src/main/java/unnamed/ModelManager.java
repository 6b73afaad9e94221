/*
 * Serves named models by role. LOCAL requests are built once through the builder and cached in the
 * models map. Any other role is forwarded to the provider registered for it, which is asked for
 * its own LOCAL model. The default provider given at construction is registered under
 * ProtectionType2.DEFAULT and registered again whenever the alternates are cleared. Lifecycle
 * calls are delegated to a ThrottledDispatcher: activate, deactivate, subscribers, failure and
 * readiness reports, policy and observers. One change listener is attached to each model as it is
 * built, and it is moved across cached ManagedComponent models when it is replaced.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.framework.ConnectionStatus;
import wmt.common.framework.Lifecycle;
import wmt.common.framework.ManagedComponent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.NamedModel;
import wmt.common.framework.Refreshable2;
import wmt.common.framework.ReportBuilder;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.ServiceModel;

/**
 * <code>ModelManager</code> provides services for accessing and providing models. <br><br>
 *
 * It builds and caches models on request and maintains a mapping of domains to
 * alternate model providers.
 *
 * @see ModelSource
 */
public final class ModelManager implements ModelSource, ServiceManager
{
    //Instance variables ........................................
    private AbstractComponent builder = null;   // builds models on request
    /**
     * Keyed by ViewModelType. It is filled by buildModel and putModel and read by getModels,
     * setChangeListener and renewServiceInformation.
     */
    final Map models = new HashMap();           // cache of built models
    /**
     * Maps each ProtectionType2 role to the ModelSource that answers for it; a later put for the
     * same role replaces the earlier provider.
     */
    private Map alternateProviders = new HashMap(); // source for stand-in models
    private final ModelSource defaultProvider;
    private ModelChangeListener changeListener;
    private final ThrottledDispatcher lifecycle;
    //Instance methods ..........................................

    public ModelManager(ModelSource defaultProvider)
    {
        lifecycle = new ThrottledDispatcher(new ActionHandler3(this));
        this.defaultProvider = defaultProvider;
        registerDefaultProvider();
    }


    private void registerDefaultProvider()
    {
        // With a null default provider there is no DEFAULT entry, so getModel returns null for
        // that role.
        if (defaultProvider != null)
        {
            this.addAlternateModelProvider(ProtectionType2.DEFAULT, defaultProvider);
        }
    }


    public final void addAlternateModelProvider(ProtectionType2 domain, ModelSource provider)
    {
        alternateProviders.put(domain, provider);
    }


    public final void clearAlternateModelProviders()
    {
        // Every provider is removed, then the default is put back so the DEFAULT role keeps
        // answering.
        alternateProviders.clear();
        registerDefaultProvider();
    }


    public final void setBuilder(AbstractComponent modelBuilder)
    {
        builder = modelBuilder;
    }


    public final NamedModel getModel(ViewModelType type, ProtectionType2 role, boolean forceRefresh)
    {
        Checks.requireNonNull(type, role);
        ModelSource provider;
        NamedModel result = null;

        // LOCAL is served from this manager's own cache and builder. A role with no registered
        // provider yields null. forceRefresh is passed on to providers but is not used for LOCAL
        // builds.
        if (role == ProtectionType2.LOCAL)
        {
            result = buildModel(type);
        }
        else if ((provider = (ModelSource)alternateProviders.get(role)) != null)
        {
            result = provider.getModel(type, ProtectionType2.LOCAL, forceRefresh);
        }

        return result;
    }


    public final void putModel(ViewModelType type, NamedModel model)
    {
        // Only the unresolvedModel type may be stored directly, and this is checked only when
        // assertions are enabled. The stored model skips the builder and gets no change listener
        // here.
        assert type == ViewModelType.unresolvedModel;
        models.put(type, model);
    }


    private synchronized NamedModel buildModel(ViewModelType type)
    {
        NamedModel result = null;

        // Synchronized on the manager, like setChangeListener and getModels. A cached entry is
        // returned as is, including one stored by putModel.
        if (models.containsKey(type))
        {
            result = (NamedModel)models.get(type);
        }
        else
        {
            // The builder must have been set before the first request for an uncached type; cache
            // hits do not need it.
            if (builder == null)
            {
                throw new IllegalStateException("Builder has not been set.");
            }

            result = this.builder.loadModel(type);

            // A null result is not cached, so the next request for that type calls the builder
            // again.
            if (result != null)
            {
                models.put(type, result);

                // New models get the current listener, so they report changes like the models
                // already cached.
                if (changeListener != null)
                {
                    result.addModelChangeListener(changeListener);
                }
            }
        }

        return result;
    }


    public final void activate()
    {
        lifecycle.setOverridden(true);
    }


    public final void deactivate()
    {
        lifecycle.reset();
    }


    public final void addSubscriber(Lifecycle subscriber)
    {
        lifecycle.addSubscriber(subscriber);
    }


    public final void reportFailure(ReportBuilder reason)
    {
        lifecycle.reportFailure(reason);
    }


    public final void reportNotResponding(ServiceModel caller)
    {
        lifecycle.reportNotResponding(caller);
    }


    public final void signalReady(ServiceModel caller)
    {
        lifecycle.signalReady(caller);
    }


    public final ConnectionStatus getPolicy()
    {
        return lifecycle.getPolicy();
    }


    public final synchronized void setChangeListener(ModelChangeListener updateListener)
    {
        // A listener may be set when none is present, cleared, or set again to the same one;
        // replacing one listener with a different one trips the assertion.
        assert changeListener == null || updateListener == null || changeListener == updateListener;

        // Only ManagedComponent models are switched over. Other models keep whatever listener
        // buildModel gave them.
        for (NamedModel n : (Collection<NamedModel>)models.values())
        {
            if (n instanceof ManagedComponent)
            {
                if (changeListener != null)
                {
                    n.removeModelChangeListener(changeListener);
                }

                if (updateListener != null)
                {
                    n.addModelChangeListener(updateListener);
                }
            }
        }

        // The field is updated after the loop so the old listener is still known while it is being
        // removed.
        changeListener = updateListener;
    }


    public final synchronized List getModels(int serviceType)
    {
        List result = new ArrayList();

        for (NamedModel m : (Collection<NamedModel>)models.values())
        {
            boolean condition = false;

            // Service type 0 selects every cached model, 1 selects ManagedComponent models and 2
            // selects ServiceModel models; any other value gives an empty list.
            switch (serviceType)
            {
                case 0:
                    condition = true;
                    break;

                case 1:
                    condition = m instanceof ManagedComponent;
                    break;

                case 2:
                    condition = m instanceof ServiceModel;
                    break;
            }

            if (condition)
            {
                result.add(m);
            }
        }

        return result;
    }


    public final String toString()
    {
        // The DOMAIN brackets stay empty; no provider or model details are appended.
        return new StringBuffer().
                append(super.toString()).
                append(" DOMAIN:[").
                append("]").
                toString();
    }


    public final void addObserver(Refreshable2 observer)
    {
        // The observer's refresh method is registered as a state listener on the dispatcher.
        lifecycle.addStateListener(observer::refresh);
    }


    // asks every cached service model to renew its service information
    static void renewServiceInformation(ModelManager manager)
    {
        // Cached models that are not ServiceModel instances are skipped.
        for (Object model : manager.models.values())
        {
            if (model instanceof ServiceModel)
            {
                ((ServiceModel)model).renewServiceInformation();
            }
        }
    }
}
