/*
 * Swing list model backed by a DefaultListModel and filled and emptied in bulk.
 */
package unnamed;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListModel;

final class ElementListModel extends AbstractListModel
{

    DefaultListModel items;

    public ElementListModel(TributarySelector tselector)
    {
        items = new DefaultListModel();
    }

    public final int getSize()
    {
        return items.size();
    }

    public final Object getElementAt(int i)
    {
        // The index must be below getSize, or the array access throws.
        return items.toArray()[i];
    }

    public final void addAll(Object elements[])
    {
        for(int i = 0; i < elements.length; i++)
        {
            items.addElement(elements[i]);
        }

        // One change event covers the whole list after every element is appended. An empty array
        // still fires it.
        fireContentsChanged(this, 0, getSize());
    }

    public final void clear()
    {
        items.clear();
        fireContentsChanged(this, 0, getSize());
    }

    /**
     * The same as clear and addAll, under the names the tributary selector uses.
     */
    public final void removeAllItems()
    {
        clear();
    }

    public final void addItems(Object elements[])
    {
        addAll(elements);
    }
}
