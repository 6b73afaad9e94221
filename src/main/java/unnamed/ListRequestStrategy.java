/*
 * Fetches table rows for one RequestDefinition in passes and hands them to one DownloadListener.
 * load or setColumns builds a ConnectionContext with a handler per key and asks a
 * ComponentFactory2 for a view, kept as pendingRequest. Each response goes through handleResponse,
 * which caches rows, delivers them at the end of a pass and may start the one-shot timer for the
 * next pass. For incremental definitions currentState follows the last instance seen, so the next
 * load resumes after it; abort, clear and errors reset it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.Timer;

import portal.publishers.Table;
import syviza.definition.ObjectDef;

final class ListRequestStrategy implements DownloadController {
    
    /**
     * Non-repeating Swing timer with the definition's delay; handleResponse starts it after a pass
     * of a definition that is neither on-demand nor streaming, or after an error when
     * retriesOnError holds.
     */
    final Timer refreshTimer;
    DownloadListener listener;
    /**
     * Keys a successful pass has delivered; setColumns leaves them out of its request, and load
     * empties the set.
     */
    final HashSet excludedKeys;
    RequestDefinition definition;
    /**
     * Rows of the current pass keyed by instance, so they come out in key order.
     */
    SortedMap rowCache;
    /**
     * Time of the last partial push in this pass; 0 means none yet, and any final status resets
     * it.
     */
    long lastUpdateTime;
    boolean needsFullRefresh;
    boolean hasInitialResults;
    ValueEditor pendingRequest;

    /**
     * Where the next load starts: the initial instance, later moved only for incremental
     * definitions.
     */
    private ObjectIdentifier2 currentState;

    public ListRequestStrategy(RequestDefinition data) {
        excludedKeys = new HashSet();
        needsFullRefresh = true;
        rowCache = new TreeMap();
        definition = data;
        currentState = new ObjectIdentifier2(data.getInitialInstance());
        int defaultDelay = data.getRefreshDelay();
        refreshTimer = new Timer(defaultDelay, new ButtonActionListener(this));
        refreshTimer.setRepeats(false);
    }

    // Only incremental requests remember where the last result left off
    private void setState(ObjectIdentifier2 state) {
        if (definition.isIncremental()) {
            currentState = state;
        }
    }

    /**
     * Appends keys the definition lacks; when none are new it does nothing. Example: with A and B
     * already delivered, a call with B and C makes the definition A, B, C and, if evenIfPending is
     * set, requests C alone from the initial instance, because delivered keys are dropped from the
     * request. A new key given twice is appended twice.
     */
    public final void setColumns(ObjectDef[] keys, boolean evenIfPending, ComponentFactory2 factory) {
        List additions = new ArrayList(Arrays.asList(keys));
        additions.removeAll(Arrays.asList(definition.getKeys()));
        if (!additions.isEmpty()) {
            // A running pass is aborted before the definition changes, which also empties the
            // cache and resets the position.
            if (isLoading()) {
                abort();
            }

            List updatedKeys = new ArrayList(Arrays.asList(definition.getKeys()));
            updatedKeys.addAll(additions);
            definition = RequestDefinition.create(definition.getName(), (ObjectDef[])updatedKeys.toArray(new ObjectDef[0]), definition.getRefreshDelay(), definition.isStreaming(), definition.getFlags());
            if (evenIfPending) {
                updatedKeys.removeAll(excludedKeys);
                if (definition.getInitialInstance() != 0 && definition instanceof RequestDefinition) {
                    System.out.println("TableRequest.ListRequestStrategy::addKeys ");
                }

                sendRequest(factory, new ObjectIdentifier2(definition.getInitialInstance()), (ObjectDef[])updatedKeys.toArray(new ObjectDef[0]), needsFullRefresh);
            }

        }
    }

    public final void addListener(DownloadListener listener) {
        this.listener = listener;
    }

    public final boolean isLoading() {
        return pendingRequest != null;
    }

    /**
     * Commits the request in flight, then resets the pass: the next request is a full refresh,
     * position and cache are reset, and isComplete turns false.
     */
    public final void abort() {
        if (pendingRequest != null) {
            pendingRequest.commit();
        }

        needsFullRefresh = true;
        setState(new ObjectIdentifier2());
        rowCache.clear();
        hasInitialResults = false;
        pendingRequest = null;
    }

    /**
     * Drops the request without committing it; unlike abort, cached rows and isComplete are kept.
     */
    public final void clear() {
        pendingRequest = null;
        needsFullRefresh = true;
        if (definition.isIncremental()) {
            setState(new ObjectIdentifier2());
        }
    }

    public final boolean canRefresh() {
        return definition.isOnDemand();
    }

    /**
     * True once a pass has delivered its rows; a closed error clears it again.
     */
    public final boolean isComplete() {
        return hasInitialResults;
    }

    /**
     * Requests every key from currentState, so an incremental definition resumes after its last
     * instance.
     */
    public final void load(ComponentFactory2 factory) {
        excludedKeys.clear();
        // Clearing the excluded keys makes the next setColumns request every key once more.
        sendRequest(factory, this.currentState, definition.getKeys(), needsFullRefresh);
    }

    /**
     * Keys with access mode 0 get no handler; if none remain, no request is made and
     * pendingRequest keeps its old value. Streaming definitions use an unlimited NGET_NEXT once
     * results exist or when not single-batch; every other case is a GET_NEXT flagged with
     * fullRefresh. Example: a streaming single-batch definition first sends GET_NEXT, then
     * NGET_NEXT after its first results.
     */
    private void sendRequest(ComponentFactory2 factory, ObjectIdentifier2 objectId, ObjectDef[] keys, boolean fullRefresh) {
        ConnectionContext context = new ConnectionContext();
        ObjectDef[] arrayOfKeys = keys;
        int keyCount = keys.length;

        for (int i = 0; i < keyCount; ++i) {
            ObjectDef key = arrayOfKeys[i];
            if (key.getAccessMode() != 0) {
                context.add(ObjectDefinitions.createHandler(key, objectId, definition.getAccessContext()));
            } else {
                System.out.println("ListRequestStrategy skipping fake object def");
            }
        }

        if (context.getObjects().length == 0) {
            return;
        }

        NodeSelectionListener host = new NodeSelectionListener(this);
        if (hasInitialResults || !definition.isSingleBatch()) {
            if (definition.isStreaming()) {
                pendingRequest = factory.createView(host, context, LimitSpec.everything(RequestKind.NGET_NEXT));
                return;
            }
        }

        pendingRequest = factory.createView(host, context, LimitSpec.ofFlag(RequestKind.GET_NEXT, fullRefresh));
    }

    private static ObjectIdentifier2 stateOf(ConnectionContext context) {
        Object[] objects = context.getObjects();
        assert objects.length > 0;
        ProtocolObject object = (ProtocolObject) objects[0];
        return object.getInstance();
    }

    /**
     * A definition appearing twice keeps the later value; an empty context gives an empty map
     * without the instance column.
     */
    static Map buildRowMap(ConnectionContext context) {
        Object[] resultSet = context.getObjects();
        Map map = new HashMap();
        Object[] result = resultSet;
        int len = resultSet.length;

        for (int i = 0; i < len; ++i) {
            ProtocolObject actual = (ProtocolObject) result[i];
            map.put(actual.getDefinition(), ObjectDefinitions.readValue(actual, actual.getDefinition()));
        }

        if (resultSet.length > 0) {
            map.put(Table.INSTANCE_COLUMN, ((ProtocolObject) resultSet[0]).getInstance());
        }

        return map;
    }

    // A response arrived for the request
    static void onRowEdited(ListRequestStrategy strategy, ConnectionContext context, ValueEditor request) {
        handleResponse(strategy, context, request);
    }

    // A final status ends the pass; otherwise rows are cached until an end row arrives. An answer
    // of a pass already replaced by another (one in flight when it was) is not this pass's.
    static void handleResponse(ListRequestStrategy strategy, ConnectionContext context, ValueEditor request) {
        // After abort or clear nothing is pending, so an answer from any request is handled.
        if (strategy.pendingRequest != null && request != strategy.pendingRequest) {
            return;
        }
        RequestStatus status;
        if ((status = context.getStatus()).isFinal()) {
            strategy.lastUpdateTime = 0L;
            if (status.isSuccess()) {
                strategy.needsFullRefresh = false;
                // A success that is not closed leaves the request pending, so its later answers
                // still pass the filter above.
                if (status.isClosed()) {
                    strategy.pendingRequest = null;
                }
                strategy.listener.onRows(new ArrayList(strategy.rowCache.values()));
                strategy.excludedKeys.addAll(Arrays.asList(context.getDefinitions()));
                strategy.hasInitialResults = true;
                // Only this path calls onComplete; the cache is kept and no timer starts.
                if (strategy.definition.isSingleBatch()) {
                    strategy.listener.onComplete();
                    return;
                }
                strategy.rowCache.clear();
                if (!strategy.definition.isOnDemand() && !strategy.definition.isStreaming()) {
                    strategy.refreshTimer.start();
                    return;
                }
            } else {
                // A closed failure drops the request and the cached rows; one that is not closed
                // commits and drops the request but keeps the rows.
                if (status.isClosed()) {
                    strategy.pendingRequest = null;
                    strategy.rowCache.clear();
                    strategy.hasInitialResults = false;
                    strategy.listener.onError(status);
                    strategy.setState(new ObjectIdentifier2());
                } else {
                    strategy.setState(new ObjectIdentifier2());
                    strategy.listener.onError(status);
                    if (strategy.pendingRequest != null) {
                        strategy.pendingRequest.commit();
                    }
                    strategy.pendingRequest = null;
                }
                if (strategy.definition.retriesOnError()) {
                    strategy.refreshTimer.start();
                    return;
                }
            }
        } else if (strategy.definition.isEndRow(buildRowMap(context))) {
            strategy.needsFullRefresh = false;
            if (strategy.pendingRequest != null) {
                strategy.pendingRequest.commit();
            }
            strategy.pendingRequest = null;
            strategy.listener.onRows(new ArrayList(strategy.rowCache.values()));
            strategy.excludedKeys.addAll(Arrays.asList(context.getDefinitions()));
            strategy.rowCache.clear();
            strategy.hasInitialResults = true;
            if (!strategy.definition.isOnDemand() && !strategy.definition.isStreaming()) {
                strategy.refreshTimer.start();
                return;
            }
        } else {
            strategy.rowCache.put(stateOf(context), buildRowMap(context));
            // Partial pushes need an incremental definition that is not single-batch or already
            // has results. The first row sets lastUpdateTime half a second back, and a push needs
            // over a second since it. Example: a first row at 10000 ms stores 9500; a row at 10400
            // pushes nothing; one at 10600 trims the lowest keys to getMaxRows, pushes and stores
            // 10600; the next push needs a row after 11600.
            if (strategy.definition.isIncremental() && (strategy.hasInitialResults || !strategy.definition.isSingleBatch())) {
                if (strategy.lastUpdateTime == 0L) {
                    strategy.lastUpdateTime = System.currentTimeMillis() - 500L;
                } else if (strategy.lastUpdateTime + 1000L < System.currentTimeMillis()) {
                    while (strategy.rowCache.size() > strategy.definition.getMaxRows()) {
                        strategy.rowCache.remove(strategy.rowCache.firstKey());
                    }
                    strategy.listener.onRows(new ArrayList(strategy.rowCache.values()));
                    strategy.lastUpdateTime = System.currentTimeMillis();
                }
            }
            strategy.setState(stateOf(context));
        }
    }

}
