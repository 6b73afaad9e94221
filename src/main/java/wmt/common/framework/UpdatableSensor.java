/*
 * Combines the dispatcher, valid value source and service model roles with one updateSensor call.
 */
package wmt.common.framework;

public interface UpdatableSensor
    extends Dispatcher, ValidValueSource, ServiceModel {
    public abstract void updateSensor();
}
