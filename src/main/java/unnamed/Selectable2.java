/*
 * Something that reports whether it is selected and supplies a label.
 */
package unnamed;

public interface Selectable2 {

   public boolean isSelected();
   
   public String getLabel(); 
   
}
