package unnamed;

import java.awt.Component;

import portal.help.HelpTopic;
import wmt.common.framework.TrackerListener;

/**
 * Editor whose listener, close, busy and refresh are no-ops; it only shows its component in the
 * target, with no menu items, and activates it there.
 */
public final class ComponentEditor extends HelpableComponent
{
    public ComponentEditor(String name, ViewLabel viewLabel, Component editor, HelpTopic resetType)
    {
        super(name, viewLabel, editor, resetType);
    }

    public final void setListener(TrackerListener source) {}
    public final void close() {}
    public final void setBusy(boolean enabled) {}

	public final void refresh() {}

	public final void update(ActionTarget target, ScreenIdentifier mode)
	{
        assert target != null;
        // Added with no action flags.
        target.execute(getComponent(), getDescriptions(), new ConfigMode[0]);
	}


	public final void select(ActionTarget target)
	{
        assert target != null;
        target.activate(getComponent());
	}
}
