/*
 * Source of an IpAddress, returned by its single getModel method.
 */
package wmt.common.framework;

import unnamed.IpAddress;

public interface ModelProvider {
    public abstract IpAddress getModel();
}
