/*
 * Recomputes a SignalIndicator's tooltip and icon on each refresh. It finds the sorted listener
 * set recorded for the owner's context and channel, builds an HTML tooltip naming those listeners
 * for special DPP channels, and then sets either a painted listener icon or an active or inactive
 * icon. getIcon caches the painted image on the owner with a copy of the listener set it was
 * painted for.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import portal.publishers.ValueCell;
import wmt.common.gui.utilities.Icons;

/**
 * Refreshes the tooltip and icon of a {@link SignalIndicator} from the
 * connectables listening on it and its state cells.
 */
final class StatusIndicatorUpdater implements Refreshable2 {
  /**
   * Holds a map from BundleConnectable to its sorted listener set; refresh treats a missing value
   * as no listeners.
   */
  private ValueCell contextsBinding;
  private ValueCell flagSource;
  private ValueCell boolSource;
  private SignalIndicator owner; 

  StatusIndicatorUpdater(SignalIndicator indicator,
                         ValueCell _connectablesCell,
                         ValueCell _dppStatePair,
                         ValueCell _a) {
    this.owner = indicator;
    this.contextsBinding = _connectablesCell;
    this.flagSource = _dppStatePair;
    this.boolSource = _a;
  }

  public final void refresh() {
    final SortedSet listeners;
    if (this.contextsBinding.hasValue()) {
      final Map idx =
          (Map) contextsBinding.getValue();

      SortedSet match = new TreeSet();
      for (Iterator it = idx.entrySet().iterator(); it.hasNext(); ) {
        final Map.Entry entry = (Map.Entry) it.next();
        final BundleConnectable key =
            (BundleConnectable) entry.getKey();
        // Compared by identity, so a key must hold the very ContextId and channel objects of the
        // owner, and the first match wins.
        if (key.getContextId() == this.owner.context.getContextId() &&
           key.getSubConnectable() == this.owner.channel) {
          match = (SortedSet) entry.getValue();
          break;
        }
      }
      listeners = match;
    } else {
      listeners = new TreeSet();
    }

    String tooltip = null;

    // Unless the channel is a special DPP and the flag cell has a value, the tooltip stays null,
    // clearing any earlier one.
    if (this.owner.channel.isSpecialDpp() &&
       this.flagSource.hasValue())
    {
      // Shared means a non-primary channel whose flag holds TRUE; a primary channel never counts
      // as shared.
      final boolean sharedAllocation =
        !this.owner.channel.isPrimaryChannel() &&
             this.flagSource.hasValue() &&
             ((Boolean) this.flagSource.getValue()).booleanValue();

      tooltip = this.owner.channel.describe(
          ((Boolean) this.flagSource.getValue()).booleanValue());

      if (! listeners.isEmpty()) {
        tooltip = "<html>" + tooltip +
          " " + Strings.LISTENED_BY.formatHtml();

          // For example, two listeners on a primary channel add the multiple-listeners line before
          // the two listener lines; a shared allocation never adds it.
          if (!sharedAllocation && listeners.size() > 1) {
            tooltip += "<br>" + Strings.MULTIPLE_LISTENERS.format();
          }

          for (Iterator i = listeners.iterator(); i.hasNext();) {
            tooltip += "<br>" + ((BundleConnectable) i.next()).describe();
          }
      }
    }

    this.owner.label.setToolTipText(tooltip);

    // Without a boolean value the icon is left as it was, even for special DPP channels.
    if (this.boolSource.hasValue()) {
      if (this.owner.channel.isSpecialDpp()) {
        this.owner.label.setOpaque(false);
        this.owner.label.setIcon(getIcon(listeners));
      } else {
        if (((Boolean) this.boolSource.getValue()).booleanValue()) {
          this.owner.label.setIcon(
              Icons.ACTIVE.get());
        } else {
          this.owner.label.setIcon(
              Icons.INACTIVE.get());
        }
      }
    }
  }

  /**
   * Returns the owner's cached icon, repainting it when the listeners
   * differ from the ones it was painted for.
   */
  private Icon getIcon(SortedSet listeners) {
    // The cached icon is reused only when both cached fields are set and the listener set equals
    // the one it was painted for.
    if (this.owner.icon == null || this.owner.listeners == null ||
       !this.owner.listeners.equals(listeners)) {
      final boolean sharedAllocation =
        !this.owner.channel.isPrimaryChannel() &&
             this.flagSource.hasValue() &&
             ((Boolean) this.flagSource.getValue()).booleanValue();

      // A shared allocation doubles the width from 17 to 34 and paints a second indicator with
      // index 1.
      final BufferedImage image =
          new BufferedImage(sharedAllocation ? 34 : 17, 17,
                            BufferedImage.TYPE_INT_ARGB);
      final Graphics graphics = image.getGraphics();
      SignalIndicator.paintIndicator(this.owner, listeners, graphics, 0, sharedAllocation);
      if (sharedAllocation) {
        SignalIndicator.paintIndicator(this.owner, listeners, graphics, 1, true);
      }
      this.owner.icon = new ImageIcon(image);
      // A copy is kept so later changes to the caller's set cannot alter the cache comparison.
      this.owner.listeners = new TreeSet(listeners);
    }
    return this.owner.icon;
  }
}
