/*
 * Tracks one subscription lifecycle for a set of models obtained through ActionCallbacks. Models
 * are gathered with getModels while the state is 0, and subscribe hands the pending registry to
 * ActionCallbacks and moves to state 1. Progress reaching handleProgress then either completes the
 * subscription (state 2) with a success event or drops back to 0 with a failure event. Warnings
 * reported along the way are collected in messages and attached to the success event. unsubscribe
 * returns to 0 and releases the listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import wmt.common.framework.DualComponent;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.ParentComponent;
import wmt.common.framework.ProgressEvent;
import wmt.common.framework.TrackerListener;

/**
 * 모델의 등록 및 해제와 구독 상태를 관리하는 도구입니다.
 */
public final class ModelSession {
    private final ParentComponent session;
    private final ActionCallbacks models;
    private final boolean autoSort;
    private ModelRegistry pendingModels = new ModelRegistry();
    EventHandler listener = null;
    /**
     * 0 means idle, 1 means subscribe was requested and is awaiting completion, and 2 means
     * subscribed; isSubscribing and isSubscribed read this value.
     */
    private int state = 0;
    /**
     * Holds warning details gathered from type-1 progress events; it is cleared at each subscribe.
     */
    final List messages = new ArrayList();
    private final boolean simpleMode;

    public ModelSession(final ParentComponent session, final ActionCallbacks models, final boolean autoSort) {
        this(false, session, models, autoSort);
    }

    private ModelSession(final boolean simpleMode, final ParentComponent session, final ActionCallbacks models, final boolean autoSort) {
        Checks.requireNonNull(session, models);
        this.session = session;
        this.models = models;
        this.autoSort = autoSort;
        this.simpleMode = false;
    }
    /**
     * Flattens DualComponent trees: the primary side is always descended into, and the secondary
     * side only when isProtected is true. Any other component is added as a leaf.
     */
    private void collectComponents(final LogicalComponent2 component, final List out) {
        if (component instanceof DualComponent) {
            final DualComponent dual = (DualComponent) component;
            collectComponents(dual.getPrimaryComponent(), out);
            if (dual.isProtected()) {
                collectComponents(dual.getSecondaryComponent(), out);
            }
        } else {
            out.add(component);
        }
    }

    /**
     * 서비스에서 가져오는 모델을 등록합니다.
     * @param names 가져올 모델
     * @param modelService 서비스 객체
     * @return 대기 중인 모델
     */
    public final ModelRegistry getModels(final ModelIdentifier[] names, final LogicalComponent2 modelService) {
        // Registration is accepted only while idle; calling it during or after subscription
        // throws.
        if (state != 0) {
            throw new IllegalStateException("Illegal state");
        }

        // Requested models are added to pendingModels and also returned, so the caller can use
        // them directly.
        final ModelRegistry requested = models.getModels(names, modelService);
        pendingModels.registerAll(requested);
        return requested;
    }

    /** 관련 모델 항목을 새로고침합니다. */
    public final void refreshModels() {
        if (state != 0) {
            throw new IllegalStateException("Illegal state");
        }

        LogicalComponent2[] children;
        if (autoSort) {
            children = session.getChildren();
            final List elements = new ArrayList();
            for (int i = 0; i < children.length; i++) {
                collectComponents(children[i], elements);
            }
            // This is a natural-order sort, so each collected leaf must be Comparable or
            // Collections.sort throws ClassCastException.
            Collections.sort(elements);
            children = (LogicalComponent2[]) elements.toArray(new LogicalComponent2[0]);
        } else {
            children = session.getChildren();
        }
        // Starting a fresh registry drops every model registered so far from the next subscribe.
        pendingModels = new ModelRegistry();
    }

    /**
     * 등록된 모든 모델에 대한 트랙킹을 요청합니다.
     * 트랙커로부터 발생하는 이벤트를 처리하는 이벤트를 등록합니다.
     * @param listener 이벤트 처리기 객체
     */
    public final void subscribe(final EventHandler listener) {
        // In simple mode, a second subscribe during a pending request only swaps the listener.
        if (simpleMode && state == 1) {
            this.listener = listener;
            return;
        }
        if (state != 0) {
            throw new IllegalStateException("Illegal state");
        }
        Checks.requireNonNull(listener);
        final TrackerEventForwarder3 forwarder = new TrackerEventForwarder3(this);
        this.listener = listener;
        // State and messages are set before subscribeModels runs, so any progress that arrives
        // during that call already finds state 1, the new listener and an empty warning list.
        state = 1;
        messages.clear();
        models.subscribeModels(this, pendingModels, new TrackerListener[] { forwarder });
    }

    /** 등록된 모든 모델에 대한 트랙킹 및 등록을 취소하고 이벤트 처리기를 해제합니다. */
    public final void unsubscribe() {
        if (simpleMode) {
            if (state == 1) {
                listener = null;
                return;
            } else {
                models.unsubscribeModels(this);
                state = 0;
                listener = null;
                return;
            }
        }
        // Outside simple mode, only a completed subscription is cancelled through ActionCallbacks.
        // From state 1 the listener is just released, and because notifyListener ignores events
        // while the listener is null, later tracker events leave the state at 0.
        if (state == 2) {
            models.unsubscribeModels(this);
        }
        state = 0;
        listener = null;
    }

    /** 트랙킹 요청이 진행 중인지의 여부를 반환합니다. */
    public final boolean isSubscribing() {
        return state == 1;
    }

    /** 등록된 모델에 대한 트랙킹이 이미 요청된 상태인지의 여부를 반환합니다. */
    public final boolean isSubscribed() {
        return state == 2;
    }
    private void notifyListener(final int state2, final NamedEvent event) {
        if (simpleMode) {
            state = state2;
            if (listener != null) {
                listener.handle(event);
                return;
            } else {
                unsubscribe();
                return;
            }
        }
        // Outside simple mode, an event with no listener is dropped and the state stays as it is.
        if (listener != null) {
            state = state2;
            listener.handle(event);
        }
    }

    /** 현재의 상태를 문자열로 반환합니다(디버깅용). */
    public final String toString() {
        return new StringBuffer().append(getClass().getName()).append(":").append(System.identityHashCode(this)).append(" ").append(pendingModels).toString();
    }

    /** 트랙커 이벤트를 종류에 따라 처리기에 전달하거나 경고 메시지를 모읍니다. */
    static void handleProgress(final ModelSession modelSession, final ProgressEvent event) {
        // Type 2 completes the request. With no collected warnings the listener gets SUCCESS,
        // otherwise SuccessWithWarning carrying the messages, and the state becomes 2.
        if (event.getType() == 2) {
            final NamedEvent result;
            if (modelSession.messages.isEmpty()) {
                result = new NamedEvent(modelSession, NamedEvent.SUCCESS);
            } else {
                result = new NamedEvent(modelSession, "SuccessWithWarning", (String[]) modelSession.messages.toArray(new String[0]));
            }
            modelSession.notifyListener(2, result);
            return;
        }
        if (event.getType() == 3 && modelSession.listener != null) {
            assert false : "dont expect this event";
        } else if (event.getType() == 1) {
            if (event.getDetails() != null && modelSession.listener != null) {
                modelSession.messages.addAll(Arrays.asList(event.getDetails()));
            }
        } else if (event.getType() == 4 || event.getType() == 5) {
            // Types 4 and 5 report Failure with the event details and reset the state to 0.
            modelSession.notifyListener(0, new NamedEvent(modelSession, "Failure", event.getDetails()));
        }
    }
}
