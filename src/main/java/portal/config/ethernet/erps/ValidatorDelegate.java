/*
 * Forwards validation to the validator carried by a ValidatedString and remembers that string, so
 * getFailureReason can report its reason; any other object is accepted.
 */
package portal.config.ethernet.erps;

import unnamed.Validator;

final class ValidatorDelegate implements Validator {
  /**
   * This stays set through later checks of other objects, so the reason reported can come from an
   * earlier string.
   */
  private portal.publishers.ValidatedString portConfigValidator;

  @Override
  public boolean isValid(final Object object, final String everyOneStringHasValidator) {
    if (object instanceof portal.publishers.ValidatedString) {
      portConfigValidator = (portal.publishers.ValidatedString) object;
      return portConfigValidator.getValidator().isValid(object, everyOneStringHasValidator);
    }
    return true;
  }

  @Override
  public String getFailureReason() {
    if (portConfigValidator == null) {
      return null;
    }
    return portConfigValidator.getValidator().getFailureReason();
  }
}
