package wmt.common.gui.views;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
Mouse click listener for the About Panel.
Shows the copyright notice if control-alt-shift is pressed during a double click.
 */
final class ModifierClickListener extends MouseAdapter{
    private AboutPanel owner;

    /**
    Constructs a new modifier click listener.  The listener simply changes
    the status label text when the correct modifiers are pressed during a double click.
    @param owner the about panel which contains the label.
     */
    ModifierClickListener(AboutPanel owner){
        super();
        this.owner = owner;
    }

    /**
    Invoked when a component is clicked - changes the status label if the
    flags are correct.
    @param event the event to process.
    */
    public final void mouseClicked(MouseEvent event){
        // if ctrl, alt, and shift are down, set the status label.
        if ((event.isControlDown()) && (event.isAltDown()) && (event.isShiftDown())){
            // only on a double click.
            if (event.getClickCount() > 1){
                // All three modifiers and a click count above one are needed; a plain double click
                // leaves the label as it is.
                owner.statusLabel.setText(AboutPanel.getVersionText(owner));
            }
        }
    }
}
