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
      LoaderContext.collect(this.owner, prefix, this);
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
