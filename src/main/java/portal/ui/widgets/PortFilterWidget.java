/*
 * A port and channel filter whose panel shows a ConfigTableWidget for custom entries. A ResultGrid
 * is also built, with columns for the Ethernet port, a selected switch and a selection column.
 * setPorts binds both to a scope's port set and to the selection cells. describe turns a set of
 * selected ids into summary text: "all", all ports, all channels or all DPP channels, or else
 * comma-separated ranges.
 */
package portal.ui.widgets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.config.ethernet.erps.ConfigTableWidget;
import portal.config.ethernet.erps.LinkSelection;
import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.ConstantBinding;
import portal.publishers.NoopCallback;
import portal.publishers.PublisherWrapper;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;
import portal.ui.widgets.PortSelectionWidget.PortsAndChannels;

import unnamed.ConnectionKind;
import unnamed.DisplayOptions;
import unnamed.EditableColumn;
import unnamed.PanelFactory;
import unnamed.PortGroup;
import unnamed.ProtectedChannel;
import unnamed.PublisherOps;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.SettingsStore;
import unnamed.Strings;
import unnamed.SwitchPublisher;
import unnamed.ValidationResult;

public final class PortFilterWidget implements ComponentHolder {
   private final JPanel panel;
   final ResultGrid portRouter;
   final WidgetUpdateHelper updater;
   private final ConfigTableWidget customEntry;

   public PortFilterWidget() {
      // Goes through the boolean overload to the store constructor with LinkSelection.byRing.
      this(true);
   }

   private PortFilterWidget(boolean second) {
      this(LinkSelection.byRing);
   }

   private PortFilterWidget(SettingsStore first) {
      this.panel = PanelFactory.createBorderPanel();
      this.portRouter = new ResultGrid(null, DisplayOptions.compact());
      this.updater = new WidgetUpdateHelper();
      this.customEntry = new ConfigTableWidget("[Custom]", Strings.noneText, 'm', first.cache, first.openStore(), LinkSelection.empty, new WrapperWidget(this));
      this.panel.add(this.customEntry.getPanel());
      Class componentClass = PortsAndChannels.class;
      // The columns are built from accessors of a TableProxy of PortsAndChannels; setPorts later
      // gives the grid a CombinedTable of the same interface as data.
      PortsAndChannels channels = (PortsAndChannels)TableProxy.createProxy(componentClass);
      this.portRouter.addColumn(new EditableColumn(channels.ethPort(), true));
      this.portRouter.addColumn(new SwitchPublisher(Strings.selectedText, channels.selected()));
      this.portRouter.addColumn(new SelectionColumnBinder(this, channels));
   }

   /**
    * Hands selectedState to CheckedSetBinding before portFilter, which is the reverse of this
    * method's parameter order.
    */
   public static ValueCell createPortSource(Table channelFilter, Checkable portFilter, Checkable selectedState) {
      return new PublisherWrapper(new CheckedSetBinding(channelFilter, selectedState, portFilter));
   }

   public final JComponent getEditorComponent() {
      return this.panel;
   }

   public final void setPorts(Scope group, ValueCell selectedPorts, ValueCell channelSelection, ValueCell customEntry) {
      ValueCell portSet = PortGroup.createPortSetToPortGroup(group, false);
      // The port set is subscribed with a NoopCallback, so its changes run no action of their own
      // here.
      this.updater.attachAll(new Subscribable[]{portSet}, this.panel, new NoopCallback());
      this.customEntry.bindValue(new CustomEntryBinder(this, portSet));
      Class componentClass = PortsAndChannels.class;
      PortsAndChannels channels = (PortsAndChannels)CombinedTable.create(componentClass, new PortSelectionProvider(selectedPorts, channelSelection));
      this.portRouter.setDataPublisher(channels);
      // Combines the channel selection with both conversions between the scope's port group and
      // port set.
      ValueCell portGroup = PublisherOps.tripleCombine(channelSelection, PortGroup.createPortGroupToPortSet(group), PortGroup.createPortSetToPortGroup(group, false));
      this.customEntry.bindChecked(group, portGroup, ConstantBinding.TRUE, customEntry);
   }

   public static String describe(Set ids, List channels) {
      TreeSet channels2 = new TreeSet(channels);
      // Compares only sizes: ids {p1,p2} with channels [p1,p2,p2] collapse to two distinct entries
      // and give the "all" text.
      if (ids.size() == channels2.size()) {
         return Strings.allText.format(new String[0]);
      } else {
         StringBuffer summary = new StringBuffer();
         // Ports and channels each get either their "all" text or a list of ranges; the "all" text
         // needs at least one entry of that kind.
         SortedSet ports = portsOfKind(channels2, ConnectionKind.port);
         if (ids.containsAll(ports) && !ports.isEmpty()) {
            summary.append(Strings.allPortsText.format(new String[0]));
         } else {
            appendRanges(summary, ids, ports);
         }

         ports = portsOfKind(channels2, ConnectionKind.channel);
         if (ids.containsAll(ports) && !ports.isEmpty()) {
            if (summary.length() > 0) {
               summary.append(",");
            }

            summary.append(Strings.allChannelsText.format(new String[0]));
         } else {
            appendRanges(summary, ids, ports);
         }

         // DPP channels appear only when all of them are selected; a partial DPP selection adds
         // nothing.
         ports = portsOfKind(channels2, ConnectionKind.dpp_channel);
         if (ids.containsAll(ports) && !ports.isEmpty()) {
            if (summary.length() > 0) {
               summary.append(",");
            }

            summary.append(Strings.allDppChannelsText.format(new String[0]));
         }

         // Yields the "none" text when no kind added anything, for example when nothing is
         // selected.
         if (summary.length() == 0) {
            return Strings.noneText.format(new String[0]);
         } else {
            return summary.toString();
         }
      }
   }

   // collapses consecutive selected entries into "first,last" or "first\u2192last" ranges
   private static void appendRanges(StringBuffer summary, Set selectedChannels, SortedSet channels) {
      // With channels [1,2,3,4,5] and {1,2,3,5} selected, the gap at 4 flushes 1→3 and the end of
      // the loop flushes 5, giving "1→3,5".
      ProtectedChannel selectionStart = null;
      ProtectedChannel selectionEnd = null;
      int selectionLength = 0;

      for(Iterator i = channels.iterator(); i.hasNext(); ) {
         ProtectedChannel port = (ProtectedChannel)i.next();
         if (selectedChannels.contains(port)) {
            if (selectionStart == null) {
               selectionStart = port;
            }

            ++selectionLength;
         } else if (selectionStart != null) {
            appendRange(summary, selectionStart, selectionEnd, selectionLength);
            selectionLength = 0;
            selectionStart = null;
         }

         // Set after the check, so when a gap flushes a run, selectionEnd still holds the last
         // selected entry.
         selectionEnd = port;
      }

      if (selectionStart != null) {
         appendRange(summary, selectionStart, selectionEnd, selectionLength);
      }

   }

   /**
    * Prepends a comma when text already exists. One entry prints its label, a run of two prints
    * "a,b", and a longer run prints "a→c".
    */
   private static void appendRange(StringBuffer summary, ProtectedChannel selectionStart, ProtectedChannel selectionEnd, int selectionLength) {
      if (summary.length() > 0) {
         summary.append(",");
      }

      if (selectionStart.equals(selectionEnd)) {
         summary.append(selectionStart.label());
      } else {
         summary.append(selectionStart.label());
         summary.append(selectionLength == 2 ? "," : "\u2192");
         summary.append(selectionEnd.label());
      }

   }

   /**
    * Keeps the sorted order and selects entries by getChannelType.
    */
   private static SortedSet portsOfKind(TreeSet channels, ConnectionKind kind) {
      TreeSet found = new TreeSet();
      Iterator i = channels.iterator();

      while(i.hasNext()) {
         ProtectedChannel channel;
         if ((channel = (ProtectedChannel)i.next()).getChannelType() == kind) {
            found.add(channel);
         }
      }

      return found;
   }

   public final void setFilter(ValueCell provider) {
      // Binds the custom entry's selection to the invalid-filter result built from the provider,
      // with empty text.
      this.customEntry.bindSelection(ValidationResult.createInvalidFilter(provider), "");
   }
}
