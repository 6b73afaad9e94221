/*
 * Supplies a publisher for each scope by returning WeatherPublishers.publishSecondary for it; the
 * class keeps no state.
 */
package wmt.common.gui.views;

import portal.publishers.ValueCell;

import unnamed.Scope;
import unnamed.PublisherSource;
import unnamed.WeatherPublishers;

final class ValueSupplier
  implements PublisherSource
{
  ValueSupplier(LinkPluginConfigView2 parent)
  {
  }

  public final ValueCell createPublisher(Scope resolver)
  {
    return WeatherPublishers.publishSecondary(resolver);
  }
}
