/*
 * Builds a panel of toggleable entries mirrored by a popup menu of check items. The first
 * constructor makes a captioned box whose state button shows the popup. The second makes an icon
 * swatch and puts the item panel inside a parent panel. addItem and addCheckItem each add a popup
 * item, a cell in the publisher list and a grid row; addMenuGroup adds its group's headers, cells
 * and component. bindEnabled drives the panel's enabled state from the publisher list and a source
 * cell, and reset empties all of these so entries can be rebuilt.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import portal.publishers.ConstantBinding;
import portal.publishers.ListPublisher;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.ButtonWrapper;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.ImageLoader;
import wmt.common.gui.views.ToggleGroupPanel;

//------------------------------------------------------------------------------
/* 
 * Popup menu with a set of check menu items.
 */
public final class MenuPanel implements ComponentHolder
{
	/**
	 * Its action listener shows the popup; only the first constructor places it on the panel.
	 */
	final ButtonWrapper stateBox = new ButtonWrapper( null, true );

	private final JLabel captionLabel = new JLabel( Strings.popupCaption.format( new String[0] ));
    final ToggleGroupPanel contentPanel;
	private final ToggleGroupPanel itemsPanel = new ToggleGroupPanel( new FormLayout() );

    final JPopupMenu popupMenu = new JPopupMenu();
    
    /**
     * Operands and cells added so far, in insertion order; only reset clears the list.
     */
    private List items = new ArrayList();
    /**
     * Running entry count; entry n goes to grid row n + 1, so the first entry lands in row 1.
     */
    private int itemCount = 0;
    private JLabel iconLabel;
    private final WidgetUpdateHelper enabledBinder = new WidgetUpdateHelper();

    /**
     * Collects the cell of every entry so that bindEnabled can derive the enabled state from them.
     */
    private final ListPublisher publisherList = new ListPublisher();


    public void reset()
	{
		// The counter is cleared together with the lists and both containers, so rebuilt entries
		// start again at grid row 1 and no stale menu items remain.
		itemCount = 0;
        items.clear();

        publisherList.clear();

        itemsPanel.removeAll();    
        popupMenu.removeAll();
    }

	public MenuPanel()
	{
		this.contentPanel = new ToggleGroupPanel( new BorderLayout() );

        stateBox.addActionListener( new PopupShowListener(this) );

        ToggleGroupPanel headerPanel = new ToggleGroupPanel( new BorderLayout() );
		// A 6 pixel left inset separates the caption from the line border.
		captionLabel.setBorder( BorderFactory.createEmptyBorder( 0, 6, 0, 0 ));
		headerPanel.add( captionLabel, BorderLayout.WEST );


		headerPanel.add( stateBox.getComponent(), BorderLayout.EAST);
        contentPanel.add( headerPanel, BorderLayout.NORTH );
		contentPanel.add( itemsPanel, BorderLayout.CENTER );
		contentPanel.setBorder( BorderFactory.createLineBorder( Color.black ) );

	}

	public MenuPanel(ImageIcon icon, ToggleGroupPanel parentPanel )
	{
        this.contentPanel = new ToggleGroupPanel( new BorderLayout() );         
		// In this mode the item panel goes into the given parent panel, while contentPanel holds
		// only the two icons.
		this.contentPanel.setBorder( BorderFactory.createEtchedBorder( new Color( 0x666666 ), Color.WHITE));
        popupMenu.setVisible(false);
   
        this.contentPanel.addPropertyChangeListener( "enabled", new ColorSwatchPropertyListener(this));
        

		Color backgroundColor = contentPanel.getBackground();
        // The background colour is read now and handed to the mouse listener.
        this.contentPanel.addMouseListener( new ColorSwatchMouseListener(this, backgroundColor) );

		iconLabel = new JLabel( Icons.scale( 0.7f, icon ));
		setIconEnabled(true);
		this.contentPanel.add( iconLabel, BorderLayout.CENTER );
		
		final ToggleGroupPanel right = this.contentPanel;
		final ImageLoader loader = Icons.loader;
		final ImageIcon loadIconFor = loader.loadIconFor(this, false);			
		right.add( new JLabel( Icons.scale( 0.7f, loadIconFor)), BorderLayout.EAST );
		
		this.contentPanel.setPreferredSize( new Dimension(40, 20));
		parentPanel.add( itemsPanel, BorderLayout.CENTER );
	}

	

	/**
	 * Needs the icon constructor, since iconLabel is set only there and stays null otherwise.
	 */
	public void setIconEnabled( boolean b)
	{
		iconLabel.setEnabled( b );
	}

	public void addMenuGroup( final ItemTableSource source)
	{
		// A whole group takes a single grid row, however many headers and rows it supplies.
		final int index = itemCount++;

        final List menuGroup = source.getHeaders();
        for ( Iterator iterator = menuGroup.iterator(); iterator.hasNext(); )
        {
            final JMenuItem item = (JMenuItem) iterator.next();
            // Headers go into the popup in list order; the group's row cells join the publisher
            // list but add no menu items of their own.
            popupMenu.add( item );
		}

        final List rowItems = source.getRows();
        for (Iterator iterator = rowItems.iterator(); iterator.hasNext();)
        {
            final ValueCell publisher = (ValueCell) iterator.next();
            publisherList.add( publisher );
        }

        final Collection selectedItems = source.getItems();
        items.addAll( selectedItems );

        final Component component = source.getComponent();
        itemsPanel.add( component, new GridBagBuilder( 0, index + 1, (byte) 0 ).fillVerticalExpand().getConstraints() );
	}


	
	public void addItem(final ConfigurableOperand configurableOperand, final ValueCell assignedValue, final String caption)
	{
		final int index = itemCount++;


        // The entry is built with a constant ValueReason(true, null) as its binding, and its menu
        // item and publisher are taken from it.
        final CheckBoxMenuEntry menuRow = new CheckBoxMenuEntry( caption, configurableOperand, new ConstantBinding( new ValueReason(true, null), (byte) 0 ), assignedValue, null, null );
        
        final JMenuItem menuItem = menuRow.getMenuItem();
        
        popupMenu.add( menuItem );
        
        items.add( configurableOperand );
        
        final ValueCell publisher = menuRow.getPublisher();
        publisherList.add( publisher );

        // A TextViewField built from the same operand and caption supplies the panel row.
        final TextViewField textField = new TextViewField(null, itemsPanel, configurableOperand, caption );

        final Component component = textField.asComponent();
        final GridBagBuilder gridBagBuilder = new GridBagBuilder( 0, index + 1, (byte) 0 ).fillVerticalExpand();
        final Object constraints = gridBagBuilder.getConstraints();
		itemsPanel.add( component, constraints );
	}


	public void addCheckItem(final ValueCell cell, final ValueCell cell2, final String caption )
	{
		// The labeled widget edits cell, while the popup check item is kept in sync with both cell
		// and cell2 through CheckBoxStateUpdater.
		LabeledWidget labeledBox = new LabeledWidget(itemsPanel, cell, caption ); 

		final int index = itemCount++;
		
		final JCheckBoxMenuItem text = new JCheckBoxMenuItem( caption );

		final WidgetUpdateHelper binder = new WidgetUpdateHelper();
        final Subscribable[] cells = new Subscribable[] {cell, cell2};
        final CheckBoxStateUpdater syncer = new CheckBoxStateUpdater( this, text, binder, cell2, cell );
        // Subscribes the updater to both cells, so a change in either one refreshes the check
        // item.
        binder.attachAll( cells, text, syncer );
        
        // Clicks on the check item go to CheckBoxToggleListener, with cell as its target.
        text.addActionListener( new CheckBoxToggleListener(this, binder, text, cell) );

		popupMenu.add( text );
        
        publisherList.add( cell );
        items.add( cell );
        
        final Component labeledBoxComponent = (Component) labeledBox.getEditorComponent();
        // The widget is wrapped by PanelFactory.createWestPanel before it joins the grid.
        final Component createWestPanel = PanelFactory.createWestPanel( labeledBoxComponent );
        final Object constraints = new GridBagBuilder( 0, index + 1, (byte) 0 ).fillVerticalExpand().getConstraints();
		itemsPanel.add( createWestPanel, constraints );
	}
    

	
	public final JComponent getEditorComponent()
	{
        return this.contentPanel; 
	}

	/**
	 * The same panel as getEditorComponent, under the name the sensor panel reads.
	 */
	public final JComponent getComponent()
	{
        return this.contentPanel;
	}




    //--------------------------------------------------------------------------
    public void bindEnabled(final ValueCell enabledSource )
    {
        // The trigger is built from the publisher list and the given source, and it is applied to
        // contentPanel with no extra child components.
        final ValueCell validityTrigger = FirstElement.of( publisherList, enabledSource );
        enabledBinder.attachWithChildren( validityTrigger, contentPanel, new JComponent[0] ); 
    }
}
