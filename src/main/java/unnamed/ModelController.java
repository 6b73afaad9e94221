/*
 * Drives a view's model subscription through a five-state machine that handleEvent runs. subscribe
 * starts a first subscription to the unresolved model. Its completion event leads collectTargets
 * to ask each publisher, through listenerForwarder, which models it needs, and those models are
 * then subscribed. When that completes, activate hands each publisher its models and starts it,
 * and the controller becomes active. Stop and resubscribe events walk back through the states,
 * unsubscribing from the hub and deactivating publishers on the way.
 */
package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ModelController extends HelpableComponent {

    /**
     * Handed to each publisher in collectTargets; its deliver calls fill pendingUpdates and send
     * event 7.
     */
    private final ListenerForwarder listenerForwarder = new ListenerForwarder(this);
    /**
     * Publisher to requested identifiers; only filled while collectTargets runs, and cleared again
     * before it returns.
     */
    final Map pendingUpdates = new HashMap();
    /**
     * Publishers and identifiers from the latest collectTargets; its keys are the publishers that
     * activate, deactivate, notifyListeners and flush act on.
     */
    private final Map activeSubscriptions = new HashMap();
    private int state = 1;
    private EmptyBase modelSource;
    private ActionCallbacks modelHub;
    private ModelRegistry models = null;
    private wmt.common.framework.TrackerListener initialSubscriber = null;
    private wmt.common.framework.TrackerListener subscriber = null;
    /**
     * The listener for the subscription in progress; it is created with the event to report when
     * that subscription completes.
     */
    private OneShotTrackerListener transition = null;
    private boolean resubscribing = false;
    private final Publisher listeners[];
    /**
     * Taken from the class's assertion status once; the assertion checks below run only when
     * assertions are enabled.
     */
    private static boolean assertionsDisabled;
    /**
     * Static, so it counts activations across every controller instance.
     */
    private static int refreshCount;

    static {
        assertionsDisabled = !ModelController.class.desiredAssertionStatus();
        refreshCount = 0;
    }

    public ModelController(String name, ViewLabel label, Component component, EmptyBase emptyBase, ActionCallbacks actionCallbacks, Publisher[] publisherArray, portal.help.HelpTopic helpTopic) {
        super(name, label, component, helpTopic);
        Checks.requireNonNull(emptyBase, actionCallbacks);
        // An empty array becomes null, so collectTargets treats both alike and collects no
        // targets.
        if (publisherArray != null && publisherArray.length < 1) {
            publisherArray = null;
        }
        listeners = publisherArray;
        modelSource = emptyBase;
        modelHub = actionCallbacks;
    }

    public final void subscribe(final wmt.common.framework.TrackerListener listener) {
        Checks.requireNonNull(listener);

        // Two child trackers are taken before complete() is called; initialSubscriber follows the
        // first subscription and subscriber follows the model subscription.
        wmt.common.framework.ProgressTracker tracker = new wmt.common.framework.ProgressTracker();
        tracker.addListener(listener);

        this.subscriber = tracker.newTracker();
        this.initialSubscriber = tracker.newTracker();

        tracker.complete();

        // Event 2 starts from idle, or restarts the whole sequence from any later state.
        handleEvent(2);
    }

    public final void stop() {
        handleEvent(5);
    }

    public final void notifyListeners(boolean isRefreshing) {
        // The call does nothing in any state other than active.
        if (this.state != 5) {
            return;
        }

        Publisher[] publishers = this.snapshotListeners();
        for (int i=0; i<publishers.length; i++) {
            if (isRefreshing) {
                publishers[i].start2();
            } else {
            	publishers[i].stop();
            }
        }
    }

    /**
     * Closes every publisher, whatever the state.
     */
    public final void flush() {
        Publisher[] publishers = this.snapshotListeners();
        for (int i=0; i<publishers.length; i++) {
        	publishers[i].close();
		}
    }

    public String toString() {
        String str = super.toString();
        String text = str + " state(" + state + ")";
        return text;
    }

    // States: 1 idle, 2 initial subscription, 3 model subscription, 4 activating, 5 active.
    void handleEvent(int event) {
        // In idle, event 2 subscribes the unresolved model and enters state 2. Event 3 then
        // subscribes the collected targets and enters state 3. Event 4 activates and enters state
        // 4, and the event 6 sent by activate enters state 5. Events 1 and 5 from states 2 and 3
        // drop to idle and unsubscribe, and event 2 does the same and then restarts. Any event
        // without a case does nothing.
        switch (this.state) {
        case 1:
            switch (event) {
            case 2:
                this.state = 2;
                ModelIdentifier[] modelIdentifierArray = new ModelIdentifier[1];
                ModelIdentifier unresolvedIdentifier = new ModelIdentifier(ViewModelType.unresolvedModel, ProtectionType2.DEFAULT);
                modelIdentifierArray[0] = unresolvedIdentifier;
                subscribeModels(modelIdentifierArray, this.initialSubscriber, 3);
            }

            break;
        case 2:
            switch (event) {
            case 2:
                this.state = 1;
                // Marking the transition fired lets the assertion in subscribeModels accept the
                // next subscription.
                this.transition.markFired();
                unsubscribe();
                handleEvent(2);

                break;
            case 5:
            case 1:
                this.state = 1;
                this.transition.markFired();
                unsubscribe();

                break;
            case 3:
                this.state = 3;
                ModelIdentifier[] modelIdentifierArray = collectTargets();
                if (!this.resubscribing) {
                    this.resubscribing = true;
                    subscribeModels(modelIdentifierArray, this.subscriber, 4);
                    this.resubscribing = false;
                } else {
                    subscribeModels(modelIdentifierArray, this.subscriber, 4);
                }

                break;
            case 4:
            }

            break;
        case 3:
            switch (event) {
            case 2:
                this.state = 1;
                this.transition.markFired();
                unsubscribe();
                handleEvent(2);

                break;
            case 5:
            case 1:
                this.state = 1;
                this.transition.markFired();
                unsubscribe();

                break;
            case 4:
                this.state = 4;
                activate();

                break;
            case 7:
            case 3:
            }

            break;
        case 4:
            switch (event) {
            case 5:
            case 2:
                this.state = 1;
                unsubscribe();
                // The event is re-run from idle: event 2 starts over, and event 5 stops there.
                handleEvent(event);

                break;
            case 6:
                this.state = 5;
            }

            break;
        case 5:
            switch (event) {
            case 5:
            case 2:
                // Steps down through state 4 so that deactivating and unsubscribing both happen;
                // e.g. stop() while active goes 5, 4, 1.
                this.state = 4;
                deactivate();
                handleEvent(event);

                break;
            // A publisher delivering its model list while active trips this when assertions are
            // enabled; otherwise the event is ignored.
            case 7:
                if (!assertionsDisabled)
                    throw new AssertionError();
            }

        }
    }

    private void subscribeModels(ModelIdentifier[] identifiers, wmt.common.framework.TrackerListener trackerListener, int completionEvent) {
        if ((!assertionsDisabled) && (identifiers == null))
            throw new AssertionError();
        // A new subscription may start only after the previous transition has fired.
        if ((!assertionsDisabled) && (this.transition != null) && (!this.transition.isFired())) {
            throw new AssertionError();
        }
        this.transition = new OneShotTrackerListener(this, completionEvent);
        wmt.common.framework.LogicalComponent2 requestFilter = createRequestFilter();
        try {
            this.models = this.modelHub.getModels(identifiers, requestFilter);
        } catch (IllegalStateException exception) {
            System.out.println(Strings.subscriptionFailed.format(new String[0]) + " " + exception.getMessage());
            handleEvent(1);
            return;
        }
        wmt.common.framework.TrackerListener[] trackerListeners;
        // The transition listener always comes first; the caller's tracker is added only when one
        // is given.
        if (trackerListener != null)
            trackerListeners = new wmt.common.framework.TrackerListener[]{this.transition, trackerListener};
        else {
            trackerListeners = new wmt.common.framework.TrackerListener[]{this.transition};
        }
        this.modelHub.subscribeModels(this, this.models, trackerListeners);
    }

    /**
     * No filter by default; subclasses can override this.
     */
    protected wmt.common.framework.LogicalComponent2 createRequestFilter() {
        return null;
    }

    private void unsubscribe() {
        this.modelHub.unsubscribeModels(this);
    }

    private synchronized void activate() {
        refreshCount += 1;
        Publisher[] publishers = snapshotListeners();
        for (int i = 0; i < publishers.length; i++) {
            ModelRegistry registry = new ModelRegistry();
            // Every snapshot key is in activeSubscriptions, so each publisher gets a registry
            // pairing each identifier it asked for with the model found for it.
            if (this.activeSubscriptions.containsKey(publishers[i])) {
                ModelIdentifier[] identifiers = (ModelIdentifier[]) this.activeSubscriptions
                        .get(publishers[i]);
                for (int j = 0; j < identifiers.length; j++) {
                    ModelIdentifier identifier = identifiers[j];
                    wmt.common.framework.NamedModel namedModel = this.models.find(identifier);
                    if (namedModel == null) {
                        namedModel = this.models.find(identifier);
                    }
                    registry.register(identifier, null, namedModel);
                }
                publishers[i].unsubscribe(registry);
                publishers[i].start2();
            }
        }
        // Moves the state from 4 to 5 once every publisher has been given its models and started.
        handleEvent(6);
    }

    private void deactivate() {
        Publisher[] publishers = snapshotListeners();
        for (int i = 0; i < publishers.length; i++) {
            publishers[i].close();
            publishers[i].stop();
        }
    }

    /**
     * A copy of the keys, so the loops work on a fixed array.
     */
    private Publisher[] snapshotListeners() {
        Collection keys = this.activeSubscriptions.keySet();
        ArrayList keyList = new ArrayList(keys);
        return ((Publisher[]) keyList.toArray(new Publisher[0]));
    }

    private synchronized ModelIdentifier[] collectTargets() {
        ModelIdentifier[] targets = new ModelIdentifier[0];
        Publisher[] publishers;
        // Cleared first, so only lists delivered during the subscribe loop below are counted.
        this.pendingUpdates.clear();
        if ((publishers = this.listeners) != null) {
            for (int i = 0; i < publishers.length; i++) {
                // Only deliver calls made during this loop reach pendingUpdates before it is read
                // below.
                publishers[i].subscribe(this.listenerForwarder);
            }

            Collection pendingValues = this.pendingUpdates.values();
            List al = new ArrayList();
            Iterator it = pendingValues.iterator();

            while (it.hasNext()) {
                Object[] entryArray = (Object[]) it.next();

                // Identifiers are concatenated without removing duplicates, in the map's
                // unspecified order; e.g. one publisher asking for A and B and another for B give
                // A, B, B.
                al.addAll(Arrays.asList(entryArray));
            }

            targets = new ModelIdentifier[al.size()];
            al.toArray(targets);
        }

        // Replaced rather than merged, so a publisher that delivered nothing this time drops out;
        // with no publishers it ends up empty.
        this.activeSubscriptions.clear();
        this.activeSubscriptions.putAll(this.pendingUpdates);

        this.pendingUpdates.clear();

        return targets;
    }

    /**
     * Lets other classes send an event to a controller's state machine.
     */
    static void handleEventOf(ModelController controller, int event) {
        controller.handleEvent(event);
    }
}
