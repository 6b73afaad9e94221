/*
 * Keeps a named list of setting keys, taken either from a given list or from the keys of a
 * Preferences node. save writes the list back by clearing the node and mapping each key to an
 * empty string. Only key names are stored; values are never kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public final class PreferenceSet implements SettingsSource {
	private final List items = new ArrayList();
	private final String name;

	public PreferenceSet(String name, List list) {
		this.name = name;
		items.addAll(list);
	}

	public PreferenceSet(Preferences preferences) {
		this.name = preferences.name();
		try {
			items.addAll(Arrays.asList(preferences.keys()));
		}
		catch(BackingStoreException tt) {
			// If the backing store can't list its keys, the set stays empty and the error is only
			// printed.
			tt.printStackTrace();
		}
	}

	public final boolean hasSetting(String name) {
		return items.contains(name);
	}

	public final List getItems() {
		return items;
	}

	public final void save(Preferences preferences) {
		try {
			// Clearing first removes keys from the node that are no longer in the list.
			preferences.clear();
			for (Object item1 : items) {
				final String item = (String) item1;
				preferences.put(item, "");
			}
		}
		catch(BackingStoreException tt) {
			tt.printStackTrace();
		}
	}

	public final String getName() {
		return name;
	}

	public final boolean isActive() {
		return false;
	}

	public final boolean equals(Object o) {
		if(this == o)
			return true;
		if(o == null || getClass() != o.getClass())
			return false;

		final PreferenceSet dVar = (PreferenceSet) o;

		if(name != null ? !name.equals(dVar.name) : dVar.name != null)
			return false;
		// Lists are compared as sorted sets, so order and duplicates don't matter: [b, a, a]
		// equals [a, b].
		if(items != null && dVar.items != null)
			return new TreeSet(items).equals(new TreeSet(dVar.items));
		//noinspection RedundantIfStatement
		else if(items == dVar.items)
			return true;
		return false;
	}

	public final int hashCode() {
		// The hash is built from the same sorted set, so it agrees with equals.
		int code = items != null ? new TreeSet(items).hashCode() : 0;
		code = 31 * code + (name != null ? name.hashCode() : 0);
		return code;
	}
}
