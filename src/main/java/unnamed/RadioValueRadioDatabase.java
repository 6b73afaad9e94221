/*
 * Wraps a publisher database so that writable scalars and tables report into one change-tracking
 * publisher. Read-only tables, immediate checks, memory scalars, and the commit, drop and
 * write-state calls go straight to the wrapped source. The static create method reuses one wrapper
 * per underlying radio database and rebuilds any caching and selector layers of the input around
 * it, caching the result per input. Registrations get a marker added to their key, keeping them
 * apart from the source's own.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.Collection;
import java.util.WeakHashMap;

import portal.publishers.ColumnPredicate;
import portal.publishers.ExtendedRows;
import portal.publishers.NumberToRowConverter;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.ValueCell;
import portal.publishers.ValueCheck;
import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

public final class RadioValueRadioDatabase implements PublisherDatabase {
   private final PublisherDatabase _source;
   /**
    * Shared by every proxy and forwarder this instance creates, so changes made through any of
    * them are tracked in one place; createAndTrackChanges hands it to the caller.
    */
   private final CachingPublisher _hasUnsentChanges = new CachingPublisher();
   private static final Object IS_RADIO_VALUE = new Object();
   /**
    * Keyed by underlying radio database, with soft-referenced core wrappers as values. Weak keys
    * let entries drop once a database is unreachable, and a cleared reference makes create build a
    * new core.
    */
   private static WeakHashMap _instanceSource = new WeakHashMap();
   /**
    * Keyed by the database passed to create, holding the finished layered result under a soft
    * reference.
    */
   private static WeakHashMap _cache = new WeakHashMap();

   private RadioValueRadioDatabase(PublisherDatabase source) {
      this._source = source;
   }

   public final boolean equals(Object other) {
      // Equality depends on the wrapped source, and hashCode follows the source, so equal
      // wrappers hash alike.
      return Checks.sameClass(other, this) && ((RadioValueRadioDatabase)other)._source.equals(this._source)?true:false;
   }

   public final int hashCode() {
      return this._source.hashCode();
   }

   public final ValueCell getScalar(ValueKey2 key) {
      ValueCell input;
      // An encoded scalar keeps its encoding layer outermost: only its inner source is wrapped,
      // and the wrapped source is set back with withSource.
      if((input = this._source.getScalar(key)) instanceof PublishedEncodedScalar) {
         PublishedEncodedScalar newExt;
         return (newExt = (PublishedEncodedScalar)input).withSource(this._hasUnsentChanges.cacheProxy(new ProxyPublisher(newExt.getSource(), this._hasUnsentChanges)));
      } else {
         return this._hasUnsentChanges.cacheProxy(new ProxyPublisher(input, this._hasUnsentChanges));
      }
   }

   public final ValueCell getScalar(AdTree tree, ObjectDef definition) {
      return this._hasUnsentChanges.cacheProxy(new ProxyPublisher(this._source.getScalar(tree, definition), this._hasUnsentChanges));
   }

   public final ValueCell getScalar(AdTree tree, ObjectDef definition, EnumRegistry registry) {
      // Goes through the two-argument overload so the value is tracked as well, then decodes rows
      // with the registry.
      return new PublishedEncodedScalar(this.getScalar(tree, definition), new NumberToRowConverter(registry));
   }

   public final ExtendedRows getTable(TableQuery table) {
      // Read-only tables are returned unwrapped, so they are not tracked.
      if(table.isReadOnly()) {
         return this._source.getTable(table);
      } else {
         ForwardingModel forwarder = new ForwardingModel(this._source.getTable(table), this._hasUnsentChanges);
         return this._hasUnsentChanges.cacheForwarding(forwarder);
      }
   }

   public final ValueCheck getImmediateScalar(ValueKey2 key, Object value) {
      return this._source.getImmediateScalar(key, value);
   }

   public final ColumnPredicate getImmediateTable(TableQuery table) {
      return this._source.getImmediateTable(table);
   }

   public final ValueCell getMemoryScalar(ValueKey key) {
      return this._source.getMemoryScalar(key);
   }

   /**
    * Correction messages are ignored here and not passed to the source.
    */
   public final void addCorrectionMessage(String first, String second, String third) {
   }

   public final Object register(ScopedKey inst, Object value) {
      // The marker object is unique to this class, so entries stored through this wrapper use
      // different keys from the same instance keys used on the source.
      return this._source.register(inst.withExtra(IS_RADIO_VALUE), value);
   }

   public final Object getRegistered(ScopedKey inst) {
      return this._source.getRegistered(inst.withExtra(IS_RADIO_VALUE));
   }

   public static PublisherDatabase create(PublisherDatabase database) {
      SoftReference dbRef;
      PublisherDatabase cachedDatabase;
      if((dbRef = (SoftReference)_cache.get(database)) != null && (cachedDatabase = (PublisherDatabase)dbRef.get()) != null) {
         return cachedDatabase;
      } else if(database.getInstance(RadioValueRadioDatabase.class) != null) {
         return database;
      } else {
         CachedDatabase selector = (CachedDatabase)database.getInstance(CachedDatabase.class);
         boolean synced = database.getInstance(CachingDatabase.class) != null;
         if(!(database instanceof RadioDatabaseImpl) && !synced && selector == null) {
            database.getInstance(CachingDatabase.class);
            assert database instanceof RadioDatabaseImpl || selector != null;
         }

         RadioValueRadioDatabase core;
         // The core is looked up by the radio database rather than by the input, so differently
         // layered inputs over the same radio database share one core and one change tracker.
         if((dbRef = (SoftReference)_instanceSource.get(database.getRadioDatabase())) == null) {
            core = null;
         } else {
            core = (RadioValueRadioDatabase)dbRef.get();
         }

         if(core == null) {
            core = new RadioValueRadioDatabase(database.getRadioDatabase());
            _instanceSource.put(database.getRadioDatabase(), new SoftReference(core));
         }

         PublisherDatabase output = core;
         // Layers are rebuilt from the inside out: caching goes around the core first, then the
         // selector layer goes outermost with the input's context and selector.
         if(synced) {
            output = CachingDatabase.create(output);
         }

         if(selector != null) {
            output = CachedDatabase.create(output, selector.getContext(), selector.getSelector());
         }

         _cache.put(database, new SoftReference(output));
         return output;
      }
   }

   public static Pair createAndTrackChanges(PublisherDatabase database) {
      // Bypasses both caches and always builds a new wrapper, so the returned tracker sees only
      // changes made through this wrapper.
      RadioValueRadioDatabase tracked = new RadioValueRadioDatabase(database.getRadioDatabase());
      return new Pair(tracked, tracked._hasUnsentChanges);
   }

   public final PublisherDatabase getRadioDatabase() {
      return this._source;
   }

   public final void dropValues(ContextId contextId) {
      this._source.dropValues(contextId);
   }

   public final ExtendedRows getTable(TableQuery table, ValueCell filter) {
      if(table.isReadOnly()) {
         return this._source.getTable(table, filter);
      } else {
         ForwardingModel forwarder = new ForwardingModel(this._source.getTable(table, filter), this._hasUnsentChanges);
         return this._hasUnsentChanges.cacheForwarding(forwarder);
      }
   }

   public final ExtendedRows getJoinTable(TableQuery table, ValueCell filter) {
      // Join tables are always wrapped, with no read-only check.
      ForwardingModel forwarder = new ForwardingModel(this._source.getJoinTable(table, filter), this._hasUnsentChanges);
      return this._hasUnsentChanges.cacheForwarding(forwarder);
   }

   /**
    * @param type - Class to find an instance of.
    */
   public final PublisherDatabase getInstance(Class type) {
      // Because this answers for its own class, create can find an existing wrapper beneath other
      // layers that forward this call.
      return type.equals(this.getClass())?this:this._source.getInstance(type);
   }

   public final ValueCell getDropableTable(TableQuery table) {
      return this._source.getDropableTable(table);
   }

   public final ChartPublisherSet getCommiter(Factory factory, ContextId contextId, int mode) {
      return this._source.getCommiter(factory, contextId, mode);
   }

   public final void dropContexts(Collection contexts, ObjectFilter filter) {
      this._source.dropContexts(contexts, filter);
   }

   public final void setRadioValues(Collection values, ObjectFilter filter) {
      this._source.setRadioValues(values, filter);
   }

   public final ValueCell getWriteRequired() {
      return this._source.getWriteRequired();
   }
}
