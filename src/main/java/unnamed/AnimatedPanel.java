package unnamed;

import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import wmt.common.gui.utilities.Icons;

/**
 * An activity indicator: while active its layer is shown and the carousel cycles through its
 * frames; once inactive the layer is hidden and the carousel stops when the timer fires.
 */
public final class AnimatedPanel
{
    /**
     * Time in milliseconds between going inactive and the carousel stopping.
     */
    private static final int STOP_DELAY = 1000;

    final JPanel layers;

    final ImageAnimator carousel;

    final Timer timer;

    boolean shown;

    public AnimatedPanel()
    {
        this.carousel = new ImageAnimator(2);
        this.carousel.setImage(Icons.blank.getIcon().getImage());
        this.carousel.addImage(Icons.BLINK.getIcon().getImage());
        this.carousel.addImage(Icons.blank.getIcon().getImage());
        this.layers = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        this.layers.setOpaque(false);
        this.layers.add(this.carousel.getComponent());
        this.layers.setVisible(false);
        this.timer = new Timer(STOP_DELAY, new StopActionListener(this));
        this.timer.setRepeats(false);
        this.shown = false;
    }

    /**
     * Switches the indicator on or off; the change is made on the event thread.
     */
    public final void setActive(boolean active)
    {
        SwingUtilities.invokeLater(new PollingToggle(this, active));
    }

    public final JComponent getComponent()
    {
        return this.layers;
    }
}
