package unnamed;

import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;

import wmt.common.app.AppPrefs;

/**
 * The recently used terminal addresses, most recent first, for the address combo box. With no
 * recent address saved, the list holds the default host.
 */
public final class RecentItemsModel extends DefaultComboBoxModel
{
    private final String defaultHost;

    public RecentItemsModel(String defaultHost)
    {
        this.defaultHost = defaultHost;
        reload();
    }

    /**
     * Fills the list again from the saved addresses and selects the most recent one.
     */
    public final void reload()
    {
        removeAllElements();
        for (Iterator iterator = AppPrefs.getDistinctValues(); iterator.hasNext();)
        {
            addElement(iterator.next());
        }
        if (getSize() == 0)
        {
            addElement(defaultHost);
        }
        setSelectedItem(getElementAt(0));
    }

    /**
     * Saves the selected address as the most recent one; the others move down a place.
     */
    public final void saveSelection()
    {
        final Object selected = getSelectedItem();
        if (selected instanceof String)
        {
            AppPrefs.setAllValues((String) selected);
        }
    }
}
