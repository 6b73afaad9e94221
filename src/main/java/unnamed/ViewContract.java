/*
 * A contract for a titled view component that can be refreshed, marked busy, closed, updated or
 * selected for an action target, and asked for its help topic.
 */
package unnamed;

import java.awt.Component;

import portal.help.HelpTopic;
import wmt.common.framework.TrackerListener;

public interface ViewContract {
    
    public abstract String getTitle();
    public abstract Component getComponent();
    public abstract void setListener(TrackerListener tracker);
    public abstract void refresh();
    public abstract void setBusy(boolean busy);
    public abstract void close();
    /**
     * Receives both the action target and the screen identifier, whereas select receives only the
     * target.
     */
    public abstract void update(ActionTarget target, ScreenIdentifier screen);
    public abstract void select(ActionTarget target);
    public abstract HelpTopic getHelpTopic();
}
