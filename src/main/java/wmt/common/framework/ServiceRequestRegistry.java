/*
 * Tracks the models registered on behalf of one target object. register wires the given tracker
 * listeners to a new TrackerEventSupport, feeds it the models, flushes it, and then registers a
 * service request for the target on each ServiceModel among them; deregisterAll withdraws those
 * requests and forgets every model.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.Checks;

public final class ServiceRequestRegistry {
    private static final Set activeRegistrations;
    private final Object     target;
    private final Set        requests;

    public ServiceRequestRegistry(Object target) {
        this.requests = new HashSet();
        Checks.requireNonNull(target);
        this.target = target;
    }

    public final void register(NamedModel[] models, TrackerListener[] trackerListeners) {
        Checks.requireNonNull(models, false);
        Checks.requireNonNull(trackerListeners, false);
        // Each call gets its own support object, so listeners passed in one call hear only about
        // models from that call.
        final TrackerEventSupport trackerEventSupport = new TrackerEventSupport();
        for (int i = 0; i < trackerListeners.length; ++i) {
            trackerEventSupport.addTrackerListener(trackerListeners[i]);
        }
        for (int j = 0; j < models.length; ++j) {
            trackerEventSupport.add(models[j]);
        }
        trackerEventSupport.flush();
        // Only ServiceModel instances get a service request; other NamedModel kinds are still
        // added to the set below and counted by getRequestCount.
        for (int k = 0; k < models.length; ++k) {
            if (models[k] instanceof ServiceModel) {
                ServiceModel namedModel;
                (namedModel = (ServiceModel)models[k]).registerServiceRequest2(this.target, new ForwardingListener(this, trackerEventSupport, namedModel));
            }
        }
        // The store is a set, so a model registered twice is counted once.
        this.requests.addAll(Arrays.asList(models));
    }

    public final void deregisterAll() {
        // Iterating over a copy keeps the loop valid even if a deregistration call changes the
        // requests set.
        final Iterator iterator = new ArrayList(this.requests).iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (next instanceof ServiceModel) {
                ServiceModel serviceModel;
                (serviceModel = (ServiceModel)next).deregisterServiceRequest2(this.target);
            }
        }
        this.requests.clear();
        // activeRegistrations is static, so clearing it here affects every registry instance, not
        // only this one.
        ServiceRequestRegistry.activeRegistrations.clear();
    }

    public final int getRequestCount() {
        return this.requests.size();
    }

    static {
        activeRegistrations = new HashSet();
    }
}
