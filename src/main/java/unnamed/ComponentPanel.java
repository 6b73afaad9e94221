/*
 * A single row of three widgets, a label, a check box and a number field, exposed through
 * ComponentHolder. The constructors build the layout; the update methods then bind ValueCells. The
 * check-box state cell is shared with the number field, presumably linking the two.
 */
package unnamed;

import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.LabelWidget2;
import portal.ui.widgets.NumberFieldWidget;

//ComponentPanel
public class ComponentPanel
implements ComponentHolder
{


    //Fields
    private JPanel panel;
    private final CheckBoxField checkBox;
    private final LabelWidget2 labelWidget;
    private final NumberFieldWidget numberField;


    //Constructors


    //ComponentPanel
    public ComponentPanel()
    {
        this.panel = PanelFactory.createBorderPanel();
        this.labelWidget = new LabelWidget2();
        this.numberField = new NumberFieldWidget();
        this.checkBox = new CheckBoxField("", "");

        panel.setLayout(new FormLayout());

        // The number field's layout spec differs from the other two only by 2 and 0.5D in place of
        // 1 and 0.0D.
        panel.add(labelWidget.getEditorComponent(), new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));

        panel.add(checkBox.getEditorComponent(), new LayoutSpec(1, 0, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));

        panel.add(numberField.getPanel(), new LayoutSpec(2, 0, 2, 1, 0.5D, 0.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
    }


    //ComponentPanel
    public ComponentPanel(String s)
    {
        this.panel = PanelFactory.createBorderPanel();
        this.labelWidget = new LabelWidget2();
        this.numberField = new NumberFieldWidget();
        this.checkBox = new CheckBoxField("", "");
        this.checkBox.setLabel(s, CharacterCache.valueOf(s.charAt(0)));
        
        panel.setLayout(new FormLayout());

        panel.add(checkBox.getLabel(), new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));

        panel.add(checkBox.getEditorComponent(), new LayoutSpec(1, 0, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));

        panel.add(numberField.getPanel(), new LayoutSpec(2, 0, 2, 1, 0.5D, 0.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
    }


    //Methods


    //updateFive
    public final void updateFive(ValueCell state, ValueCell range1, ValueCell range2, ValueCell range3, ValueCell range4)
    {
        // Binds the check box first, then gives the same state cell to the number field as its
        // fifth argument, with four range cells before it and an empty-string constant after.
        checkBox.bindValue(state);

        this.numberField.configureSix(range1, range2, range3, range4, state, ConstantBinding.EMPTY_STRING);
    }


    //updateEight
    public final void updateEight(ValueCell state, ValueCell plain, ValueCell range1, ValueCell range2, ValueCell range3, ValueCell range4, ValueCell range5, ValueCell label)
    {
        // Like updateFive but with an extra plain cell for the check box and five range cells. It
        // also binds the label widget, which only the no-argument constructor places in the panel.
        this.checkBox.bindPlain(state, plain);

        this.numberField.configureSeven(range1, range2, range3, range4, range5, state, ConstantBinding.EMPTY_STRING);

        labelWidget.bind(label);
    }


    //getEditorComponent
    public final JComponent getEditorComponent()
    {
        return panel;
    }


}
