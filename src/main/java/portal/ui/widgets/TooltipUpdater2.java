/*
 * Enables both of a WidthAwareValueLabel's labels only when the loader reports all enabled and the
 * valid source holds present text. It then builds an HTML value that lists the items one per line,
 * or shows the owner's formatter text when there are none. The owner saves the result, and the
 * value label is revalidated only when the text changed.
 */
package portal.ui.widgets;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

import unnamed.Checks;
import unnamed.OptionalText;
import unnamed.Refreshable2;

import portal.publishers.ValueCell;

final class TooltipUpdater2 implements Refreshable2 {
    private ValueCell validSource;
    private ValueCell itemsSource;
    private WidthAwareValueLabel owner;

    TooltipUpdater2(WidthAwareValueLabel owner, ValueCell validSource, ValueCell itemsSource) {
        this.owner = owner;
        this.validSource = validSource;
        this.itemsSource = itemsSource;
    }

    public final void refresh() {
        boolean valid = owner.loader.allEnabled() && ((OptionalText)validSource
                .getValue()).isPresent();
        owner.captionLabel.setEnabled(valid);
        owner.valueLabel.setEnabled(valid);

        // When the loader is not ready, loadValue runs instead and no list is built.
        if (!owner.loader.allEnabled()) {
            owner.captionLabel.setEnabled(false);
            WidthAwareValueLabel.loadValue(owner);
            return;
        }
        StringBuffer buf = new StringBuffer();
        buf.append("<html>");
        if (((Collection)itemsSource.getValue()).isEmpty()) {
            buf.append(owner.formatter.format());
        } else {
            // A TreeSet sorts the items in natural order and drops duplicates, so items b, a, b
            // give "<html>a<br>b</html>".
            Iterator wellItr = new TreeSet((Collection)itemsSource
                .getValue()).iterator();

            buf.append(wellItr.next());
            while (wellItr.hasNext()) {
                buf.append("<br>");
                buf.append(wellItr.next());
            }
        }
        buf.append("</html>");
        String newContext = buf.toString();
        boolean layoutRequired;
        // Compares against the label's text before saveValue, so layout is redone only for a
        // changed text.
        if (!Checks.equalsNullSafe(newContext, owner.valueLabel.getText())) {
            layoutRequired = true;
        } else {
            layoutRequired = false;
        }
        WidthAwareValueLabel.saveValue(owner, newContext);
        if (layoutRequired) {
            owner.valueLabel.revalidate();
        }
    }
}
