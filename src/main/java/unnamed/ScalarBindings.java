/*
 * Binds one value cell per object definition for a located context and keeps them in a map. bind
 * chooses the key kind from the connected flag, the suspended flag and the generation, fetches
 * each scalar from the publisher database, and attaches a shared finish action to it. It then
 * calls the owner's refresh. unbind detaches that action and empties the map so bind can run
 * again. Values may be read only once every bound cell has one.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.Locatable;
import syviza.definition.ObjectDef;

public final class ScalarBindings {
    private final FinishAction finishAction;
    /**
     * Generation number, never negative, used only in indexed keys.
     */
    private int generation;
    private boolean connected;
    private boolean suspended;
    private final Map scalars;
    private PublisherDatabase database;
    private Locatable location;
    private ObjectDef[] definitions;
    private ObjectIdentifier2 identifier;
    private Refreshable2 refreshable;

    public ScalarBindings(final PublisherDatabase database, final Locatable location, final ObjectDef[] definitions,
            final Refreshable2 refreshable) {
        // Without an explicit identifier, identifier 0 is used.
        this(database, location, definitions, new ObjectIdentifier2(0), refreshable);
    }

    public ScalarBindings(final PublisherDatabase database, final Locatable location, final ObjectDef[] definitions,
            final ObjectIdentifier2 identifier, final Refreshable2 refreshable) {
        finishAction = new FinishAction(this);
        generation = 0;
        connected = false;
        suspended = false;
        scalars = new HashMap();
        this.database = database;
        this.location = location;
        this.definitions = definitions;
        this.identifier = identifier;
        this.refreshable = refreshable;
    }

    public synchronized void setGeneration(final int generation) {
        Checks.checkArgument(generation >= 0, "negative generation");
        this.generation = generation;
    }

    private synchronized int getGeneration() {
        return this.generation;
    }

    public void setSuspended(final boolean suspended) {
        this.suspended = suspended;
    }

    public synchronized void setConnected(final boolean connected) {
        this.connected = connected;
    }

    private synchronized boolean isConnected() {
        return this.connected;
    }

    public void bind() {
        final ContextId cid;
        // bind expects an empty map, so binding again requires unbind first.
        assert this.scalars.size() == 0;
        cid = ContextId.fromContext(this.location.getLocation());
        for (int i = 0; i < this.definitions.length; ++i) {
            final ObjectDef definition;
            final ValueKey2 vk;
            final ValueCell scalar;
            definition = this.definitions[i];
            // Connected gives a key-only key; not connected and not suspended gives an indexed key
            // carrying the generation; not connected but suspended gives a primary key.
            if (this.isConnected()) {
                vk = ValueKey2.createKeyOnly(cid, definition, this.identifier);
            } else if (!this.suspended) {
                vk = ValueKey2.createIndexed(cid, definition, this.identifier, this.getGeneration());
            } else {
                vk = ValueKey2.createPrimary(cid, definition, this.identifier);
            }
            scalar = this.database.getScalar(vk);
            assert scalar != null;
            this.scalars.put(definition, scalar);
        }
        // Listeners are attached only after the map is complete, so a callback from the first cell
        // already finds every cell in the map.
        for (final ValueCell cell : (Collection<ValueCell>)this.scalars.values()) {
            cell.addListener(this.finishAction);
        }
        // The owner is refreshed once per bind, even if no cell has a value yet.
        this.notifyOwner();
    }

    public void unbind() {
        for (final ValueCell cell : (Collection<ValueCell>)this.scalars.values()) {
            cell.removeListener(this.finishAction);
        }
        this.scalars.clear();
    }

    public boolean isReady() {
        // An unbound binding, or one with no definitions, is not ready, even though no cell lacks
        // a value.
        if (this.scalars.size() == 0) {
            return false;
        }
        for (final ValueCell cell : (Collection<ValueCell>)this.scalars.values()) {
            if (!cell.hasValue()) {
                return false;
            }
        }
        return true;
    }

    public Object getScalar(final ObjectDef definition) {
        // Callers must check isReady first, and the definition must be one of those passed to the
        // constructor.
        assert this.isReady();
        return ((ValueCell)this.scalars.get(definition)).getValue();
    }

    final void notifyOwner() {
        this.refreshable.refresh();
    }
}
