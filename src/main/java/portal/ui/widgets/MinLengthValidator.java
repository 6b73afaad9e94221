/*
 * A filter that accepts a String only when its length is at least minLength; e.g. with 3, "abc"
 * passes and "ab" fails.
 */
package portal.ui.widgets;

import unnamed.ObjectFilter;

final class MinLengthValidator implements ObjectFilter {
  private int minLength;

  MinLengthValidator(LabeledCharField owner, int minLength) {
    super();
    this.minLength = minLength;
  }

  public final boolean applies(Object object) {
    if (((String) object).length() >= this.minLength) {
      return true;
    }
    return false;
  }
}
