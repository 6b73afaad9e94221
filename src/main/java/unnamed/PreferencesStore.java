package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import portal.publishers.CompositePublisher2;
import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/**
 * Keeps named sets of custom settings under a preferences node, one child node for each component
 * variant (by its key) and, under it, one node for each named set. The empty name stands for the
 * built-in set of the variant, which the reader gives from the variant itself.
 */
public final class PreferencesStore {
    /** Tells that a set was saved, renamed or removed through a store. */
    public static final CompositePublisher2 changeNotifier = new CompositePublisher2();

    /** Tells that the preferences may have changed outside the application. */
    public static final CompositePublisher2 dirtyNotifier = new CompositePublisher2();

    private final Preferences node;
    private final ValueReader2 reader;

    /** The variant whose sets are shown; set by bind. */
    ValueCell source = ConstantBinding.of(null);
    private ValueCell defaultBinding;
    private ValueCell listBinding;

    public PreferencesStore(Preferences node, ValueReader2 reader) {
        this.node = node;
        this.reader = reader;
    }

    /**
     * Writes every custom settings set of the application to the file as preferences XML.
     */
    public static void exportXml(File file) {
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                wmt.common.app.AppPrefs.getCustomNode().exportSubtree(out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads custom settings sets from a preferences XML file; sets with the same names are
     * replaced.
     */
    public static void importXml(File file) {
        try {
            InputStream in = new FileInputStream(file);
            try {
                Preferences.importPreferences(in);
            } finally {
                in.close();
            }
            changeNotifier.notifyChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the store to the cell that holds the component variant whose sets are shown.
     */
    public final void bind(ValueCell variantSource) {
        this.source = variantSource;
        this.defaultBinding = null;
        this.listBinding = null;
    }

    public final ValueCell getSourceBinding() {
        return this.source;
    }

    /** The names of the saved sets of the bound variant. */
    public final ValueCell getDefaultBinding() {
        if (this.defaultBinding == null) {
            this.defaultBinding = new OperationNode(new LoadOperation(this),
                    new Stateful[] { this.source, changeNotifier, dirtyNotifier });
        }
        return this.defaultBinding;
    }

    /** The saved sets of the bound variant. */
    public final ValueCell getListBinding() {
        if (this.listBinding == null) {
            this.listBinding = new OperationNode(new ValuesOperation(this, this.source),
                    new Stateful[] { this.source, changeNotifier, dirtyNotifier });
        }
        return this.listBinding;
    }

    /** Reads the preferences again, to pick up changes made outside the application. */
    public final void sync() {
        try {
            this.node.sync();
        } catch (BackingStoreException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            // the node was removed
        }
    }

    /** The empty name of the built-in set, then the names of the saved sets, sorted. */
    public final List listAll(ComponentVariant variant) {
        List names = new ArrayList();
        names.add("");
        names.addAll(listNames(variant));
        return names;
    }

    /** The names of the saved sets of the variant, sorted. */
    public final List listNames(ComponentVariant variant) {
        if (variant == null) {
            return new ArrayList();
        }
        try {
            String[] children = variantNode(variant).childrenNames();
            Arrays.sort(children);
            return new ArrayList(Arrays.asList(children));
        } catch (BackingStoreException e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    /** The name shown first for the variant: its first saved set, or the built-in set. */
    public final String getDefaultName(ComponentVariant variant) {
        List names = listNames(variant);
        return names.isEmpty() ? "" : (String) names.get(0);
    }

    /**
     * The set saved under the name, or the built-in set for the empty name or a name that is not
     * saved.
     */
    public final PreferencesSaver load(ComponentVariant variant, String name) {
        if (name == null || name.length() == 0 || !exists(variant, name)) {
            return (PreferencesSaver) this.reader.loadFromRecord(variant);
        }
        return (PreferencesSaver) this.reader.loadFromPreferences(variantNode(variant).node(name));
    }

    /** A new set for the name, holding the saved values of that name if there are any. */
    public final PreferencesSaver createEntry(ComponentVariant variant, String name) {
        return load(variant, name);
    }

    /** What applies the named set (the reader must be a LookupConverter). */
    public final Applicator createApplier(ComponentVariant variant, String name) {
        return ((LookupConverter) this.reader).convert(load(variant, name));
    }

    public final void save(ComponentVariant variant, String name, PreferencesSaver value) {
        write(variant, name, value);
        changeNotifier.notifyChanged();
    }

    private boolean write(ComponentVariant variant, String name, PreferencesSaver value) {
        try {
            Preferences entry = variantNode(variant).node(name);
            entry.clear();
            value.save(entry);
            entry.flush();
            return true;
        } catch (BackingStoreException e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void remove2(ComponentVariant variant, String name) {
        try {
            if (exists(variant, name)) {
                variantNode(variant).node(name).removeNode();
                variantNode(variant).flush();
            }
        } catch (BackingStoreException e) {
            e.printStackTrace();
        }
        changeNotifier.notifyChanged();
    }

    /** Saves the value under the new name and removes the old name. */
    public final void rename(ComponentVariant variant, String oldName, String newName, PreferencesSaver value) {
        if (write(variant, newName, value) && !oldName.equals(newName)) {
            remove2(variant, oldName);
        } else {
            changeNotifier.notifyChanged();
        }
    }

    /**
     * The name of the saved set that holds the value, else the name of the preset that does, else
     * the default label.
     */
    public final String labelFor(ComponentVariant variant, Object value, Map presets, String defaultLabel) {
        for (Iterator iter = listNames(variant).iterator(); iter.hasNext(); ) {
            String name = (String) iter.next();
            if (value.equals(load(variant, name))) {
                return name;
            }
        }
        for (Iterator iter = presets.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();
            if (value.equals(entry.getValue())) {
                return (String) entry.getKey();
            }
        }
        return defaultLabel;
    }

    private boolean exists(ComponentVariant variant, String name) {
        try {
            return variantNode(variant).nodeExists(name);
        } catch (BackingStoreException e) {
            return false;
        }
    }

    private Preferences variantNode(ComponentVariant variant) {
        return this.node.node(variant.getKey());
    }
}
