/*
 * Value key pairing a required view model type with an optional protection type; equals and
 * hashCode both treat a null source as a value of its own.
 */
package unnamed;

public final class ModelIdentifier {
  private final ViewModelType model;
  
  private final ProtectionType2 source;
  
  public ModelIdentifier(ViewModelType modelType, ProtectionType2 protectionType) {
    Checks.requireNonNull(modelType);
    model = modelType;
    source = protectionType;
  }
  
  public final ViewModelType getModel() {
    return model;
  }
  
  public final ProtectionType2 getSource() {
    return source;
  }
  
  public final boolean equals(Object obj) {
    if (this == obj)
      return true; 
    if (!(obj instanceof ModelIdentifier))
      return false; 
    ModelIdentifier modelIdentifier = (ModelIdentifier) obj;
    if (!model.equals(modelIdentifier.model))
      return false; 
    if((source != null) ? !source.equals(modelIdentifier.source) : (modelIdentifier.source != null))
      return false; 
    return true;
  }
  
  public final int hashCode() {
    int i;
    // For example, a null source gives just the model's hash times 29.
    return i = model.hashCode() * 29 + ((source != null) ? source.hashCode() : 0);
  }
  
  public final String toString() {
    return "ModelIdentifier[" + model + "." + source + "]";
  }
}
