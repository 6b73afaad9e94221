/*
 * Editor provider that builds a panel for editing rows of condition and mapping values: a
 * list-backed table model holding the rows, a row editor with a status column before each of the
 * two value columns, and a hint label at the top. The model reaches the editor through a
 * delegating cursor that supplies both status columns from providers bound to this panel. Callers
 * read rows through getModel and place getEditorComponent in their own layout.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.CombinedTable;
import portal.publishers.DelegatingCursor;
import portal.publishers.NamedColumn;
import portal.ui.widgets.EditorProvider;
import wmt.common.gui.utilities.Icons;

/**
 * Panel for editing the mapping between conditions and channels. 
 * Provides access to the table model and an editor component.
 */
public final class MappingPanel implements EditorProvider {

   
    /**
     * Static column keys shared by all instances that mark the status columns; their cell values
     * come from the providers registered on the cursor, not from the model's two fields.
     */
    private static final Checkable conditionEvent = 
            new NamedColumn(false);

    private static final Checkable mappingEvent = 
            new NamedColumn(false);


    /** The row editor built from the condition and mapping columns. */
    private final ChannelPanel rows;
    private final JPanel panel;
    
    private final ChoosableTable model;
    
    private final JLabel hintLabel;
    
    
    /** Create a new MappingPanel with default data.*/
    public MappingPanel() {
        panel = PanelFactory.createBorderPanel();
        // The rows start as an empty list, and the two ConditionMap keys given here are the
        // columns the combined table exposes.
        model = new CombinedTable(new ListPublisher(new ArrayList(),
                NumberUtil.boxInt(128),
                new Checkable[]{ConditionMap.CONDITION, ConditionMap.MAPPING}));

        model.addListener(new SelfRemovingListener(model));
        rows = new ChannelPanel(ConditionMap.createDefaultRow());
        
        //create the label that displays the hint text
        hintLabel = new JLabel(
                Strings.mappingHint.format(new String[]{"n", "i"}),
                Icons.hint.getIcon(), SwingConstants.LEFT);
        hintLabel.setVerticalAlignment(SwingConstants.TOP);
        hintLabel.setVerticalTextPosition(SwingConstants.TOP);
        MappingConditionValidator range = new MappingConditionValidator();
        SymbolValidator channel = new SymbolValidator();
        
        // Each value column is preceded by an untitled status column; the condition column passes
        // one MappingConditionValidator instance in both validator positions, and the mapping
        // column does the same with one SymbolValidator.
        rows.addColumn(new ConfigurableTable("", conditionEvent));
        rows.addColumn(new ConfigurableTable(Strings.conditionColumn.format(new String[]{}),
                ConditionMap.CONDITION, true, 100, range, range, 
                SwingConstants.LEFT, null));
        
        rows.addColumn(new ConfigurableTable("", mappingEvent));
        rows.addColumn(new ConfigurableTable(Strings.mappingColumn.format(new String[]{}), ConditionMap.MAPPING, 
                true, 100, channel, channel, SwingConstants.LEFT, null));
        
        // The cursor wraps the model so the editor reads ordinary columns from the model and the
        // two status columns from StatusLabelProvider and BlankValueProvider.
        DelegatingCursor ntfnModel;
        (ntfnModel = new DelegatingCursor(model)).setProvider(conditionEvent,
                new StatusLabelProvider(this));
        ntfnModel.setProvider(mappingEvent, new BlankValueProvider(this));
        this.rows.addEntry(ntfnModel);
        panel.add(rows.getEditorComponent());
        panel.add(hintLabel, BorderLayout.NORTH);          
        panel.setMinimumSize(new Dimension(300, 300));
    }
    


    /**
     * Returns the same model that the editor's cursor wraps, so rows read here are the rows shown
     * in the editor.
     */
    public final ChoosableTable getModel() {
        return model;
    }

    /** {@inheritDoc}*/
    public final JComponent getEditorComponent() {
        // Returns the same panel on every call; a Swing component has only one parent, so adding
        // it to a second container removes it from the first.
        return panel;
    }



}
