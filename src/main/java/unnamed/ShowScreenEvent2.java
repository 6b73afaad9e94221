/*
 * An action event with the fixed command "ShowScreen" that carries the screen to show; a null
 * screen is rejected only when assertions are enabled.
 */
package unnamed;

import java.awt.event.ActionEvent;

public final class ShowScreenEvent2 extends ActionEvent {

    private final ScreenIdentifier screen;

    public ShowScreenEvent2(final Object source, final int id, final ScreenIdentifier screen) {
        super(source, id, "ShowScreen");
        assert screen != null;
        this.screen = screen;
    }

    public final ScreenIdentifier getScreen() {
        return screen;
    }

    public final String toString() {
        return "ShowScreenEvent:" + screen + Strings.SOURCE_LABEL.format() + " " + getSource();
    }
}
