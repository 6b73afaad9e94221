/*
 * Validator whose validate returns null for every input; any two instances are equal through
 * Checks.sameClass and share the class's hash code.
 */
package unnamed;

public final class NullValidator implements ValueValidator {

  public final String validate(Object obj) {
    return null;
  }

  public final String toString() {
    return "NullValidator";
  }

  public final boolean equals(Object obj) {
    return Checks.sameClass(this, obj);
  }

  public final int hashCode() {
    return getClass().hashCode();
  }
}
