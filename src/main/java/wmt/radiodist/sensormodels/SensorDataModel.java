package wmt.radiodist.sensormodels;

import unnamed.ItemFactory;
import unnamed.Expression2;
import unnamed.ObjectIdentifier2;
import unnamed.DependentService2;
import unnamed.ValueChangeListener2;

import wmt.common.components.ComponentKind;
import wmt.common.framework.Locatable;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ModelChangeSupport;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.TargetHost;
import wmt.common.sensormodels.DateAndTimeValueInterface;
import wmt.common.sensormodels.ListenerSource;
import wmt.common.sensormodels.TimedDataSource;

/**
 * <p>Title: SensorDataModel</p>
 * <p>Description:  The sensor data model</p>
 */
public final class SensorDataModel extends AbstractMultiSensorModel implements ListenerSource {

    /**
     * Component categories
     */
    public static final ComponentKind[] DATA_CATEGORIES;

    /* package */ final ModelChangeSupport listeners = new ModelChangeSupport();
    /* package */ final Expression2 dateAndTime;

    static {
        // These are the component kinds that SensorDataContext.getData answers; any other kind
        // yields null there.
        DATA_CATEGORIES = new ComponentKind[] {
                ComponentKind.THIRD_KIND,
                ComponentKind.FOURTH_KIND,
                ComponentKind.FIFTH_KIND};
    }

    /**
     * Every context made by createItem shares this one listener.
     */
    private ValueChangeListener2 bucketListener = new SizeChangeListener(this);

    public SensorDataModel(NamedHandler x, TargetHost scheduler, Locatable sensorLocation,
            DateAndTimeValueInterface dateAndTime, DependentService2 configuration) {
        // The value 60000 is passed unchanged to the superclass together with a LevelComparator.
        super(x, scheduler, sensorLocation, 60000, configuration.getConfiguration(),
                new LevelComparator());
        this.dateAndTime = dateAndTime;
        this.addServiceDependencies(dateAndTime);
        this.addServiceDependencies(configuration);

    }

    /**
     * The array is sized from the pending collection under this object's lock, so toArray fills it
     * in place.
     */
    public final synchronized TimedDataSource[] getItems() {
        TimedDataSource[] items = new TimedDataSource[this.getPending().size()];
        return (TimedDataSource[]) this.getPending().toArray(items);
    }


    /**
     * Registers a change listener
     * @param listener The listener
     * @see wmt.common.sensormodels.ListenerSource#addListener
     */
    public final void addListener(ModelChangeListener listener) {
        // This goes through replaceListener rather than an add, so how a duplicate registration
        // behaves is decided by ModelChangeSupport.
        this.listeners.replaceListener(listener);
    }

    /**
     * Removes a change listener
     * @param listener The listener
     */
    public final void removeListener(ModelChangeListener listener) {
        this.listeners.removeListener(listener);
    }


    /**
     * Creates a data model for a specific period
     * @param context The context
     * @return The data model
     */
    public final ItemFactory createItem(ObjectIdentifier2 context) {
        return new SensorDataContext(this, this.bucketListener, context);
    }

    /**
     * Notifies the listeners that the bucket at the given index has changed
     * @param bucketIndex The bucket index
     */
    void handleSizeChange(int bucketIndex) {
        AttributeEvent event = new AttributeEvent(this, this.getName());
        event.setAttribute("bucketChangeIndex", new Integer(bucketIndex));
        this.listeners.fireModelChanged(event);
    }

}
