/*
 * Sensor model that samples the scalar values behind a batch of managed objects and writes them
 * back into those objects. setDataSource resolves each object's protocol object at the current
 * location, marks the objects read-only and replaces the ScalarBindings sampler. Start, stop, rate
 * and one-shot changes go to that sampler, and applySampledValues copies ready samples into the
 * objects.
 */
package unnamed;

import wmt.common.framework.AbstractSensorModel;
import wmt.common.framework.ContextId;
import wmt.common.framework.ValueException;
import wmt.common.framework.Locatable;
import wmt.common.framework.NamedHandler;
import syviza.definition.ObjectDef;

public class ModelSensor extends AbstractSensorModel {
  ScalarBindings sampler;
  
  ChangeBatch dataSource;
  
  private PublisherDatabase context;
  
  Locatable locationSource;
  
  public ModelSensor(NamedHandler handler, PublisherDatabase database, Locatable location, ChangeBatch source) {
    super(handler);
    context = database;
    locationSource = location;
    changeSensorRate(4000);
    if (source != null)
      setDataSource(source); 
  }
  
  /**
   * The sampler gets every object's definition but only the last object's instance. The previous
   * sampler is unbound before it is replaced. This must run before startSensor, stopSensor or the
   * one-shot setters, which use the sampler without a check.
   */
  public final void setDataSource(ChangeBatch source) {
    dataSource = source;
    ManagedObject[] objects = dataSource.getObjects();
    ObjectDef[] arrayOfObjectDef = new ObjectDef[objects.length];
    ObjectIdentifier2 objectIdentifier2 = null;
    for (int i = 0; i < objects.length; i++) {
      objects[i].setReadOnly(true);
      ProtocolObject protocolObject = objects[i]
        .getDaBase(SlotContext.fromDescriptor(ContextId.fromContext(locationSource.getLocation()), true));
      arrayOfObjectDef[i] = protocolObject.getDefinition();
      objectIdentifier2 = protocolObject.getInstance();
    } 
    if (sampler != null)
      sampler.unbind(); 
    sampler = new ScalarBindings(context, locationSource, arrayOfObjectDef, objectIdentifier2, new ForwardingCallback(this));
    sampler.setGeneration(getSensorRate());
  }
  
  public final void startSensor() {
    sampler.bind();
  }
  
  public final void stopSensor() {
    sampler.unbind();
  }
  
  protected final void onRateChange(int rate) {
    // Guarded because the sampler is null until a data source is set, and the constructor changes
    // the rate before that.
    if (sampler != null)
      sampler.setGeneration(rate); 
  }
  
  protected final void onOneshotModeChange(boolean oneshot) {
    sampler.setSuspended(oneshot);
  }
  
  public final void setOneshot(boolean oneshot) {
    sampler.setSuspended(oneshot);
  }
  
  // Copies the sampled values into the data source's objects as one batch.
  static void applySampledValues(ModelSensor sensor) {
    // Nothing happens until the sampler is ready; a ValueException skips only that object, and
    // onSensorFirstValueArrived runs after each completed batch.
    if (sensor.sampler.isReady()) {
      sensor.dataSource.beginUpdate();
      ManagedObject[] objects = sensor.dataSource.getObjects();
      for (int i = 0; i < objects.length; i++) {
        ProtocolObject protocolObject = objects[i]
          .getDaBase(SlotContext.fromDescriptor(ContextId.fromContext(sensor.locationSource.getLocation()), true));
        protocolObject.setValue(sensor.sampler.getScalar(protocolObject.getDefinition()));
        try {
          objects[i].setDaBase(protocolObject);
        } catch (ValueException daBaseException) {}
      } 
      sensor.dataSource.endUpdate();
      sensor.onSensorFirstValueArrived();
    } 
  }
}
