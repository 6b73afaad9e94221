package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonActionHandler implements ActionListener  {


    ButtonActionHandler(OptionsView panel) {
        this.owner = panel;
    }

    /**
     * The delegate panel.
     */
    private OptionsView owner;

    /**
     * Refreshes the owner when it has a view.
     *
     * @param e the action event
     */
    public final void actionPerformed(ActionEvent e) {
        if (owner.view != null) {
            // The component is fetched before refreshing the view.
            owner.view.getView();
            owner.refreshView();
        }
    }
}
