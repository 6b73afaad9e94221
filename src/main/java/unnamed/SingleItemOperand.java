/*
 * Stack holding just one FixedHeightComponent of the given height.
 */
package unnamed;

public final class SingleItemOperand extends ComponentStack {

   public SingleItemOperand(int height) {
      super(0.0);
      this.addItem(new FixedHeightComponent(height));
   }

}
