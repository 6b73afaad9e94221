/*
 * Spinner that notifies registered validators and recolors its editor text. A change listener is
 * installed at construction. refresh commits the editor text and, on a parse failure, puts the
 * last good value back into the text field. refreshValidity fires an event to the validators and
 * then, for an ItemCollection model, shows the text in the editor's foreground color when the item
 * list is empty and in red otherwise.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

public class ValidatingSpinner
    extends JSpinner
    implements Refreshable4
{
    private ActionEventDispatcher delegate = new ActionEventDispatcher();

    /**
     * Turns true on the first setValue call and is never reset here.
     */
    boolean valueSet = false;

// Instance public methods _____________________________________________________

    public
    ValidatingSpinner
    ()
    {
        this( new SpinnerNumberModel());
    }

    public
    ValidatingSpinner
    ( SpinnerModel model)
    {
        super(model);
        addChangeListener(new OwnerChangeListener(this));
    }

    public void
    setToolTipText
    ( String i_Text)
    {
        Component editorComp;

        // Pass the tooltip on to the editor component as well

        if( (editorComp = getEditor().getComponent(0)) instanceof JComponent  )
        {
            ((JComponent)editorComp).setToolTipText( i_Text);
        }

        super.setToolTipText( i_Text);
    }

    public void setValue(Object inValue) {
        if(!valueSet)
        {
            valueSet = true;
        }

        super.setValue(inValue);
    }

    public final synchronized void addValidator(final ActionEventListener i_Listener)
    {
        delegate.addListener(i_Listener);
    }

    public final void refresh()
    {
        // Commit any pending edit so that the value matches the editor's text

        try
        {
            super.commitEdit();

            if( getModel() instanceof BigDecimalSpinnerModel )
            {
                getModel();
            }
        }
        catch( ParseException e)
        {
            // Restore the editor's text to the last known good value

            try
            {
                ((DefaultEditor)getEditor()).getTextField().setValue( getValue());
            }
            catch( Exception _expt)
            {
                // Reached only if restoring the text fails, for example when the editor is not a
                // DefaultEditor; with assertions disabled the failure is dropped.
                assert( false);
            }
        }
    }

    public final JTextField getTextField2()
    {
        // Assumes the editor's first child is a JTextField: an editor with no children throws
        // ArrayIndexOutOfBoundsException, and another child type throws ClassCastException.
        return (JTextField)getEditor().getComponent(0);
    }

// Instance protected methods __________________________________________________

    protected final void refreshValidity()
    {
        // Validators are notified on every call, whatever the model type.
        delegate.fireEvent(new PortalEvent(this));

        SpinnerModel model;

        if( (model = getModel()) instanceof ItemCollection )
        {
            // An empty item list keeps the default color, otherwise the value is marked red

            boolean valid = ((ItemCollection)model).items().isEmpty();

            if( valid == true )
            {
                // The default color is the editor panel's foreground, not the text field's own.
                setEditorColor( getEditor().getForeground());
            }
            else
            {
                setEditorColor( Color.RED);
            }
        }
    }

// Instance private methods _____________________________________________________

    private final void setEditorColor(Color color)
    {
        // Guards getTextField2, which would throw on an editor with no children.
        if(getEditor().getComponentCount() > 0 )
        {
            getTextField2().setForeground( color);
        }
    }
}
