/*
 * Receives results for a RadioPublishedTable. A changed object becomes the table's new row list,
 * while a failed request stores an error status and refreshes the view. create builds a forwarding
 * operation node over cells joined by a CompositeBoolean.
 */
package portal.publishers;

import java.util.List;

import unnamed.ArrayUtils;
import unnamed.ErrorCode;
import unnamed.PublisherTransactionManager;

public class PublishedTableListener implements ChangeListener2 {
    private RadioPublishedTable owner;

    PublishedTableListener(RadioPublishedTable table) {
        owner = table;
    }

    private void objectChanged(List list) {
        // The status reset, the first-change notice and the content replacement share one
        // transaction scope, which is closed even if replaceContents throws.
        PublisherTransactionManager.beginScope();
        try {
            owner.status = MessageBundle.EMPTY;
            // notifying stops the listener from being told again about later changes;
            // requestFailed clears it so the next change notifies once more.
            if (!owner.notifying) {
                owner.notifying = true;
                owner.listener.refresh();
            }
            owner.replaceContents(list);
        } finally {
            PublisherTransactionManager.endScope();
        }
    }

    public final void requestFailed(ErrorCode error) {
        owner.notifying = false;
        System.out.println("RadioPublishedTable::requestFailed " +
                owner.definition.getLabel() + " " +
                java.util.Arrays.asList(owner.definition.getKey()) +
                " status = " + error.getCode());
        // The status carries the error together with the definition's key.
        owner.status = new MessageBundle(error, owner.definition.
                getKey());
        owner.view.refresh();
    }

    @Override
    public final void objectChanged(Object obj) {
        objectChanged((List) obj);
    }

    public PublishedTableListener() {
    }

    public static ValueCell create(Operation2 operation, ValueCell... cells) {
        return new OperationNode(new ForwardingOperation(cells, operation), new CompositeBoolean(cells));
    }
}
