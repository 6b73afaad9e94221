package wmt.common.gui.views;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * The addresses of the unit the tool is connected to, as a list: the one address the connection
 * cell holds, or none while it holds nothing. ProtectionModeController names the same address the
 * target's own when it picks the remote one of a protected pair.
 */
final class ConnectedAddressList implements Operation2 {
    private ValueCell addressCell;

    ConnectedAddressList(ValueCell addressCell) {
        this.addressCell = addressCell;
    }

    public final Object operate() {
        List list = new ArrayList();
        if (this.addressCell.getValue() != null) {
            list.add(this.addressCell.getValue());
        }
        return list;
    }
}
