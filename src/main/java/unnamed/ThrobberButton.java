/*
 * Button that, while throbbing, paints a translucent colour over itself. A 50 ms timer calls tick,
 * which steps the overlay's alpha between 0 and 0.5 and counts completed cycles. setThrobbing
 * starts or stops the timer and resets the fade, and a positive repeat limit ends the throb from
 * inside tick. When an action is set, its "Throbbing" property also switches throbbing on or off.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Action;
import javax.swing.Timer;

public final class ThrobberButton extends ActionButton
{
    private final Timer timer;
    private boolean throbbing = false;
    
    float alpha = 0.0F;
    /**
     * Starting at +0.125, the fade reaches 0.5 in four ticks and, counting the clamp and return
     * ticks, a full cycle takes 10 ticks, or 500 ms.
     */
    float alphaStep = 0.125F;
    
    public static final Color 
    highlightColor = Color.yellow;
    
    public static final Color 
    alertColor = Color.red;
    
    private Color fillColor = highlightColor;
    /**
     * Non-positive values, including the default -1, never stop the throb.
     */
    int repeatLimit = -1;
    
    int cycleCount = 0;
    
    public ThrobberButton()
    {
        this.timer = new Timer(50, 
                new ThrobTickListener(this));
    }
    
    public ThrobberButton(Action action)
    {
        this();
        
        if (action == null) {
            throw new NullPointerException();
        }
        
        setAction(action);
        
        // An ActionChangeListener tied to this button is registered on the action.
        action.addPropertyChangeListener(
                new ActionChangeListener(
                this));
    }
    
    public final void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D)g;
        
        super.paintComponent(g);
        
        if (this.throbbing)
        {
            // The overlay is drawn after the normal painting, so it tints the finished button.
            g2.setComposite(
                    AlphaComposite.getInstance(
                    AlphaComposite.SRC_OVER, 
                    this.alpha));
            
            g2.setColor(this.fillColor);
            
            Dimension dim = getSize();
            
            g2.fillRect(
                    0, 
                    0, 
                    (int)dim.getWidth(), 
                    (int)dim.getHeight());
            
            // The opaque composite is restored so that any later drawing with this Graphics is not
            // translucent.
            g2.setComposite(
                    AlphaComposite.getInstance(
                    AlphaComposite.SRC_OVER));
        }
    }
    
    public final void setThrobbing(boolean throbbing) 
    {
        if (throbbing) {
            this.timer.start();
        } else {
            this.timer.stop();
        }
        
        // Each call restarts the fade from transparent with a rising step and a cycle count of
        // zero.
        this.alpha = (this.cycleCount = 0);
        this.alphaStep = 0.125F;
        this.throbbing = throbbing;
        repaint();
    }
    
    /**
     * Sets the number of cycles after which the throb stops.
     */
    public final void setRepeatLimit(int limit) {
        this.repeatLimit = limit;
    }
    
    public final void setFillColor(Color c) {
        this.fillColor = c;
    }
    
    protected final void configurePropertiesFromAction(Action act)
    {
        super.configurePropertiesFromAction(act);

        if (act != null) {
            // The property must be a Boolean if present. A missing value leaves throbbing
            // unchanged, but a null action stops it.
            Boolean flag = 
                    (Boolean)act.getValue("Throbbing");

            if (flag != null) {
                setThrobbing(flag.booleanValue());
            }
        } else {
            setThrobbing(false);
        }
    }
    
    // advances the fade by one step, reversing at its bounds
    static void tick(ThrobberButton button)
    {
        button.alpha += button.alphaStep;
        
        if (button.alphaStep > 0.0F) {
            // Going up, 0.375 becomes 0.5 without reversing; the next tick overshoots to 0.625,
            // which is clamped to 0.5, and the step turns negative.
            if (button.alpha > 0.5F) {
                button.alpha = 0.5F;
                button.alphaStep = -button.alphaStep;
            }
        } else if (button.alphaStep < 0.0F && button.alpha < 0.0F) {
            // Going down, alpha must drop below 0 to reverse, and only this bottom turn counts as
            // a completed cycle.
            button.alpha = 0.0F;
            button.alphaStep = -button.alphaStep;
            button.cycleCount++;
            
            if (button.repeatLimit > 0 && button.cycleCount >= button.repeatLimit) {
                // This stops the timer from inside its own tick and resets alpha to 0.
                button.setThrobbing(false);
            }
        }
        
        button.repaint();
    }
}
