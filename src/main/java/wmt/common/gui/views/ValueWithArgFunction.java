/*
 * Resolves a scope by handing it and the stored presenter to
 * WeatherPublishers.publishComparedStrict; it differs from AltValueWithArgFunction only in calling
 * that method instead of publishCompared.
 */
package wmt.common.gui.views;

import unnamed.Scope;
import unnamed.FkResolver2;
import unnamed.ReportPresenter;
import unnamed.WeatherPublishers;

final class ValueWithArgFunction
  implements FkResolver2
{
  private ReportPresenter presenter;

  ValueWithArgFunction(LinkPluginConfigView2 parent, ReportPresenter presenter)
  {
    this.presenter = presenter;
  }

  public final Object resolve(Scope resolver)
  {
    return WeatherPublishers.publishComparedStrict(resolver, this.presenter);
  }
}
