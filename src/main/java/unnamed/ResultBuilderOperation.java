/*
 * Each time operate runs, it wraps the list in the properties cell in a new PropertyMapOperation,
 * together with the flag, definition, resolver and scope given at construction. The list is read
 * at operate time, not at construction.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ResultBuilderOperation implements Operation2 {

   ResultBuilderOperation(boolean validate, ValueCell properties, EditableValueResolver objectDef, PortResolver2 objectResolver, Scope validator) {
      _source = properties;
      _definition = objectDef;
      _flag = validate;
      _context = objectResolver;
      _extra = validator;
   }

   public Object operate() {
      return new PropertyMapOperation(_flag, (List)_source.getValue(), _definition, _context, _extra);
   }

   private ValueCell _source;

   private boolean _flag;

   private EditableValueResolver _definition;
   
   private PortResolver2 _context;

   private Scope _extra;

}
