package unnamed;

import java.awt.event.ActionEvent;

/**
 * Menu action that asks for a screen to be shown: its command is the screen's name, and the event
 * it fires is a ShowScreenEvent2 naming the screen (the event GuiManager shows a screen for, as
 * ActionManager's own showScreen fires it), subject to the same account check as any
 * BaseAction.
 */
public final class ShowScreenAction extends BaseAction {
    private final ScreenIdentifier screen;

    public ShowScreenAction(ActionEventMulticaster2 handler, ScreenIdentifier screen, String name,
                            String shortName, String description, int mnemonic, int permission) {
        super(handler, screen.getName(), name, shortName, description, mnemonic, permission);
        this.screen = screen;
    }

    protected final ActionEvent copyEvent(ActionEvent event) {
        return new ShowScreenEvent2(event.getSource(), event.getID(), this.screen);
    }
}
