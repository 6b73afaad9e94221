package portal.publishers;

import unnamed.ErrorCode;
import syviza.definition.ObjectDef;

final class ScalarRadioListener implements ChangeListener2 {
  /**
   * Build a listener
   *
   * @param notify to call
   */
  public ScalarRadioListener(EditableField notify) {
    _radioPublishedScalar = notify;
  }

  /**
   * Value was resolved
   *
   * @param key new value
   */
  public final void objectChanged(Object key) {
    _radioPublishedScalar.applyChange(key);
  }

  /**
   * Request failed with results.
   *
   * @param error failure details
   */
  public final void requestFailed(ErrorCode error) {
    // Prints a log line only for fields outside the allowed values; the failure is reported either
    // way.
    if (!EditableField.allowedValues.contains(
        _radioPublishedScalar.getFieldDescriptor().getDefinition()))
      System.out.println("ScalarRadioObjectListener::requestFailed " + _radioPublishedScalar.getFieldDescriptor().getDefinition().getName() + "." + _radioPublishedScalar.getFieldDescriptor().getDefinition() + " error =" + error.getCode());
    // The error is reported with the field's object definition so the message can name it.
    _radioPublishedScalar.reportFailure(new MessageBundle(
        error,
        new ObjectDef[]{_radioPublishedScalar.getFieldDescriptor().getDefinition()}));
  }

  private EditableField _radioPublishedScalar;
}
