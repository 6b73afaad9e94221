package unnamed;

import java.awt.Component;

import portal.help.HelpReference;
import wmt.common.framework.TrackerListener;

/**
 * Editor whose events, reset, enable and refresh are no-ops; it only adds or removes its current
 * value by name.
 */
public final class ComponentEditor extends BaseEditor
{
    public ComponentEditor(String name, ViewLabel viewLabel, Component editor, HelpReference resetType)
    {
        super(name, viewLabel, editor, resetType);
    }

    public final void handleEvent(TrackerListener source) {}
    public final void reset() {}
    public final void setEnabled(boolean enabled) {}

	public final void refresh() {}

	public final void apply(ActionTarget target, ScreenIdentifier mode)
	{
        assert target != null;
        // Added with no action flags.
        target.add(getName(), getCurrentValue(), new ActionFlag[0]);
	}


	public final void remove(ActionTarget target)
	{
        assert target != null;
        target.remove(getName());
	}
}
