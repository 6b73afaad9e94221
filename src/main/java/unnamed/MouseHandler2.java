package unnamed;

import java.awt.event.MouseEvent;

public final class MouseHandler2 extends ClickHandler
{
    /**
     * The expression given to the constructor, passed to handleClick.
     */
    private final Expression2 expression;
    private final MouseClickHandler handler;

    public MouseHandler2(Expression2 expr, MouseClickHandler handler) {
        this.expression = expr;
        this.handler = handler;
    }

    /**
     * Invoked when a mouse button has been pressed on a component.
     */
    public void mousePressed(MouseEvent e) {
        // The same handler call runs on both press and release.
        if (handler != null) handler.handleClick(expression, e);
    }

    /**
     * Invoked when a mouse button has been released on a component.
     */
    public void mouseReleased(MouseEvent e) {
        if (handler != null) handler.handleClick(expression, e);
    }
}
