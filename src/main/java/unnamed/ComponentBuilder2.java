package unnamed;

import java.awt.Component;

/**
 * Holds a component together with its index and a visibility flag.
 * 
 */
public final class ComponentBuilder2 {

   final int index;

   /**
    * False until show is called; nothing here ever clears it.
    */
   boolean visible;

   Component component;

   /**
    * The index is fixed when the builder is created; the component is set later.
    */
   public ComponentBuilder2( final int index) {
      this.index = index;
   }

   /**
    * @return  this instance
    */
   public final ComponentBuilder2 show() {
      this.visible = true;
      return this;
   }

   /**
    * @param componentToSet
    * @return  this instance
    */
   public final ComponentBuilder2 setComponent( final Component componentToSet) {
      this.component = componentToSet;
      return this;
   }
}
