/*
 * Refresh callback that turns a published boolean into a PublishedLabel's enabled state, tooltip,
 * text color and color field.
 */
package portal.ui.widgets;

import java.awt.Color;

import unnamed.Refreshable2;
import unnamed.Strings;

final class ButtonStateUpdater implements Refreshable2 {
    private portal.publishers.ValueCell publisher;
    private PublishedLabel owner;

    ButtonStateUpdater(final PublishedLabel owner, final portal.publishers.ValueCell editorState){
        this.owner = owner;
        publisher = editorState;
    }

    // Reflects the publisher's state in the label
    public final void refresh() {
        // With no value the label is disabled, greyed and given the generic disabled tooltip, and
        // its color falls back to the background color.
        if(!publisher.hasValue()) {
            owner.label.setEnabled(false);
            owner.color = PublishedLabel.BACKGROUND_COLOR;
            owner.label.setForeground(Color.LIGHT_GRAY);
            owner.label.repaint();
            owner.label.setToolTipText(Strings.TOOLTIP_DISABLED.get(new String[0]));
        }
        else {
            owner.label.setEnabled(true);
            // True selects the owner's title as tooltip and BORDER_COLOR; false selects the
            // description and TEXT_COLOR. The color is assigned before repaint so the repaint uses
            // the new value.
            owner.label.setToolTipText(((Boolean)publisher.getValue()).booleanValue()?
             owner.title : owner.description);
            owner.color = ((Boolean)publisher.getValue()).booleanValue()? 
              PublishedLabel.BORDER_COLOR : 
                 PublishedLabel.TEXT_COLOR;
            owner.label.setForeground(Color.BLACK);
            owner.label.repaint();
        }
    }
}
