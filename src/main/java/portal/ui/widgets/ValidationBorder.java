/*
 * Sets a one-pixel border on a component from the status of its validators. The border is red if
 * any validator reports an error. Otherwise it is yellow if warnings are highlighted and any
 * validator is pending. Otherwise it is an empty inset of the same width. bindValidation attaches
 * DeferredActionListener to the validators; refreshBorder computes the border.
 */
package portal.ui.widgets;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import portal.publishers.Stateful;

public final class ValidationBorder {
    private final WidgetUpdateHelper binder = new WidgetUpdateHelper();
    /**
     * When false, pending validators never give a yellow border.
     */
    final boolean highlightWarnings;
    JComponent target;
    Stateful[] validators;

    public ValidationBorder() {
        this(false);
    }

    public ValidationBorder(final boolean highlightWarnings) {
        this.highlightWarnings = highlightWarnings;
    }

    /**
     * Must run before refreshBorder, which reads target and validators.
     */
    public final void bindValidation(final JComponent target, final Stateful... validators) {
        this.target = target;
        this.validators = validators;
        this.binder.attachAll(validators, target, new DeferredActionListener(this));
    }

    static void refreshBorder(final ValidationBorder validationBorder) {
        boolean hasError = false;
        boolean hasWarning = false;
        final Stateful[] validators;
        final int length = (validators = validationBorder.validators).length;
        for (int i = 0; i < length; ++i) {
            final Stateful stateful;
            if ((stateful = validators[i]).getStatus().isError()) {
                hasError = true;
            }
            if (validationBorder.highlightWarnings && stateful.isPending()) {
                hasWarning = true;
            }
        }
        // Error wins over warning: one erroring and one pending validator with highlighting on
        // gives red.
        if (hasError) {
            validationBorder.target.setBorder(BorderFactory.createLineBorder(Color.RED, 1));
            return;
        }
        if (hasWarning) {
            validationBorder.target.setBorder(BorderFactory.createLineBorder(Color.YELLOW, 1));
            return;
        }
        // An empty 1-pixel border keeps the component the same size as with a coloured one.
        validationBorder.target.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    }
}
