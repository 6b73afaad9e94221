package unnamed;

import portal.publishers.ReflectiveInvoker;

final class LabelFormatter2 implements ReflectiveInvoker
{
  LabelFormatter2(PrbsControlWidget
                    parent)
  {
  }

  /**
   * The object must be a Decimal. A count of 5 is shown as the prefix, a space, then 5.
   */
  public final Object invoke(Object object)
  {
    Decimal count = (Decimal)object;
    return Messages.COUNT_LABEL_PREFIX.format(new String[0]) + " " + count.intValue();
  }
}
