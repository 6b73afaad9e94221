/*
 * Supplies named models by view and protection type, with alternate sources registered per
 * protection type.
 */
package unnamed;

import wmt.common.framework.NamedModel;

public interface ModelSource {
   public java.util.List getModels(int index);

   public void addAlternateModelProvider(ProtectionType2 type, ModelSource source);

   public void clearAlternateModelProviders();

   public NamedModel getModel(ViewModelType viewType, ProtectionType2 type, boolean createIfMissing);
}
