package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Sink that ignores every event except choices, which produce a FieldDescriptor feeding back into
 * this collector.
 */
final class MetadataCollector implements EventSink
{
   final Map entries;
   final LoaderContext owner;

   MetadataCollector(LoaderContext owner)
   {
      this.owner = owner;
      this.entries = new HashMap();
   }

   final Map collectMap(String prefix)
   {
      // The walk over the definition fills entries as a side effect, so the map is read only after
      // collect returns.
      // Read as LoaderContext.defaultsOf (no class-file walker in the code): the member defaults of the
      // annotation type named by prefix, by member name, loaded through the owner's class loader.
      final String className = TypeDescriptor.getType(prefix).getClassName();
      try {
         this.entries.putAll(LoaderContext.defaultsOf(Class.forName(className, true, this.owner.ownerClass.getClassLoader())));
      } catch (ClassNotFoundException e) {
         throw new WrappedFailure(new StringBuffer().append("[Retroweaver] Unable to find class: ").append(className).toString(), e);
      }
      // This is the same live map each time, so repeated calls add to what earlier calls
      // collected.
      return this.entries;
   }

   public final ChainedLogger writeString(String key, boolean hide)
   {
      return new NullVisitor();
   }

   public final ActionSink createItem(int count, String key, String defaultText, String unit, Object value)
   {
      return new NullVisitor();
   }

   public final ProtocolWriter createChoice(int count, String key, String label, String units, String[] options)
   {
      // Choices are the only events that may add entries; items and strings are dropped.
      return new FieldDescriptor(this, new NullVisitor(), label, key);
   }

   public final void addField(String key, String id, String label, int dataType)
   {
   }

   public final void addRow(int id, int parentId, String key, String defaultText, String unit, String[] labels)
   {
   }

   public final void putText(String key, String value)
   {
   }

   public final void putTextWithLabel(String key, String id, String value)
   {
   }

   public final void writeMessage(ByteSegment code)
   {
   }

   public final void flush()
   {
   }
}
