/*
 * Adds source and destination IP addresses to a service model.
 */
package unnamed;

/**
 * Connection data model.
 *
 */
public interface ConnectionModel extends wmt.common.framework.ServiceModel {

    public IpAddress getSource();


    public IpAddress getDestination();

}
