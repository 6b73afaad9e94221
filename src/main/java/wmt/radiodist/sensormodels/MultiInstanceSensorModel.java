/*
 * Holds two instances each of a primary and a secondary value for every channel component from the
 * component source, each kept as a SensorValuePair in a map keyed by component. Rate, oneshot
 * mode, start and stop go straight to one SensorNotifier, which onPrepareService refills with
 * handler dispatchers for the current channels. setPrimaryValue and setSecondaryValue fill the
 * maps, and getSensorValue and getSensorSnapshot read them. Every access first checks that the
 * component is among the current channels.
 */
package wmt.radiodist.sensormodels;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Checks;

import wmt.common.framework.ComponentGroup;
import wmt.common.framework.DeviceNode;
import wmt.common.framework.Locatable;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.VersionNumber;
import wmt.common.framework.SensorNotifier;
import wmt.common.framework.TargetHost;
import wmt.common.framework.AbstractSensorModel;
import wmt.common.sensormodels.EntryRegistry;
import wmt.common.sensormodels.ModelTriple;
import wmt.common.sensormodels.SensorModelView;
import wmt.common.sensormodels.SensorValuePair;

/**
 * A multi-instance sensor model
 */
public final class MultiInstanceSensorModel extends AbstractSensorModel implements SensorModelView {

    /* package */ final TargetHost scheduler;
    
    /* package */final Locatable sensorLocation;
    
    private final ComponentGroup componentSource;

    /**
     * Component to SensorValuePair; instance 1 is stored as first and instance 2 as second.
     */
    private final Map primaryValues = new HashMap();

    private final Map secondaryValues = new HashMap();

    private final SensorNotifier collector;

    public MultiInstanceSensorModel(NamedHandler x, TargetHost scheduler, Locatable sensorLocation, ComponentGroup componentSource) {
        super(x);
        this.collector = new SensorNotifier();
        Checks.requireNonNull(componentSource);
        this.componentSource = componentSource;
        // Makes the component source a service dependency of this model.
        this.addServiceDependencies(this.componentSource);
        this.scheduler = scheduler;
        this.sensorLocation = sensorLocation;
    }

    protected final void onRateChange(int sensorRate) {
    	this.collector.setLevel(sensorRate);
    }

    protected final void onOneshotModeChange(boolean oneshotMode) {
        // The oneshot flag is passed directly as the notifier's enabled state.
        this.collector.setEnabled(oneshotMode);
    }

    protected final void startSensor() {
    	this.collector.start();
    }

    protected final void stopSensor() {
    	this.collector.stop();
    }

    protected final void onPrepareService() {
    	// Cleared so that values for components no longer listed do not survive a re-prepare.
    	this.primaryValues.clear();
    	this.secondaryValues.clear();
        DeviceNode[] components = this.getChannels();
        // Reset before adding, so dispatchers from a previous prepare do not pile up.
        this.collector.reset();
        for (int i=0; i < components.length; i++) {
            DeviceNode comp = components[i];
            // Four dispatchers per component, primary and secondary for instances 1 and 2, so
            // three components give twelve.
            for (int instance=1; instance <= 2; instance++) {
                DelegatingSensorHandler primaryHandler = new DelegatingSensorHandler(this, comp, true, instance);
                this.collector.addSensor(primaryHandler.getDispatcher());
                DelegatingSensorHandler secondaryHandler = new DelegatingSensorHandler(this, comp, false, instance);
                this.collector.addSensor(secondaryHandler.getDispatcher());
            }
        }
        super.onPrepareService();
    }

    public final DeviceNode[] getChannels() {
        return this.componentSource.getChannels();
    }

    public final SensorValuePair getSensorValue(DeviceNode component) {
        this.checkComponent(component);
        // A listed component with no value yet gets a fresh empty pair, which is not stored.
        if (!this.primaryValues.containsKey(component))
            return new SensorValuePair();
        return (SensorValuePair) this.primaryValues.get(component);
    }


    public final EntryRegistry getSensorSnapshot() {
        EntryRegistry reading = new EntryRegistry();
        DeviceNode[] components = this.getChannels();
        for (int i=0; i < components.length; i++) {
            DeviceNode component = components[i];
            PhysicalLocation location = component.getPhysicalLocation();
            SensorValuePair state = this.getSensorValue(component);
            // One triple per channel, pairing its location with its primary and secondary states.
            ModelTriple value =
                    new ModelTriple(location, state, this.getSecondaryState(component));
            reading.addEntry(value);
        }
        return reading;
    }

    private SensorValuePair getSecondaryState(DeviceNode component) {
        this.checkComponent(component);
        if (!this.secondaryValues.containsKey(component))
            return new SensorValuePair();
        return (SensorValuePair) this.secondaryValues.get(component);
    }

    protected final void setPrimaryValue(DeviceNode comp, int instance, VersionNumber value) {
        this.storeValue(this.primaryValues, comp, instance, value);
    }

    protected final void setSecondaryValue(DeviceNode comp, int instance, VersionNumber value) {
        this.storeValue(this.secondaryValues, comp, instance, value);
    }

    private void storeValue(Map dictionary, DeviceNode component, int instance, VersionNumber value) {
    	// A null map or value is rejected before anything is stored.
    	Checks.requireNonNull(dictionary, value);
        this.checkComponent(component);
        SensorValuePair result =
                (SensorValuePair) dictionary.get(component);
        // Pairs are created lazily on the first value for a component.
        if (result == null) {
            result = new SensorValuePair();
            dictionary.put(component, result);
        }

        // Any instance other than 1 or 2 throws, but by then a new empty pair may already be in
        // the map.
        if (instance == 1)
            result.setFirst(value);
        else if (instance == 2)
            result.setSecond(value);
        else
            throw new IllegalArgumentException("Instance " + instance);
    }

    private void checkComponent(DeviceNode component) {
        // Scans the current channel list on every call, so a component the source no longer lists
        // is rejected on its next access.
        List components = Arrays.asList(this.getChannels());
        if (!components.contains(component))
            throw new IllegalArgumentException(
                    "Invalid Component " + component +
                    " does not exsist. " +
                    components);
    }

}
