/*
 * Two-way operation for PopupCellEditor: it maps the current preferences value to a name and
 * applies a name the user picks. operate looks the value up among the names saved for the editor's
 * current variant, then among the store's default names. inverse either reselects the remembered
 * value or calls selectByName. It shares selected and currentName with the editor.
 */
package portal.config.ethernet.erps;

import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.CollectionUtils;
import unnamed.ComponentVariant;
import unnamed.PreferencesSaver;
import unnamed.PreferencesStore;

final class NameSelectionOperation implements Operation {

    NameSelectionOperation(final PopupCellEditor editor, final ValueCell valueCell, final PreferencesStore store) {
        this.editor = editor;
        this.valueCell = valueCell;
        this.store = store;
    }

    /**
     * The three operands are the editor's variant cell, the value cell and the default-name list.
     */
    public final Stateful[] getOperands() {
        return new Stateful[] { this.editor.valueCell, this.valueCell, this.store.getDefaultBinding() };
    }

    public final void inverse(final Object o) {
        final String newValue = (String) o;
        // Picking the name already shown reselects the value operate remembered, if any, instead
        // of loading anything.
        if (this.editor.currentName.equals(newValue)) {
            if (this.editor.selected != null) {
                this.editor.host.select(this.editor.selected);
            }
            return;
        }
        PopupCellEditor.selectByName(this.editor, newValue, (ComponentVariant) this.editor.valueCell.getValue());
    }

    public final Object operate() {
        // Saved entries form a SortedMap keyed by name, so the first match in name order wins.
        // With no entry for the variant, an empty map is used and the loop is skipped.
        final SortedMap saved = (SortedMap) CollectionUtils.getOrDefault(this.editor.host.getValueMap(), this.editor.valueCell.getValue(), new TreeMap());
        final Iterator savedNames = saved.keySet().iterator();
        while (savedNames.hasNext()) {
            final String name = (String) savedNames.next();
            final PreferencesSaver entry = (PreferencesSaver) saved.get(name);
            if (entry.equals(this.valueCell.getValue())) {
                return name;
            }
        }
        // Default names are tried in list order, each loaded from the store for the current
        // variant.
        final Iterator defaultNames = ((List) this.store.getDefaultBinding().getValue()).iterator();
        while (defaultNames.hasNext()) {
            final String defaultName = (String) defaultNames.next();
            final PreferencesSaver loaded = this.store.load((ComponentVariant) this.editor.valueCell.getValue(), defaultName);
            if (loaded.equals(this.valueCell.getValue())) {
                return defaultName;
            }
        }
        // No name matched, so the value is remembered in selected for inverse, and the current
        // name is returned unchanged.
        this.editor.selected = (PreferencesSaver) this.valueCell.getValue();
        return this.editor.currentName;
    }

    private ValueCell valueCell;
    private PreferencesStore store;
    private PopupCellEditor editor;
}
