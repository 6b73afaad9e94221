/*
 * Rebuilds the owner ChoicePanel's panel whenever refresh runs: it clears the panel, and if
 * sectionOne reports all enabled, builds one context, selection publisher and list model per shelf
 * slot of the current component variant. The models feed a SensorViewPanel whose wrapped component
 * goes in the centre under the status label, while sectionThree and sectionTwo attach the
 * publishers to VisibilityUpdater8 and TableRefresher callbacks.
 */
package unnamed;

import javax.swing.JComponent;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import wmt.common.components.SensorDataService;

final class ColumnRefresher2 implements Refreshable2
{
  private ValueCell publisher;
  private Scope context;
  final ChoicePanel owner;

  ColumnRefresher2(ChoicePanel aOwner, ValueCell aPublisher, Scope aContext)
  {
    owner = aOwner;
    publisher = aPublisher;
    context = aContext;
  }


  public final void refresh()
  {
    // Clearing first means a disabled section leaves the panel empty once revalidated.
    owner.panel.removeAll();

    if (owner.sectionOne.allEnabled()) {
      ShelfSlot[] slots = ShelfSlot.getSlotsFor(((ComponentVariant)publisher.getValue()).removeL1LA());

      ItemListModel2[] models = new ItemListModel2[slots.length];
      ContextPair2[] contexts = new ContextPair2[slots.length];
      ValueCell[] publishers = new ValueCell[slots.length];

      // The three arrays share an index, so slot i, its context, publisher and model stay aligned.
      for (int i = 0; i < models.length; i++)
      {
        ShelfSlot slot = slots[i];
        contexts[i] = new ContextPair2(context, slot);

        publishers[i] = PortFlowBuilder.forDevice(contexts[i], ((ComponentVariant)publisher.getValue())
          .getType()).getSelectionOrDefault();

        models[i] = new ItemListModel2(contexts[i]);
      }

      SensorViewPanel holder = new SensorViewPanel(models, contexts, ((ComponentVariant)publisher.getValue())
        .getType());
      JComponent special = holder.wrapComponent(owner.content);

      owner.sectionThree.attachAll(publishers, owner.panel, new VisibilityUpdater8(this, publishers, special));

      owner.panel.add(owner.statusLabel, "North");
      owner.panel.add(special, "Center");

      ValueCell visiblePublisher = SensorDataService.buildSource(context, owner.visibility, slots);

      owner.sectionTwo.attachAll(new Subscribable[] { visiblePublisher, owner.visibility }, 
        special, new TableRefresher(this, models, 
        visiblePublisher, holder));
    }

    // Runs in both branches so the layout reflects the removal even when nothing is added.
    owner.panel.revalidate();
  }
}
