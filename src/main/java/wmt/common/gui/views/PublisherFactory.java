/*
 * Creates, for any scope, a root alarm-tree publisher for the FPGA-unavailable configuration
 * alarm; the view argument is unused.
 */
package wmt.common.gui.views;

import unnamed.AlarmTreeOperation;
import unnamed.Scope;
import unnamed.PublisherSource;
import unnamed.ConfigAlarmType;

final class PublisherFactory implements PublisherSource {
    PublisherFactory(PluginConfigView view) {}

    public final portal.publishers.ValueCell createPublisher(Scope scope) {
        return AlarmTreeOperation.createForRoot(scope, ConfigAlarmType.FPGA_UNAVAILABLE);
    }
}
