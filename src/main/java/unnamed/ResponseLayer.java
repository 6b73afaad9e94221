package unnamed;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * The see-through response layer of a ComponentPanel3: it covers the whole surface, but a point
 * is its own only where one of its graphics lies, so a point between them finds the item below.
 */
final class ResponseLayer extends JPanel
{
    ResponseLayer()
    {
        super(null);
        setOpaque(false);
    }

    public boolean contains(int x, int y)
    {
        for (int i = 0; i < getComponentCount(); i++)
        {
            Component graphic = getComponent(i);
            if (graphic.isVisible() && graphic.getBounds().contains(x, y))
            {
                return true;
            }
        }
        return false;
    }
}
