package portal.ui.widgets;

import java.awt.Cursor;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

/**
 * An IP address shown underlined as a link; clicking it opens the address.
 */
public final class LinkCell implements ComponentHolder {
    final ValueCell address;
    private final LabelWidget2 view;

    public LinkCell(ValueCell address) {
        this.address = address;
        this.view = new LabelWidget2(address, new UnderlineRenderer(this));
        this.view.getEditorComponent().addMouseListener(new LinkMouseListener(this));
        this.view.getEditorComponent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    public final JComponent getEditorComponent() {
        return this.view.getEditorComponent();
    }
}
