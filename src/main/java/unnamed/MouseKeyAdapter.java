package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

/**
 * mouse adapter which claims the event when it captures it, forwarding
 * it to a handler together with the target.
 */
final public class MouseKeyAdapter extends ClickHandler implements KeyListener {
    private final SelectionController handler;
    private final Object target;

    /**
     * creates an adaptor for <code>target</code>.
     *
     * @param handler handler for events
     * @param target  component to which adaptor is attached.
     */
    public MouseKeyAdapter(SelectionController handler, Object target) {
        this.handler = handler;
        this.target = target;
    }

    public void mouseExited(MouseEvent e) {
        // Every mouse handler here acts only on events not yet consumed and then consumes them, so
        // a single adapter handles each event.
        if (!e.isConsumed()) {
            handler.clearHandlers();
            e.consume();
        }
    }

    public void mouseEntered(MouseEvent e) {
        if (!e.isConsumed()) {
            handler.updateHandlers(target);
            e.consume();
        }
    }

    public void mouseWheelMoved(MouseWheelEvent e) {
        if (!e.isConsumed()) {
            handler.onMouseWheel(e);
            e.consume();
        }
    }

    public void mousePressed(MouseEvent e) {
        if (!e.isConsumed()) {
            // Focus is requested before the click is passed on, so the key events that follow
            // reach this component.
            e.getComponent().requestFocus();
            handler.onMouseClick(target, e);
            e.consume();
        }
    }

    public void mouseReleased(MouseEvent e) {
        if (!e.isConsumed()) {
            handler.onMouseRelease(target, e);
            e.consume();
        }
    }

    public void mouseDragged(MouseEvent e) {
        // Drag and key events are forwarded even when already consumed, and they are not consumed.
        handler.onMouseDrag(e);
    }

    public void keyPressed(KeyEvent e) {
        handler.onKeyPressed(e);
    }
    
    public void keyReleased(KeyEvent e) {
        // Key releases go to the same handler as presses.
        handler.onKeyPressed(e);
    }

    public void keyTyped(KeyEvent e) {

    }
}
