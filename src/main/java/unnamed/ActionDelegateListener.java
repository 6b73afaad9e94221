/*
 * Forwards every action event to the timeline view's static highlight routine for the view it was
 * built with, ignoring the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionDelegateListener implements ActionListener {
    private TimelineView timeline;

    ActionDelegateListener(TimelineView view) {
        timeline = view;
    }

    public final void actionPerformed(ActionEvent e) {
        TimelineView.showHighlight(timeline);
    }
}
