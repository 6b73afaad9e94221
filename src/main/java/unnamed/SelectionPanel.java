/*
 * Keeps an ordered list of PanelControllers in one grid panel and tracks at most one of them as
 * selected, marked by a coloured border. An item is selected by a press on its right view or by
 * refreshSelection, which replaces a selection that is no longer valid or selectable with the
 * first item that is both. Each item's enabled and visible models are watched through
 * WidgetUpdateHelper actions. Every accepted change of selection notifies the entries added
 * through addEntry.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.MatteBorder;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class SelectionPanel
{

    public SelectionPanel()
    {
        this.scrollView = new wmt.common.gui.views.ToggleGroupPanel(new FormLayout());
        this.selected = null;
        this.items = new ArrayList();
        this.changeNotifier = new SortedMultiMap();
    }

    public final void addEntry(Refreshable2 panel)
    {
        // All entries share key 0, so select reaches every one of them through forEachValue.
        this.changeNotifier.put(0, panel);
    }

    public final void addItem(ViewSynchronizer controller, PortFlowBuilder presentationModel)
    {
        PanelController result = new PanelController(controller, presentationModel);
        this.items.add(result);
        
        result.controller.getRightView().addMouseListener(new PressHandler(this, result));
        result.getView().setVisible(true);
        
        portal.ui.widgets.WidgetUpdateHelper helper = new portal.ui.widgets.WidgetUpdateHelper();
        helper.attach(result.presenter.getEnabledModel(), this.scrollView, new EnableAction(this, result));
        
        portal.ui.widgets.WidgetUpdateHelper helper1 = new portal.ui.widgets.WidgetUpdateHelper();
        helper1.attach(result.presenter.getVisibleModel(), this.scrollView, new VisibilityAction(this, result));
        
        // The position index is items.size() - 1, the index the new item just got: 0 for the
        // first, 2 for the third. Setting the preferred size to the minimum afterwards lets the
        // panel grow with each item.
        this.scrollView.add(result.getView(), new wmt.common.gui.utilities.GridBagBuilder(0, this.items.size() - 1, (byte) 0).setInsetsValues(2, 2, 2, 2).fillHorizontalExpand().getConstraints());
        
        this.scrollView.setPreferredSize(this.scrollView.getMinimumSize());
    }

    public final ViewSynchronizer getSelectedTarget()
    {
        ViewSynchronizer ret;
        
        if( this.selected == null )
        {
            ret = null;
        }
        else
        {
            ret = this.selected.controller;
        }
        
        return ret;
    }

    final void refreshSelection()
    {
        // A current selection that is still valid and selectable is kept. Otherwise the first item
        // passing both tests is chosen, and when none does, select(null) is called.
        if( this.selected != null && isValidSelection(this.selected) && isSelectable(this.selected) )
        {
            return;
        }
        
        for(Iterator withheld = this.items.iterator(); withheld.hasNext();)
        {
            PanelController candidate = (PanelController)withheld.next();
            
            if( isValidSelection(candidate) )
            {
                if( ! isSelectable(candidate) )
                {
                    continue;
                }
                
                select(candidate);
                
                return;
            }
        }
        
        select(null);
    }

    /**
     * Only an applicable, loaded enabled model whose value is false makes an item invalid, so an
     * item whose model is not loaded yet counts as valid. A null item, presenter or model is
     * invalid.
     */
    static boolean isValidSelection(PanelController scb)
    {
        boolean ret;
        
        if( scb == null || scb.presenter == null || scb.presenter.getEnabledModel() == null )
        {
            ret = false;
        }
        else if( scb.presenter.getEnabledModel().isApplicable() && scb.presenter.getEnabledModel().isLoaded() && ! ((Boolean)scb.presenter.getEnabledModel().getValue()).booleanValue() )
        {
            ret = false;
        }
        else
        {
            ret = true;
        }
        
        return ret;
    }

    /**
     * The same rule for the visible model, but with no null checks, so the presenter and its
     * visible model must be non-null. An item is unselectable only when that model is applicable,
     * loaded and false.
     */
    static boolean isSelectable(PanelController scb)
    {
        boolean ret;
        
        if( ! scb.presenter.getVisibleModel().isApplicable() || ! scb.presenter.getVisibleModel().isLoaded() || ((Boolean)scb.presenter.getVisibleModel().getValue()).booleanValue() )
        {
            ret = true;
        }
        else
        {
            ret = false;
        }
        
        return ret;
    }

    /**
     * Passing the current item does nothing. A target is accepted when nothing is selected yet,
     * even if it is invalid, or when it is valid; otherwise the call is ignored. On a change, the
     * old item loses its border and its controller is refreshed before the new item is highlighted
     * and the listeners are notified. refreshSelection then moves an invalid new pick on, which
     * may call select again.
     */
    final void select(PanelController scb)
    {
        if( this.selected == scb )
        {
            return;
        }
        
        if( this.selected == null || isValidSelection(scb) )
        {
            if( this.selected != null )
            {
                setHighlighted(this.selected, false);
                this.selected.controller.refresh();
            }
            
            this.selected = scb;
            
            setHighlighted(this.selected, true);
            
            this.changeNotifier.forEachValue(new ActionInvoker());
            
            refreshSelection();
        }
    }

    private static void setHighlighted(PanelController panel, boolean highlighted)
    {
        Border border;
        
        if( highlighted )
        {
            border = selectedBorder;
        }
        else
        {
            border = plainBorder;
        }
        
        panel.getView().setBorder(border);
    }
    
    public final Component getView()
    {
        return this.scrollView;
    }
    
    public final void disposeAll()
    {
        // Calls refresh on every item's controller; the selection and the list stay as they are.
        for(Iterator list = this.items.iterator(); list.hasNext();)
        {
            PanelController panel = (PanelController)list.next();
            
            panel.controller.refresh();
        }
    }

    
    public final void refreshAll()
    {
        // Iterates over a copy, so the loop is not disturbed if items changes while panels are
        // disposed.
        for(Iterator list = (new ArrayList(this.items)).iterator(); list.hasNext();)
        {
            PanelController panel = (PanelController)list.next();
            
            panel.dispose();
        }
    }

    private wmt.common.gui.views.ToggleGroupPanel scrollView;
    
    private PanelController selected;
    
    private List items;
    
    private SortedMultiMap changeNotifier;
    
    private static final MatteBorder selectedBorder = BorderFactory.createMatteBorder(2, 2, 2, 2, PortalLookAndFeel.getColor("PrimaryTwo"));
    
    /**
     * Same two-pixel widths as selectedBorder but fully transparent, so switching borders does not
     * change an item's size.
     */
    static final MatteBorder plainBorder = BorderFactory.createMatteBorder(2, 2, 2, 2, new Color(0, 0, 0, 0));
}
