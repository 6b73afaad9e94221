/*
 * Unwraps a license status by returning its getValue(); the panel given to the constructor is
 * ignored.
 */
package wmt.common.gui.views;

import unnamed.LicenseStatus2;

final class ProtocolValueExtractor implements portal.publishers.ReflectiveInvoker {
    ProtocolValueExtractor(LicensePanel panel) {}

    public final Object invoke(Object value) {
        LicenseStatus2 status;
        status = (LicenseStatus2)value;

        return status.getValue();
    }
}
