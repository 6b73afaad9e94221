package unnamed;

import java.awt.Component;

import portal.help.HelpTopic;

/**
 * Title, settings and component must not be null; the help topic may be null.
 */
public abstract class HelpableComponent
    implements ViewContract
{
    private final String name;
    private final ViewLabel settings;
    private final Component component;
    private final HelpTopic helpTopic;

    protected HelpableComponent(String text, ViewLabel settings, Component component, HelpTopic helpTopic)
    {
        Checks.requireNonNull(text, settings, component);
        name = text;
        this.settings = settings;
        this.component = component;
        this.helpTopic = helpTopic;
    }

    public final HelpTopic getHelpTopic()
    {
        return helpTopic;
    }

    public final String getTitle()
    {
        return name;
    }

    public final Component getComponent()
    {
        return component;
    }

    /**
     * The menu label of the view's action (with its mnemonic), when ActionManager has one for the
     * name, comes before the settings text; otherwise only the settings text is returned.
     */
    protected final String[] getDescriptions()
    {
        // ActionManager builds its actions on first use, so the first caller never sees it empty.
        BaseAction action = ActionManager.getInstance().getMenuItem(name);
        String mnemonics;
        if(action == null || (mnemonics = action.getDisplayName()) == null)
            return (new String[] {
                settings.toString()
            });
        else
            return (new String[] {
                mnemonics, settings.toString()
            });
    }

    protected ConfigMode[] getMenuItems()
    {
        return ConfigMode.forKey(name);
    }

    public String toString()
    {
        String stamp = (new StringBuffer()).append("[").append(getClass().getName()).append("]").toString();
        stamp = (new StringBuffer()).append(stamp).append(" ").toString();
        return stamp = (new StringBuffer()).append(stamp).append(name).toString();
    }

}
