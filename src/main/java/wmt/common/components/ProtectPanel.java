/*
 * Builds a panel with a protect button, two icon buttons and four labelled fields that describe a
 * slot's protection. The constructor only lays out the widgets. bind then wires them to a scope:
 * it filters a union of slot and reading tables down to the rows for the scope's context and
 * publishes row 0's readings. It also attaches updaters for visibility and control state and
 * builds the enabling conditions for both icon buttons. bind must run before the fields show data;
 * each call replaces the bindings with those of the new scope.
 */
package wmt.common.components;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.OperationNode;
import portal.publishers.ConstantBinding;
import portal.publishers.ForwardingTable;
import portal.publishers.Subscribable;
import portal.publishers.FilteredTable;
import portal.publishers.CompositePublisher2;
import portal.publishers.ExtendedRows;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublishedTableScalar;
import portal.publishers.Table;
import portal.publishers.UnionTable2;
import portal.publishers.ValueCell;
import portal.publishers.ValueConverter2;
import portal.publishers.ValueList;
import portal.ui.widgets.NumberFieldWidget;
import portal.ui.widgets.TimeOfDayField;
import portal.ui.widgets.LiveDataLabel;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.IconButton;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.Scope;
import unnamed.ModeType;
import unnamed.DataSourceFactory;
import unnamed.Strings;
import unnamed.AllEqualCondition;
import unnamed.ResultDispatcher;
import unnamed.NegationOperator;
import unnamed.FormLayout;
import unnamed.ConditionalAction2;
import unnamed.OutdoorUnitModel;
import unnamed.LayoutSpec;
import unnamed.AllTrueCombiner;
import unnamed.ValueOperation3;
import unnamed.PanelFactory;
import unnamed.PublisherFactory9;
import unnamed.SlotProtectionManager;

import wmt.common.framework.MessageLevel;
import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.views.ToggleGroupPanel;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
*	The panel with the protect button and the fields describing a slot's protection.
*/
final class ProtectPanel extends ToggleGroupPanel
{
	/**
	 * Starts disabled and opens a dialog through OpenDialogAction.
	 */
	private final JButton protectButton =
		new JButton(Strings.protectButtonText.get());
		
	/**
	 * Attached in bind to an aggregated source of the scope, with the protect button as its
	 * component.
	 */
	private final WidgetUpdateHelper checkBox =
		new WidgetUpdateHelper();
		
	private IconButton firstButton =
		new IconButton(Strings.checkBoxText,'b');
		
	private IconButton secondButton =
		new IconButton(Strings.unprotectedLabel,'s');
	
	/**
	 * Holds the scope's context value. bind reads it back with peekValue and casts it to
	 * ContextId.
	 */
	CompositePublisher2 dataSource =
			new CompositePublisher2();
			
	ComboWidget dateField=
			new ComboWidget("");
			
	TimeOfDayField nameField =
			new TimeOfDayField("",Strings.initialText.get());
	
	final NumberFieldWidget valueField =
			new NumberFieldWidget();
	
	final LiveDataLabel unitsCombo =
			new LiveDataLabel();
			
	final JLabel dateLabel = new JLabel();
	final JLabel valueLabel = new JLabel(Strings.emptyValueText.get());
	final JLabel unitsLabel = new JLabel();
	final JLabel noteLabel = new JLabel(Strings.emptyValueText.get());
	final JLabel nameLabel = new JLabel();
	
	private WidgetUpdateHelper 
			firstPanel = new WidgetUpdateHelper(),
			secondPanel = new WidgetUpdateHelper();
						
	/**
	 * Set on each bind; nothing else in the shown code reads it.
	 */
	Scope currentSource;
		
	public ProtectPanel()
	{
		super();
		// Stays disabled until bind attaches it to checkBox.
		protectButton.setEnabled(false);
		protectButton.setName("protectButton");
		protectButton.setMnemonic('p');
		
		// The text field is given 10 columns, and the widget's own field width is set separately
		// to 5.
		valueField.getSpinner().getTextField().setColumns(10);
		valueField.setFieldWidth(5);
		valueField.getDescriptionLabel()
			.setText(Strings.rowLabel.get());
		valueField.getDescriptionLabel()
			.setDisplayedMnemonic('d');
			
		dateLabel.setText(Strings.modeLabelText.get());
		dateLabel.setDisplayedMnemonic('m');
		unitsLabel.setText(Strings.unitsLabelText.get());
		nameLabel.setText(Strings.noteLabelText.get());
		// setLabelFor ties each label's mnemonic to its editor, so the shortcut moves focus there.
		dateLabel.setLabelFor(dateField.getComboBox());
		unitsLabel.setLabelFor(unitsCombo.getEditorComponent());
		unitsCombo.setAlignment(4);
		nameLabel.setLabelFor(nameField.getEditorComponent());
		nameLabel.setDisplayedMnemonic('r');
		
		// Row 1 holds the protect button and firstButton. Row 2 holds secondButton spanning two
		// columns, with vertical gaps of 6.
		JPanel panel1 = new JPanel();
		
		panel1.setLayout(new FormLayout());
		panel1.add(protectButton,
				new LayoutSpec(
						0,
						1,
						1,
						1,
						0.0,
						0.0,
						GridBagConstraints.NORTHWEST,
						GridBagConstraints.HORIZONTAL,
						new Insets(0, 0, 0, 6),
						0,
						0));
						
		panel1.add(firstButton.getEditorComponent(),
				new LayoutSpec(
						1,
						1,
						1,
						1,
						0.0,
						0.0,
						GridBagConstraints.NORTHWEST,
						GridBagConstraints.HORIZONTAL,
						new Insets(0, 0, 0, 0),
						0,
						0));
		panel1.add(secondButton.getEditorComponent(),
				new LayoutSpec(
						0,
						2,
						2,
						1,
						0.0,
						0.0,
						GridBagConstraints.NORTHWEST,
						GridBagConstraints.HORIZONTAL,
						new Insets(6, 0, 6, 0),
						0,
						0));
														
		// panel2 is a four-row form of label and editor pairs: mode, row value, units and note.
		JPanel panel2 = new JPanel(new FormLayout());
		panel1.add(
		panel2,
		new GridBagBuilder(2,1,(byte)0).setGridPosition(1,0).build());
		
		panel2.add(
			dateLabel,
			new GridBagBuilder(0,0,(byte)0).setInsets(new Insets(6,12,0,0)).build());
		panel2.add(dateField.getPanel(),
			new GridBagBuilder(1,0,(byte)0).setGridPosition(0,1).setInsets(new Insets(6,6,0,0))
				.build());
		panel2.add(
			valueField.getDescriptionLabel(),
			new GridBagBuilder(0,1,(byte)0).setInsets(new Insets(6,12,0,0)).build());
		panel2.add(labelledPanel(valueField.getPanel(), valueLabel),
			new GridBagBuilder(1,1,(byte)0).setInsets(new Insets(6,12,0,0)).expandHorizontal().fillVertical().build());
		panel2.add(
			unitsLabel,
			new GridBagBuilder(0,2,(byte)0).setInsets(new Insets(6,12,0,0)).build());
		panel2.add(labelledPanel(unitsCombo.getEditorComponent(), noteLabel),
			new GridBagBuilder(1,2,(byte)0).setInsets(new Insets(6,12,0,0)).expandHorizontal().fillVertical().build());
		panel2.add(
			nameLabel,
			new GridBagBuilder(0,3,(byte)0).setInsets(new Insets(6,12,0,0)).build());
		panel2.add(nameField.getEditorComponent(),
			new GridBagBuilder(1,3,(byte)0).setGridPosition(0,1).setInsets(new Insets(6,6,0,0))
				.build());

		// panel1 is the only child added directly to this panel, and it fills both directions.
		setLayout(new FormLayout());
		add(panel1,
				new LayoutSpec(
						1,
						0,
						1,
						1,
						0.0,
						0.0,
						GridBagConstraints.NORTHWEST,
						GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0),
						0,
						0));
		protectButton.addActionListener(new OpenDialogAction(this));
	}
	
	/**
	 * The label sits to the east at its preferred width, and the component takes the remaining
	 * centre space.
	 */
	private static Component labelledPanel(JComponent comp, JLabel label)
	{
		JPanel panel1= PanelFactory.createBorderPanel();
		panel1.add(comp,BorderLayout.CENTER);
		panel1.add(label,BorderLayout.EAST);
		return panel1;
	}
	public void bind(Scope newSource)
	{
		// The data source is reset on every bind, so each call replaces the previous context.
		currentSource=newSource;
		// The data source must hold a ContextId afterwards, since later casts of peekValue
		// depend on it.
		dataSource.setValueOrClear(newSource.getScope().getAd());
		// Also observed by the visibility and control-state updaters below.
		ValueCell someScope = ValueOperation3.create(newSource);
	 	// t1 reads the first, second and fourth readings from every row; t2 reads only the third
	 	// reading, and only at index 500.
	 	ExtendedRows t1 =
		 	 newSource.root().tableAll(new ObjectDef[]
				{MibDefinitions.firstReadingDef,
				 MibDefinitions.secondReadingDef,
				 MibDefinitions.fourthReadingDef});
		ExtendedRows t2 =
			 	 newSource.root().tableAt(500,new ObjectDef[]
					{MibDefinitions.thirdReadingDef});

		// The slot protection source is the first table of the union, and it supplies
		// protContextKey for the filter below.
		final UnionTable2 t3 =
		  	new UnionTable2(
                SlotProtectionManager.createSlotSource(newSource),
                t1,
                t2
             );
        
        // The value passed is the one peeked at this moment, taken from the data source set above.
        final Table protectedSlots =
        	FilteredTable.filterEquals(t3,
					SlotProtectionManager.protContextKey,dataSource.peekValue());
    	
    	// Every scalar below reads row 0 of this table, so they all describe the same protected
    	// slot.
    	ForwardingTable newProtectedSlots= new ForwardingTable(protectedSlots);
		// Only the first reading is converted through ModeType.values; dateField offers the same
		// ModeType values as its choices.
		PublishedEncodedScalar code = new PublishedEncodedScalar(new PublishedTableScalar(
				newProtectedSlots,
				0,
				MibDefinitions.firstReadingDef),
		
				new ValueConverter2( ModeType.values));
		PublishedTableScalar secondCode = new PublishedTableScalar(
				newProtectedSlots,
				0,
				MibDefinitions.secondReadingDef);
		PublishedTableScalar thirdCode = new PublishedTableScalar(
				newProtectedSlots,
				0,
				MibDefinitions.thirdReadingDef);
		PublishedTableScalar fourthCode = new PublishedTableScalar(
				newProtectedSlots,
				0,
				MibDefinitions.fourthReadingDef);
		// The system date is paired with the fourth reading in nameField.
		ValueCell hrSysCode = newSource.scalarAll(MibDefinitions.hrSystemDate);
		dateField.bindFromWrapper(new ValueList( ModeType.values), code);
		// VisibilityUpdater receives the scope cell and reruns when that cell publishes.
		secondPanel.attach(someScope, this,new VisibilityUpdater(this,someScope));
		
		nameField.bind(fourthCode,hrSysCode);
		// The three constant bindings are fixed at bind time (24*3600 is 86400); only secondCode
		// follows the protected row.
		this.valueField.configure(new ConstantBinding(20),new ConstantBinding(24*3600),new ConstantBinding(1),secondCode);
		unitsCombo.bindSources(new PublishedEncodedScalar(thirdCode,new Operation()),null,null);
		// Subscribed to both code and someScope, so the control state updates when either the mode
		// or the scope changes.
		firstPanel.attachAll(new Subscribable[] { code,someScope }, this,new ControlStateUpdater(this,code,someScope));
		setVisible(true);
		
		
		// This first and1 is the current-user check over the data source.
		ValueCell and1 = OperationNode.of(new CurrentUserOperation(this), dataSource);
		
		// firstButton is bound before and1 is reassigned, so it keeps the plain current-user
		// condition and not the three-part one.
		firstButton.bindSourceTo(
					new ResultDispatcher((ContextId)dataSource.peekValue(),SlotProtectionManager.getInstance(newSource),OutdoorUnitModel.createProcessors(newSource)),
					and1);
		
		checkBox.attachWithChildren(DataSourceFactory.
					createAggregated(newSource),protectButton,new JComponent[0]);
		SlotProtectionManager protections= SlotProtectionManager.getInstance(newSource);
		Table indexes = PublisherFactory9.getIndexSource(newSource);
		// Recomputed whenever protections, the data source or the index table publishes.
		ValueCell canDo=
			OperationNode.
			of(new IndexCheckOperation(this,protections,indexes), protections,dataSource,indexes);
		// For secondButton all three must hold: the current-user check passes, canDo is false, and
		// every child protection equals MessageLevel.unknown.
		and1 = AllTrueCombiner.
				allOfThree(
						and1,
						NegationOperator.negate(canDo),
						AllEqualCondition.cachedMatchesConstant(MessageLevel.unknown,SlotProtectionManager.getChildProtections(newSource)));
		// Like firstButton's dispatcher, the action captures the context value peeked now, not
		// later changes to the data source.
		secondButton.bindSourceTo(
				new ConditionalAction2((ContextId)dataSource.peekValue(),SlotProtectionManager.getInstance(newSource)),
				and1);
		// The label is chosen once per bind from the ring flag of the current context, so it
		// changes only when bind runs again.
		if (((ContextId)dataSource.peekValue()).isRing())
			secondButton.setText(Strings.protectedLabel.format());
		else
			secondButton.setText(Strings.unprotectedLabel.format());
	}
	
}
