/*
 * Chooses how a UnitLinkDiagram is drawn from the combined values of several published entries.
 * Handlers are registered for exact key lists, and startLoading attaches one listener per entry.
 * onEntryChanged records each entry's value by position and looks up the whole list. On a match,
 * that handler is applied and the diagram enabled. Otherwise the default handler is applied and
 * the diagram disabled.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

import portal.publishers.PublishedEncodedScalar;

import unnamed.UnitLinkDiagram;
import unnamed.ValueQuad;

public final class KeyedValueView implements ComponentHolder {

    // Defaults

    ValueQuad defaultHandler;

    // Model fields

    final ArrayList currentValues = new ArrayList();
    /**
     * Keys are Lists, and List equality and hash go by elements in order, so the ArrayList of
     * current values finds a key made by Arrays.asList.
     */
    final Map handlers = new HashMap();

    // UI fields

    final UnitLinkDiagram model = new UnitLinkDiagram();
    final wmt.common.gui.views.ToggleGroupPanel view = new wmt.common.gui.views.ToggleGroupPanel(new BorderLayout());

    /**
     * The default handler is applied at once and the diagram stays disabled until some registered
     * combination matches.
     */
    public KeyedValueView(ValueQuad handler) {
        view.add(this.model, "Center");
        ValueQuad defaultHandler1 = handler;
        KeyedValueView self = this;
        self.defaultHandler = defaultHandler1;
        self.defaultHandler.applyTo(self.model);
        self.view.setComponentEnabled(self.model, false);
    }

    public final JComponent getEditorComponent() {
        return this.view;
    }

    public final void putHandler(Object[] keys, ValueQuad handler) {
        // Example: putHandler({A, B}, h) matches only when entry 0 holds A and entry 1 holds B; a
        // later call with the same keys replaces h.
        handlers.put(Arrays.asList(keys), handler);
    }

    // Placeholder for entries that have no settled value
    static Object PENDING = new Object();

    public final void startLoading(PublishedEncodedScalar[] entries) {
        // Earlier values are dropped, and every slot starts as PENDING so the list length equals
        // the number of entries.
        currentValues.clear();
        currentValues.ensureCapacity(entries.length);
        for (int i = 0; i < entries.length; i++) {
            currentValues.add(PENDING);
            // Each listener gets its own position index together with the entries array.
            int index = i;
            WidgetUpdateHelper helper = new WidgetUpdateHelper();
            PublishedEncodedScalar entry = entries[i];
            helper.attach(entry, view, new EntrySelector(this, index, entries));
        }
    }

    // Stores the entry's value and applies the handler registered for the current values, or the default one
    void onEntryChanged(int index, PublishedEncodedScalar entry) {
        currentValues.set(index, entry.isSettled() ? entry.getValue() : PENDING);
        ValueQuad handler;
        // While any slot is PENDING, only a key list that contains PENDING can match, so the
        // default usually applies.
        if ((handler = (ValueQuad) handlers.get(currentValues)) != null) {
            handler.applyTo(model);
            view.setComponentEnabled(model, true);
            return;
        }
        defaultHandler.applyTo(model);
        view.setComponentEnabled(model, false);
    }
}
