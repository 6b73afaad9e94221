package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

/**
 * Model of an AutoCompleteField: the chosen value, and the filtered list with its selection that
 * the field's popup shows. The list selection becomes the chosen value only when reset() commits it.
 */
public final class ObjectListModel
{
    private final FilterableListModel list;
    private final List listeners = new ArrayList();
    private Object selected;

    public ObjectListModel(Collection objects)
    {
        list = new FilterableListModel(objects);
        list.applyFilter("");
    }

    public final ListModel getListModel()
    {
        return list;
    }

    public final ListSelectionModel getSelectionModel()
    {
        return list;
    }

    public final void addListener(ObjectForwarder listener)
    {
        if(!listeners.contains(listener))
            listeners.add(listener);
    }

    public final void applyFilter(String filter)
    {
        list.applyFilter(filter);
    }

    public final void selectNext()
    {
        list.moveSelection(1);
    }

    public final void selectPrevious()
    {
        list.moveSelection(-1);
    }

    /**
     * Takes the item selected in the list as the chosen value and shows the whole list again.
     */
    public final void reset()
    {
        Object item = list.getSelectedItem();
        list.applyFilter("");
        if(item != null)
            setSelectedItem(item);
    }

    public final Object getSelectedValue()
    {
        return selected;
    }

    public final Object getSelectedItem()
    {
        return selected;
    }

    /**
     * A null value is kept as the chosen value; the list selection then stays where it was.
     */
    public final void setSelectedItem(Object item)
    {
        selected = item;
        if(item != null)
            list.selectItem(item);
        Iterator iterator = new ArrayList(listeners).iterator();
        while(iterator.hasNext())
            ((ObjectForwarder)iterator.next()).dispatch(item);
    }
}
