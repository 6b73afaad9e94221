/*
 * Provides a service-backed model that announces its changes to ModelChangeListeners and can
 * itself watch other models. Every notification builds an AttributeEvent whose source is this
 * model and whose name is getName(), with at most one key/value pair, and hands it to a
 * ModelChangeSupport. If the model is not valid at that moment, shouldStartService is called
 * first. Watched models come in two groups: one gets the strong listener only between
 * startListeningToMonitoredModels and stopListeningToMonitoredModels, and the other gets a weak
 * listener at once, which finalize detaches. Starting to listen also reports each watched model to
 * onMonitoredModelChange unless setNotifyOnStartListening(false) was called.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Checks;

public abstract class AbstractModel extends AbstractService
        implements ServiceModel {

    private final ModelChangeSupport _modelChangeEventSupport = new ModelChangeSupport();
    /**
     * Null until the first addMonitoredModel call, which creates it together with both listener
     * fields; its entries carry a listener only while listening is started.
     */
    private List _monitoredWhenSubscribedModels = null;
    /**
     * Models that received the weak listener when added; finalize walks this list to detach it.
     */
    private List _alwaysMonitoredModels = null;
    private ModelChangeListener _monitoredModelChangeListener = null;
    private WeakModelListener _weakMonitoredModelChangeListener = null;
    private boolean _coalescing = false;
    private final List _coalescedEvents = new ArrayList();
    /**
     * True by default, so starting to listen reports each watched model once to
     * onMonitoredModelChange.
     */
    private boolean _notifyOnStartListening = true;

    public AbstractModel(NamedHandler handler) {
        super(handler);
    }

    public boolean isModelValid() {
        return isServiceAvailable();
    }

    /**
     * Throws with the model name as message when isModelValid is false, which by default means the
     * service is unavailable.
     */
    public final void checkModelValid() throws FrameworkException {
        if (!isModelValid()) {
            throw new FrameworkException(getName());
        }
    }

    public final void addModelChangeListener(ModelChangeListener listener) {
        _modelChangeEventSupport.replaceListener(listener);
    }

    public final void removeModelChangeListener(ModelChangeListener listener) {
        _modelChangeEventSupport.removeListener(listener);
    }

    public String toString() {
        String className = this.getClass().getName();
        StringBuffer strbuf = new StringBuffer();
        strbuf.append(className.substring(className.lastIndexOf('.') + 1));
        strbuf.append("(\"");
        strbuf.append(getName());
        strbuf.append("\")");
        strbuf.append("@");
        strbuf.append(Integer.toHexString(hashCode()));
        return strbuf.toString();
    }

    public void notifyModelChangeListeners() {
        fireModelChangeEvent(null, null);
    }

    public void notifyModelChangeListeners(String key, Object value) {
        fireModelChangeEvent(key, value);
    }

    protected final void notifyModelChangeListeners(AttributeEvent evt) {
        fireModelChangeEvent(evt);
    }

    /**
     * Copies every key/value pair of evt into a new event sourced from this model, so listeners
     * see this model as the source instead of evt's own.
     */
    public final void notifyModelChangeListenersNewSource(AttributeEvent evt) {
        AttributeEvent key = createModelChangeEvent();

        for (int i = 0; i < evt.getEntryCount(); ++i) {
            key.setAttribute(evt.getKey(i), evt.getValue(i));
        }

        fireModelChangeEvent(key);
    }

    /**
     * The first parameter is the attribute key and the second its value; a null key yields an
     * event with no attributes, which is what the no-argument notify relies on.
     */
    private void fireModelChangeEvent(String value, Object key) {
        AttributeEvent evt = createModelChangeEvent();

        if (value != null) {
            evt.setAttribute(value, key);
        }

        fireModelChangeEvent(evt);
    }

    /**
     * An invalid model only triggers shouldStartService here; the event is fired afterwards
     * whatever that call did.
     */
    private void fireModelChangeEvent(AttributeEvent evt) {
        if (!isModelValid()) {
            shouldStartService();
        }

        assert (evt != null);
        _modelChangeEventSupport.fireModelChanged(evt);
    }

    protected final void addMonitoredModel(NamedModel model) {
        addMonitoredModel(model, true);
    }

    /**
     * Both lists are created on the first call whatever the flag. With yes true the model waits
     * for startListeningToMonitoredModels; with false it joins the other list and gets the weak
     * listener immediately. Adding a model twice stores it twice.
     */
    protected final void addMonitoredModel(NamedModel model, boolean yes) {
        Checks.requireNonNull(model);

        if (_monitoredWhenSubscribedModels == null) {
            _monitoredWhenSubscribedModels = new ArrayList();
            _monitoredModelChangeListener = new MonitoredModelListener(this);
            _weakMonitoredModelChangeListener = new WeakModelListener(_monitoredModelChangeListener);
        }

        if (_alwaysMonitoredModels == null) {
            _alwaysMonitoredModels = new ArrayList();
        }

        if (yes) {
            _monitoredWhenSubscribedModels.add(model);
        } else {
            _alwaysMonitoredModels.add(model);
            model.addModelChangeListener(_weakMonitoredModelChangeListener);
        }

    }

    /**
     * @param enabled  <code>false</code> to disable the initial notifications
     */
    protected final void setNotifyOnStartListening(boolean enabled) {
        _notifyOnStartListening = enabled;
    }

    /**
     * Attaches the strong listener to each subscribed model, then reports it through
     * notifyOnStartup; models of the other group already hold the weak listener and only get the
     * report.
     */
    protected final void startListeningToMonitoredModels() {
        if (_monitoredWhenSubscribedModels != null) {
            assert (_monitoredModelChangeListener != null);

            for (int i = 0; i < _monitoredWhenSubscribedModels.size(); ++i) {
                NamedModel model = (NamedModel) _monitoredWhenSubscribedModels.get(i);
                model.addModelChangeListener(_monitoredModelChangeListener);
                notifyOnStartup(model);
            }
        }

        if (_alwaysMonitoredModels != null) {
            for (Iterator i = _alwaysMonitoredModels.iterator(); i.hasNext(); ) {
                NamedModel model = (NamedModel) i.next();
                notifyOnStartup(model);
            }
        }
    }

    /**
     * The synthetic event has the watched model as source and its name as event name, with no
     * attributes.
     */
    private void notifyOnStartup(NamedModel namedModel) {
        if (_notifyOnStartListening) {
            onMonitoredModelChange(new AttributeEvent(namedModel, namedModel.getName()));
        }
    }

    /**
     * Detaches only the subscribed group; models of the other group keep their weak listener until
     * finalize.
     */
    protected final void stopListeningToMonitoredModels() {
        if (_monitoredWhenSubscribedModels != null) {
            assert (_monitoredModelChangeListener != null);

            for (int i = 0; i < _monitoredWhenSubscribedModels.size(); ++i) {
                ModelChangeNotifier notifier = (ModelChangeNotifier) _monitoredWhenSubscribedModels.get(i);
                notifier.removeModelChangeListener(_monitoredModelChangeListener);
            }
        }

    }

    protected void onMonitoredModelChange(AttributeEvent evt) {
    }

    private void ensureMonitoredModelsSupportAvailable() {
        if (_monitoredWhenSubscribedModels == null) {
            _monitoredWhenSubscribedModels = new ArrayList();
            _monitoredModelChangeListener = new MonitoredModelListener(this);
            _weakMonitoredModelChangeListener = new WeakModelListener(_monitoredModelChangeListener);
        }

        if (_alwaysMonitoredModels == null) {
            _alwaysMonitoredModels = new ArrayList();
        }

    }

    private AttributeEvent createModelChangeEvent() {
        return new AttributeEvent(this, this.getName());
    }

    /**
     * Removes the weak listener from each model of the weakly watched group when this object is
     * collected.
     */
    protected void finalize() {
        for (Iterator i = _alwaysMonitoredModels.iterator(); i.hasNext(); ) {
            NamedModel model = (NamedModel) i.next();
            NamedModel nonNull;
            if ((nonNull = model) != null) {
                nonNull.removeModelChangeListener(_weakMonitoredModelChangeListener);
            }
        }

    }
}
