/*
 * Runs one PollingSensorModel per channel component, each obtained from a SensorDelegate, and
 * passes rate, oneshot mode, start and stop on to all of them. onPrepareService brings the map
 * into line with the current channel list: it keeps sensors for components still listed, drops the
 * rest and creates sensors only for new components. The superclass prepares the service only after
 * that.
 */
package wmt.radiodist.sensormodels;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import wmt.common.framework.ComponentGroup;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ComponentFilter;
import wmt.common.framework.DeviceNode;
import wmt.common.framework.Locatable;
import wmt.common.framework.TargetHost;
import wmt.common.sensormodels.ComponentFilteredSensor;
import wmt.common.sensormodels.SessionFactory;

public final class ComponentSensorModel extends ComponentFilteredSensor {

	/* package */ TargetHost scheduler;
	/* package */ Locatable sensorLocation;

	/**
	 * Maps each DeviceNode channel to its PollingSensorModel; the fan-out methods iterate its
	 * values.
	 */
	private final Map sensorsByComponent = new HashMap();

    public ComponentSensorModel(
            NamedHandler x,
            TargetHost scheduler, Locatable sensorLocation,
            ComponentGroup componentSource, SessionFactory sessionFactory, 
			ComponentFilter filter) {
        super(x, componentSource, sessionFactory, filter);
        this.scheduler = scheduler;
        this.sensorLocation = sensorLocation;
    }

    protected final void onRateChange(int sensorRate) {
    	Iterator iter = this.sensorsByComponent.values().iterator();
    	while(iter.hasNext()) {
    		PollingSensorModel sensor = (PollingSensorModel)iter.next();
    		sensor.setRate(this.getSensorRate());
    	}    		
    }


    protected final void onOneshotModeChange(boolean oneshotMode) {
    	Iterator iter = this.sensorsByComponent.values().iterator();
    	while(iter.hasNext()) {
    		PollingSensorModel sensor = (PollingSensorModel)iter.next();
    		sensor.setOneshotMode(this.isOneshotMode());
    	}    		
    }

    protected final void startSensor() {
    	Iterator iter = this.sensorsByComponent.values().iterator();
    	while(iter.hasNext()) {
    		PollingSensorModel sensor = (PollingSensorModel)iter.next();
    		sensor.start();
    	}    		
    }


    protected final void stopSensor() {
    	Iterator iter = this.sensorsByComponent.values().iterator();
    	while(iter.hasNext()) {
    		PollingSensorModel sensor = (PollingSensorModel)iter.next();
    		sensor.stop();
    	}    		
    }


    protected final void onPrepareService() {
    	this.resetState();
    	Set keys = new HashSet(Arrays.asList(this.getChannels()));
    	// keySet is a live view of the map, so retainAll here removes the map entries whose
    	// component is no longer a channel.
    	Set oldObjects = this.sensorsByComponent.keySet();
    	oldObjects.retainAll(keys);
    	
    	// Leaves only components without a sensor: with old keys {A, B} and channels {B, C}, A is
    	// dropped, B is kept and only C is created.
    	keys.removeAll(oldObjects);

    	Iterator keysIter = keys.iterator();
    	while(keysIter.hasNext()) {
    		DeviceNode comp = (DeviceNode)keysIter.next();
    		SensorDelegate delegate = new SensorDelegate(this, comp);
    		PollingSensorModel sensor = delegate.getSession();
    		this.sensorsByComponent.put(comp, sensor);    		
    	}
    	// Called after the map is filled, so the superclass prepares with every sensor in place.
    	super.onPrepareService();
    }
}
