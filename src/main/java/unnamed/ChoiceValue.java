package unnamed;

import javax.swing.Icon;

import wmt.common.framework.NoteDisplay;
import wmt.common.framework.SortedValueSet;

/**
 * An immutable choice with a value, a description used as its text, and an optional note or icon.
 */
public final class ChoiceValue
  implements Expression2, NoteDisplay
{
  private final Object _value;
  private final SortedValueSet _validityCheckResult;
  private final String _description;
  private final String _note;
  private final Icon _icon;

  public ChoiceValue(Object obj, String s, SortedValueSet sortedvalueset)
  {
    this(obj, s, null, null, sortedvalueset);
  }

  public ChoiceValue(Object obj, String s, String s1, SortedValueSet sortedvalueset)
  {
    this(obj, s, s1, null, sortedvalueset);
  }

  public ChoiceValue(Object obj, String s, Icon icon, SortedValueSet sortedvalueset)
  {
    this(obj, s, null, icon, sortedvalueset);
  }

  private ChoiceValue(Object obj, String s, String s1, Icon icon, SortedValueSet sortedvalueset)
  {
    // Value, validity result and description are required; note and icon may be null.
    Checks.requireNonNull(new Object[] { obj, sortedvalueset, s });

    _value = obj;
    _validityCheckResult = sortedvalueset;
    _description = s;
    _note = s1;
    _icon = icon;
  }

  public final Object getValue() {
    return _value; } 
  public final SortedValueSet getValidityCheckResult() { return _validityCheckResult; } 
  public final Icon getIcon() { return _icon; } 
  /**
   * Text is shown only when there is no icon.
   */
  public final boolean displayText() {
    return _icon == null;
  }

  public final String getNote() {
    return _note; } 
  public final String toString() { return _description; } 
  /**
   * Equality and hash are both reflective, so they stay consistent over all fields.
   */
  public final boolean equals(Object obj) { return ReflectionUtils.reflectionEquals(this, obj); } 
  public final int hashCode() {
    return ReflectionUtils.reflectionHashCode(this);
  }
}
