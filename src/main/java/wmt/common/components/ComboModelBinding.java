/*
 * Links one or two port-mode services to a pair of Swing combo box models. fillModel loads a combo
 * model from a service's config and chooses its selection, and selectionChanged, driven by
 * ContentsListener, writes the user's choice back to the service behind the combo model that
 * changed. A Side argument picks the service, reading source and combo model to use. With a single
 * service, both sides resolve to the first of each. Callers such as ComboModelSet detach the
 * listener while filling, so that loading a model does not echo back into a service.
 */
package wmt.common.components;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataEvent;

import unnamed.PortModeModel;
import unnamed.PortMode2;

import wmt.common.sensormodels.ReadingSource;

final class ComboModelBinding
{
    // One service, or two when both sides are combined in one binding.
    final PortModeModel[] services;
    /**
     * Parallel to services: models[i] is the reading source for services[i]. getSelected and
     * getItems read from here, while getValues reads the service's own config.
     */
    private final ReadingSource[] models;

    final DefaultComboBoxModel firstComboModel
            = new DefaultComboBoxModel();
    final DefaultComboBoxModel secondComboModel
            = new DefaultComboBoxModel();

    // Listens to both combo models for selection changes.
    ContentsListener listener;

    public ComboModelBinding(PortModeModel service, ReadingSource model)
    {
        this(new PortModeModel[]{service}, new ReadingSource[]{model});
    }

    public ComboModelBinding(PortModeModel[] services,
            ReadingSource[] models)
    {
        super();
        this.services = services;
        this.models = models;
        // The listener is only created here. refreshBindings in ComboModelSet registers it on a
        // combo model after each fill.
        this.listener = new ContentsListener(this);
    }

    final PortMode2[] getValues(Side p)
    {
        return getService(p).getConfig();
    }

    /**
     * Empties the target and adds each non-null entry in order. The selection is the last entry
     * equal to currentSelection, or the first entry when none matches.
     */
    final void fillModel(DefaultComboBoxModel target, PortMode2[] data, Object currentSelection)
    {
        target.removeAllElements();

        PortMode2 selected = null;
        for (int i = 0; i < data.length; i++)
        {
            PortMode2 w = null;
            if (data[i] instanceof PortMode2)
            {
                w = data[i];
            }
            else
            {
                // The array is typed PortMode2[], so this branch is reached only for a null
                // element. It fails with assertions enabled; otherwise the entry is skipped.
                assert false;
            }

            if (w != null)
            {
                target.addElement(w);
                // For data [A, B, C] and currentSelection B, selected becomes A at i=0 and then B.
                // For currentSelection X it stays A. For empty data it stays null.
                if (i == 0 || data[i].equals(currentSelection))
                {
                    selected = w;
                }
            }
        }
        // A null here leaves the combo box with no selection.
        target.setSelectedItem(selected);
    }

    public final ComboBoxModel getComboBoxModel(Side p)
    {
        return usesFirstSlot(p)
               ? firstComboModel : secondComboModel;
    }

    private boolean usesFirstSlot(Side p)
    {
        // The secondary side uses the first slot when there is only one service.
        return p.equals(Side.PRIMARY) || services.length == 1;
    }

    /**
     * Returns true only when the side offers real items, meaning not none and not just
     * PortMode2.NONE, and its current value is not among them. For items {A, B} and value C the
     * result is true; for items {NONE} and any value it is false.
     */
    public final boolean isSelectionMissing(Side p)
    {
        // Duplicates collapse in the set, so [NONE, NONE] still counts as the single-NONE case.
        Set keys = new HashSet(Arrays.asList(getItems(p)));
        // useful when column has no valid values
        boolean x2 = keys.size() == 0
                     ? false
                     : keys.size() == 1 && keys.contains(PortMode2.NONE)
                       ? false : true;

        boolean x3 = x2 && !keys.contains(getSelected(p));

        return x3;
    }

    public final PortMode2 getSelected(Side p)
    {
        return getModel(p).getValue();
    }

    public final PortMode2[] getItems(Side p)
    {
        return getModel(p).getConfig();
    }

    final PortModeModel getService(Side p)
    {
        // With two services, the secondary side uses services[1]; getModel applies the same rule
        // to models.
        return usesFirstSlot(p) ? services[0] : services[1];
    }

    private ReadingSource getModel(Side p)
    {
        return usesFirstSlot(p) ? models[0] : models[1];
    }

    // Passes the selection of the changed combo model on to its service.
    final void selectionChanged(ListDataEvent event)
    {
        // Compared by identity, because each binding owns its two combo models and the event
        // source is one of them.
        Object source = event.getSource();
        if (source == firstComboModel)
        {
            PortMode2 selectedItem = (PortMode2) firstComboModel.getSelectedItem();
            services[0].setValue(selectedItem);
        }
        else if (source == secondComboModel)
        {
            PortMode2 selectedItem = (PortMode2) secondComboModel.getSelectedItem();
            services[1].setValue(selectedItem);
        }
    }
}
