package unnamed;

import wmt.common.framework.ServiceModel;

/**
 * The IP addresses of the two units of a protected pair.
 */
public interface PairedAddressSource extends ServiceModel {
    IpAddress first();

    IpAddress second();
}
