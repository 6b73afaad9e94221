/*
 * Turns five ValueCells into the status text of an Ethernet port and, as a side effect, shows or
 * hides the owning panel's view on each evaluation. getOperands() lists all five cells and
 * operate() reads them: when the enabled cell is false it hides the view and returns a plain
 * disabled message, otherwise it shows the view and builds an HTML string from an optional bold
 * notice, the title, a count sentence and, for positive counts, a unit clause. inverse() ignores
 * its argument.
 */
package portal.diagnostics.ethernet;

import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.Strings;
import unnamed.Decimal;

import portal.publishers.Operation;

/**
 * Operation used to format the status text of an Ethernet port.
 */
final class EthernetStatusOperation implements Operation {
    /**
     * ValueCell that exposes the enabled state; when false the panel is hidden.
     */
    private final ValueCell enabledOperand;

    /**
     * ValueCell that exposes the title of the status line.
     */
    private final ValueCell titleOperand;

    /**
     * Controls whether a bold notice is prepended to the text.
     */
    private final ValueCell boldOperand;

    /**
     * ValueCell whose text is shown when the count is positive.
     */
    private final ValueCell unitOperand;

    /**
     * ValueCell that exposes the count shown in the text.
     */
    private final ValueCell countOperand;

	/**
	 * Only its view field is used, and operate() toggles that view's visibility, so evaluating
	 * this operation changes the UI.
	 */
	private EthernetPanel panel;

    public EthernetStatusOperation(EthernetPanel et, ValueCell enabledOperand,
        ValueCell titleOperand, ValueCell boldOperand, ValueCell unitOperand,
            ValueCell countOperand) {
	panel = et;
        this.enabledOperand = enabledOperand;
        this.titleOperand = titleOperand;
        this.boldOperand = boldOperand;
        this.unitOperand = unitOperand;
        this.countOperand = countOperand;
    }

    // Operation interface.
    public Stateful[] getOperands() {
        return (new Stateful[] {
            enabledOperand,
            titleOperand,
            boldOperand,
            unitOperand,
            countOperand });
    }

    // Operation interface.
    public void inverse(Object arg) {}

    // Operation interface.
    public Object operate() {
        // The enabled, bold and count values are cast without checks, so a missing or differently
        // typed value throws instead of producing text.
        final boolean enabled = ((Boolean)enabledOperand.getValue()).booleanValue();
        if (!enabled) {
            panel.view.setVisible(false);
            // On this path the other four cells are never read.
            return Strings.portDisabledText.format(new String[0]);
        }
	panel.view.setVisible(true);

        final String title = (String)titleOperand.getValue();
        final boolean bold = ((Boolean)boldOperand.getValue()).booleanValue();
        final String unit = (String)unitOperand.getValue();
        final Decimal dropDecimal = (Decimal)countOperand.getValue();

        final StringBuffer buf = new StringBuffer();
        buf.append("<html>");

        if (bold) {
            buf.append(new StringBuffer().append("<b>").append(Strings.boldNotice.format(new String[0])).append("</b>").toString());
        }

        buf.append(Strings.titlePrefix.format(new String[0]));
        buf.append(title);
        // The singular caption is picked only when intValue() is exactly 1; a count of 0 or 3
        // takes the plural, and the Decimal itself is appended through its string form.
        buf.append(new StringBuffer().append(". ").
                   append(Strings.countIntro.format(new String[0])).append(" ").
                   append((dropDecimal.intValue() == 1) ? Strings.countSingular.format(new String[0]) : Strings.countPlural.format(new String[0])).
                   append(" ").
                   append(Strings.countPrefix.format(new String[0])).
                   append(" ").
                   append(dropDecimal).
                   append(" ").
                   append(Strings.countSuffix.format(new String[0])).
                   toString());

        // The unit clause is appended only for positive counts, so a count of 0 ends the text
        // after the count suffix.
        if (dropDecimal.intValue() > 0) {
            buf.append(new StringBuffer().append(" ").
                              append(Strings.unitPrefix.format(new String[0])).
                              append(" ").
                              append(unit).
                              append(" ").
                              append(Strings.unitSuffix.format(new String[0])).
                              toString());
        }

        buf.append("</html>");

        return buf.toString();
    }
}
