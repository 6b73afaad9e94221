package portal.config.ethernet.erps;

import javax.swing.JLabel;

import portal.publishers.ValueCell;

import unnamed.LabelFormatter;
import unnamed.Refreshable2;
import unnamed.Strings;

/**
 * Keeps the label of a tree node card: the node title while loading, the node's description once
 * loading has finished.
 */
final class NodeLabelUpdater implements Refreshable2 {

    private final LabelFormatter label;
    private final ValueCell loading;
    private final LabelFormatter description;
    private final JLabel nodeLabel;

    NodeLabelUpdater(EthernetOamPanel owner, LabelFormatter label, ValueCell loading, LabelFormatter description, JLabel nodeLabel) {
        this.label = label;
        this.loading = loading;
        this.description = description;
        this.nodeLabel = nodeLabel;
    }

    public final void refresh() {
        if (Boolean.TRUE.equals(loading.getValue())) {
            nodeLabel.setText(Strings.NODE_TITLE.format(new String[] { label.format(new String[0]) }));
        } else {
            nodeLabel.setText(description.format(new String[0]));
        }
    }
}
