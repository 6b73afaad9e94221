/*
 * Adds to a service model a report of availability details and of whether the component is
 * checking.
 */
package wmt.common.framework;

public interface AvailabilityComponent extends ServiceModel {

    public AvailabilityDetails getAvailabilityDetails();
    public boolean isComponentChecking();
    
}
