/*
 * Wraps a JLabel in a ToggleGroupPanel and keeps its text in step with a ValueCell. The
 * constructors either wrap a source in a PublishedEncodedScalar or a ConstantBinding and bind it,
 * or build an unbound label. The main constructor lays out the panel and shows a disabled "..."
 * placeholder until a bound updater changes it. bindWithValidator subscribes the value and a
 * validator cell through one WidgetUpdateHelper with a ValidatedLabelUpdater, and for expandable
 * labels also binds the value to a ValidationBorder. A second helper drives a HintUpdater through
 * bindLabelText, while the other setters pass straight through to the label.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.Format;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.Border;

import portal.publishers.ConstantBinding;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.ReflectiveInvoker;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.OptionalText;
import unnamed.PassThroughFormat;
import unnamed.Strings;
import unnamed.TreeDebugWindow;

import wmt.common.gui.views.ToggleGroupPanel;

public final class LabelWidget2
    implements ComponentHolder
{

    public LabelWidget2(ValueCell source, ReflectiveInvoker invoker)
    {
        // The source and invoker are combined into a PublishedEncodedScalar, and that cell is what
        // gets bound.
        this(((ValueCell) (new PublishedEncodedScalar(source, invoker))));
    }

    public LabelWidget2(String text)
    {
        // Fixed text still goes through bind, as a ConstantBinding, so it uses the same update
        // path as live values.
        this(((ValueCell) (new ConstantBinding(text, (byte) 0))));
    }

    public LabelWidget2(ValueCell value)
    {
        // The full constructor must run first, because bind needs the panel and the helpers it
        // creates.
        this();
        bind(value);
    }

    public LabelWidget2()
    {
        // Defaults are a pass-through format, no tooltip and an expandable label.
        this(((Format) (new PassThroughFormat())), null, true);
    }

    public LabelWidget2(boolean canExpand)
    {
        this(((Format) (new PassThroughFormat())), null, canExpand);
    }

    public LabelWidget2(Format textFormat, String tooltip, boolean canExpand)
    {
        panel = new ToggleGroupPanel(new BorderLayout());
        label = new JLabel();
        hintLabel = new JLabel();
        bindingHelper = new WidgetUpdateHelper();
        new ComponentBinder(panel);
        layoutHelper = new ValidationBorder();
        labelBinder = new WidgetUpdateHelper();
        format = textFormat;
        expandable = canExpand;
        label.setName(Strings.LABEL_NAME.resolve(new String[0]));
        label.setToolTipText(tooltip);
        panel.add(label, "Center");
        panel.setOpaque(false);
        // The label starts disabled with "..." and keeps that placeholder until a bound updater
        // changes it.
        resetLabel();
    }

    public final void bind(ValueCell value)
    {
        // bind delegates to bindWithValidator, passing a constant OptionalText(true, "") as the
        // validator cell.
        bindWithValidator(value, ((ValueCell) (new ConstantBinding(new OptionalText(true, ""), (byte) 0))));
    }

    public final void bindWithValidator(ValueCell value, ValueCell validator)
    {
        // Only expandable labels also get the ValidationBorder binding on the panel.
        if(expandable)
        {
            layoutHelper.bindValidation(panel, value);
        }
        // Both cells go to attachAll together with one ValidatedLabelUpdater, which holds this
        // widget and both cells.
        bindingHelper.attachAll(new Subscribable[] {
            validator, value
        }, panel, new ValidatedLabelUpdater(this, value, validator));
        TreeDebugWindow.showInspector(label, value);
    }

    public final JComponent getEditorComponent()
    {
        return panel;
    }

    /**
     * The text label itself, without the validation panel around it.
     */
    public final JLabel getLabel()
    {
        return label;
    }

    final void resetLabel()
    {
        // The label is disabled through the panel's setComponentEnabled rather than directly on
        // the label.
        panel.setComponentEnabled(label, false);
        label.setText("...");
    }

    public final void setHorizontalAlignment(int i)
    {
        label.setHorizontalAlignment(i);
    }

    public final void setForeground(Color color)
    {
        setLabelForeground(color);
    }

    public final void setFont(Font font)
    {
        setLabelFont(font);
    }

    public final void setStyle(Font font)
    {
        // Same effect as setFont; both end in setLabelFont.
        setLabelFont(font);
    }

    public final void setAlignment(int i)
    {
        // Alias of setHorizontalAlignment.
        setHorizontalAlignment(i);
    }

    public final void setSource(ValueCell value)
    {
        // Alias of bind.
        bind(value);
    }

    public final void setLabelForeground(Color color)
    {
        label.setForeground(color);
    }

    public final void bindLabelText(ValueCell value)
    {
        // Uses its own helper, separate from bindingHelper, so the HintUpdater binding is kept
        // apart from the value binding.
        labelBinder.attach(value, label, new HintUpdater(this, value));
    }

    public final void setLabelFont(Font font)
    {
        label.setFont(font);
    }

    // Sizes the label to fit the given text, then restores the current text.
    public final void setLabelText(String text)
    {
        String current = label.getText();
        label.setPreferredSize(null);
        label.setText(text);
        // Clearing the preferred size first makes getPreferredSize measure the new text, and
        // pinning that size keeps it after the old text is restored; passing the widest expected
        // value, for example, stops later shorter values from shrinking the label.
        label.setPreferredSize(label.getPreferredSize());
        label.setText(current);
    }

    public final void setMnemonic(int i)
    {
        label.setDisplayedMnemonic(i);
    }

    public final void setLabelFor(JComponent target)
    {
        label.setLabelFor(target);
    }

    public final void setLabelIcon(Icon icon)
    {
        label.setIcon(icon);
    }

    public final void setShown(boolean shown)
    {
        // The label and the hint label are shown or hidden together, while the panel itself is
        // left unchanged.
        label.setVisible(shown);
        hintLabel.setVisible(shown);
    }

    public final Component getHint()
    {
        return hintLabel;
    }

    public final void setHintText(Strings hint)
    {
        // The Strings entry is resolved with an empty argument array.
        hintLabel.setText(hint.resolveText(new String[0]));
    }

    public final void setLabelBorder(Border border)
    {
        label.setBorder(border);
    }

    public final void setFlagged(boolean value)
    {
        flagged = value;
    }

    /**
     * Format chosen at construction, which defaults to PassThroughFormat.
     */
    final Format format;
    final ToggleGroupPanel panel;
     final JLabel label;
    private final JLabel hintLabel;
    private final WidgetUpdateHelper bindingHelper;
    private final ValidationBorder layoutHelper;
    /**
     * Fixed at construction; decides whether bindWithValidator also binds the ValidationBorder.
     */
    private final boolean expandable;
    private final WidgetUpdateHelper labelBinder;
    boolean flagged;

  

    public final JComponent getComponent() {
        // Returns the same panel as getEditorComponent.
        return getEditorComponent();
    }
}
