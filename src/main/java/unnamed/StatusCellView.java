/*
 * Builds a bordered panel for one status cell, holding a header, a message label, a dropdown and a
 * bar with two buttons. The public constructor creates the operand and dropdown publishers and
 * chains through two private constructors, which wire the cells, lay out the panel and attach a
 * ReloadTask to four cells. refreshStatus compares the expected and actual types. A failed or
 * secondary state wins over that comparison; matching types with a matching index show the matched
 * action and a live conflict label; mismatches offer an accept or missing action. Mouse handlers
 * are spread over every child except the action button.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.ThemeColors;

public final class StatusCellView implements ViewHost
{
   /**
    * Shared by every instance; client sets it as the outer border of the panel.
    */
   private static Border lineBorder = BorderFactory
      .createLineBorder(Color.GRAY);

   private static Color defaultBackground = Color.WHITE;

   private final PriceLabelPanel headerView;

   /**
    * Bound to the dropdown publisher, and placed in the panel only when the context has a footer.
    */
   private final portal.ui.widgets.LabelWidget2 dropdown;

   private final JPanel contentPanel;

   /**
    * Index value that refreshStatus compares with the model's index to decide the matched case.
    */
   final portal.publishers.ValueCell expectedValue;

   private static final EmptyMarker placeholder = new EmptyMarker();

   /**
    * Hover flag; updateBackground gives it precedence over the pressed flag.
    */
   private boolean primaryActive;

   private boolean secondaryActive;

   private JLabel spacer;

   /**
    * Subscription helper for the conflict label. refreshStatus detaches it at the start of every
    * rebuild and reattaches it only in the matched case.
    */
   final portal.ui.widgets.WidgetUpdateHelper selector = new portal.ui.widgets.WidgetUpdateHelper();

   final JLabel messageLabel = new JLabel();

   final portal.publishers.ValueCell actualType;

   final AdTree model;

   final portal.publishers.ValueCell primaryState;

   final portal.publishers.ValueCell newValue;

   final portal.publishers.ValueCell expectedType;

   final portal.publishers.ValueCell latestValue;

   /**
    * Row holding the secondary button, the spacer and the action button. In views that are not
    * compact, refreshStatus moves this row within the panel.
    */
   final JPanel buttonBar;

   final ActionListener actionHandler;

   final ComponentOptions context;

   JButton secondaryButton = new JButton();

   JButton actionButton = new JButton();

   /**
    * addActionListener uses this as the action button's visibility. refreshStatus sets it false in
    * the failed-state case and the index-mismatch case, and true in the matched case.
    */
   boolean actionEnabled = true;

   boolean resolvable;

   portal.publishers.ValueCheck conflictValue;

   Factory zeroOption;

   Factory negativeOption;

   // Read from RevertingListener: the confirmation asked before a change starts, the component shown
   // for the pending change (an HTMLPopup carries the revert timer) and whether a revert is pending.
   final ChangeConfirmer confirmer = new ChangeConfirmer(this);
   JComponent pendingView;
   final portal.publishers.ValueCell revertPending =
      new portal.publishers.CompositePublisher2(DisplayFlags.box(false));

   /**
    * Root panel returned by getComponent. client lays out the header, label and dropdown in it,
    * and refreshStatus repositions the button bar inside it.
    */
   final JPanel panel = new JPanel(new FormLayout());

   public StatusCellView(Scope scope, ComponentOptions flags)
   {
      this(scope, new PortOperands(scope), ColorMixer.createPublisher(scope),
         flags);
   }

   private StatusCellView(Scope scope, PortOperands statePublisher,
      portal.publishers.ValueCell dropdownValue, ComponentOptions flags)
   {
      // Java evaluates arguments left to right, so bindIcon runs before any cell is read. Primary
      // becomes the expected type, tertiary the actual type and mode the primary state.
      this(scope, bindIcon(statePublisher).getPrimary(), statePublisher.getTertiary(),
         statePublisher.getMode(), dropdownValue, flags);
   }

   private StatusCellView(Scope scope, portal.publishers.ValueCell readyValue,
      portal.publishers.ValueCell pendingValue,
      portal.publishers.ValueCell modeValue,
      portal.publishers.ValueCell dropdownValue, ComponentOptions flags)
   {
      dropdown = new portal.ui.widgets.LabelWidget2();
      contentPanel = new JPanel(new BorderLayout());
      spacer = new JLabel();
      buttonBar = PanelFactory.createRowPanel(new Component[] { secondaryButton,
         spacer, actionButton });
      // Stays hidden until refreshStatus reaches the matched case.
      secondaryButton.setVisible(false);
      secondaryButton.setText(Strings.SECONDARY_ACTION.format());
      buttonBar.setOpaque(false);
      spacer.setPreferredSize(new Dimension(6, 6));
      spacer.setMaximumSize(new Dimension(6, 6));
      spacer.setOpaque(false);
      model = scope.getScope();
      expectedType = readyValue;
      actualType = pendingValue;
      primaryState = modeValue;
      expectedValue = scope.root().scalar(syviza.definition.MibDefinitions.INDEX);
      latestValue = createStatusSource(scope);
      newValue = scope.root().scalar(syviza.definition.MibDefinitions.STATE);
      conflictValue = scope.root().immediateScalar(
         syviza.definition.MibDefinitions.STATE, Decimal.TWO);
      context = flags;
      headerView = new PriceLabelPanel(scope, flags);
      contentPanel.setOpaque(false);
      dropdown.bind(dropdownValue);
      // client reads context and headerView, so both must be assigned before this call.
      client();
      updateBackground();
      negativeOption = optionFor(Decimal.NEG_1, true);
      zeroOption = optionFor(Decimal.ZERO, true);
      secondaryButton.setMargin(new Insets(0, 4, 0, 4));
      // Stored here but not attached; it reaches the action button through attachActionHandler.
      actionHandler = new SubmitActionListener(this, scope);
      secondaryButton.addActionListener(new RefreshActionListener2(this, scope));
      // A change in state, index, expected type or actual type runs a ReloadTask tied to the
      // panel. This helper is separate from selector, so detaching selector never drops these
      // subscriptions.
      new portal.ui.widgets.WidgetUpdateHelper().attachAll(new portal.publishers.Subscribable[] {
         primaryState, expectedValue, expectedType, actualType }, panel,
         new ReloadTask(this));
   }

   // creates the icon binding of the state publisher before its cells are read
   private static PortOperands bindIcon(PortOperands statePublisher)
   {
      wmt.common.gui.utilities.ImageLoader il = wmt.common.gui.utilities.Icons.DEFAULT_LOADER;
      // The binding is created and discarded, and the publisher is returned unchanged.
      new portal.publishers.ConstantBinding(il.loadIconFor(statePublisher, false), (byte) 0);
      return statePublisher;
   }

   /**
    * Memory cell under the shared placeholder key, starting at false. The constructor uses it as
    * latestValue, one of the two cells that feed the conflict label.
    */
   public static portal.publishers.ValueCell createStatusSource(Scope scope)
   {
      return scope.root().memoryScalar(placeholder,
         DisplayFlags.box(false));
   }

   /**
    * Commits the option in the scope and makes a NoOpListener for this view the owner of the
    * resulting change notifier. The precision argument is not used.
    */
   public final void attachOption(Scope scope, Factory option, int precision)
   {
      ChartPublisherSet pp = scope.commiter(option, 0);
      NoOpListener action = new NoOpListener(this);
      ChangeNotifier cn = pp.buildPolicy();
      cn.setOwner(action);
   }

   /**
    * Returns a ContextMapper over this view with the given threshold; the autoPick flag is not
    * passed on.
    */
   private Factory optionFor(final Decimal availableThreshold,
      final boolean autoPick)
   {
      return new ContextMapper(this, true, availableThreshold);
   }

   /**
    * The npc and aux types use the special description format, and every other type uses the plain
    * one.
    */
   private static String describeType(wmt.common.framework.DeviceType node)
   {
      if (node == wmt.common.framework.DeviceType.npcType
         || node == wmt.common.framework.DeviceType.auxType)
      {
         return Strings.SPECIAL_TYPE_DESCRIPTION.format(node.getDisplayName());
      }
      else
      {
         return Strings.TYPE_DESCRIPTION.format(node.getDisplayName());
      }
   }

   /**
    * Wraps the text in an HTML table cell 200 pixels wide, so a long tooltip wraps instead of
    * running on one line.
    */
   private void setTooltip(String strTooltip)
   {
      actionButton.setToolTipText("<html><table><tr><td width=\"200\">"
         + strTooltip + "</td></tr></table></html>");
   }

   /**
    * Also records the component as pendingView, the field the revert listener reads.
    */
   public final void setComponent(JComponent component)
   {
      contentPanel.removeAll();
      contentPanel.add(component, "Center");
      pendingView = component;
   }

   public final JComponent getComponent()
   {
      return panel;
   }

   public final int getColumnCount()
   {
      return 0;
   }

   public final int getRowCount()
   {
      return 0;
   }

   public final void setHovered(boolean active)
   {
      primaryActive = active;
      updateBackground();
   }

   public final void setPressed(boolean active)
   {
      secondaryActive = active;
      updateBackground();
   }

   /**
    * Hover wins over pressed. Hovered, with or without pressed, gives PrimaryTwo; pressed alone
    * gives PrimaryThree; neither gives white.
    */
   private void updateBackground()
   {
      Color color;
      if (primaryActive)
      {
         color = ThemeColors.getColor("PrimaryTwo");
      }
      else
      {
         if (secondaryActive)
         {
            color = ThemeColors.getColor("PrimaryThree");
         }
         else
         {
            color = defaultBackground;
         }
      }
      panel.setBackground(color);
   }

   public final void addListener(Edge listener)
   {
   }

   public final void removeListener(Edge listener)
   {
   }

   public final void addMouseListener(ClickHandler handler)
   {
      addMouseListeners(panel, handler);
   }

   public final void removeMouseListener(ClickHandler handler)
   {
      removeMouseListeners(panel, handler);
   }

   /**
    * Visibility is reapplied from actionEnabled on every add, so a listener added after a failed
    * state leaves the button hidden.
    */
   public final void addActionListener(ActionListener listener)
   {
      actionButton.setVisible(actionEnabled);
      actionButton.addActionListener(listener);
   }

   /**
    * Puts the submit handler back on the action button (ReloadTask removes it first).
    */
   final void attachActionHandler(ActionListener listener)
   {
      addActionListener(listener);
   }

   /**
    * Walks the whole component tree so that a click anywhere in the cell reaches the handler, but
    * skips the action button and everything under it. Every child must be a JComponent because of
    * the cast.
    */
   private void addMouseListeners(JComponent component, ClickHandler handler)
   {
      if (!(component == actionButton))
      {
         component.addMouseListener(handler);
         component.addMouseMotionListener(handler);
         Component[] cs = component.getComponents();
         for (int i = 0; i < cs.length; i++)
         {
            Component child = cs[i];
            JComponent jc = (JComponent) child;
            addMouseListeners(jc, handler);
         }
      }
   }

   private void removeMouseListeners(JComponent component, ClickHandler handler)
   {
      if (!(component == actionButton))
      {
         component.removeMouseListener(handler);
         component.removeMouseMotionListener(handler);
         Component[] cs = component.getComponents();
         for (int i = 0; i < cs.length; i++)
         {
            Component child = cs[i];
            JComponent jc = (JComponent) child;
            removeMouseListeners(jc, handler);
         }
      }
   }

   public final NamedLabelPanel getModel()
   {
      return null;
   }

   /**
    * Returns a new constant binding over an empty map on every call.
    */
   public final portal.publishers.ValueCell getPublisher()
   {
      return new portal.publishers.ConstantBinding(new HashMap(),
         (byte) 0);
   }

   public final ViewHost getParentHost()
   {
      return this;
   }

   /**
    * Has the context's strategy visit once per port group type, passing this view and the stored
    * model along with the given tree. An empty array visits nothing.
    */
   public final void configure(AdTree tree, SubscriptionRegistry registry,
      wmt.common.framework.PortGroupType[] portTypes)
   {
      int n = portTypes.length;
      for (int i = 0; i < n; i++)
      {
         wmt.common.framework.PortGroupType portType = portTypes[i];
         context.getStrategy().visit(registry, this, tree, portType, model);
      }
   }

   private void client()
   {
      panel.setBorder(lineBorder);

      LayoutSpec gridBagConstraints = new LayoutSpec(0, 0, 1, 3, 0.0,
         1.0, 11, 3, new Insets(0, 0, 0, 0), 0, 0);
      final JComponent headerPanel = headerView.getComponent();
      panel.add(headerPanel, gridBagConstraints);
      // The divider, the message label and the dropdown are added only when there is a footer;
      // otherwise the panel holds just the header.
      if (context.hasFooter())
      {
         headerPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 1,
            Color.GRAY));
         int labelGridWidth;
         if (model.getAd().isSingle())
         {
            labelGridWidth = 0;
         }
         else
         {
            labelGridWidth = 1;
         }
         JComponent titlePanel;
         // Without the header flag an empty label takes this place, so messageLabel is not placed
         // even though refreshStatus still writes to it.
         if (context.hasHeader())
         {
            titlePanel = messageLabel;
         }
         else
         {
            titlePanel = new JLabel();
         }
         gridBagConstraints = new LayoutSpec(1, 0,
            labelGridWidth, 2, 1.0, 0.0, 18, 2, new Insets(0, 3, 0, 2),
            0, 0);
         panel.add(titlePanel, gridBagConstraints);

         gridBagConstraints = new LayoutSpec(2, 0, 1, 1,
            0.0, 0.0, 12, 0, new Insets(0, 0, 0, 2), 0, 0);
         panel.add(dropdown.getEditorComponent(), gridBagConstraints);
      }
   }

   public final JComponent getWrappedComponent()
   {
      return null;
   }

   // rebuilds the status text and the action buttons from the expected and actual types
   static void refreshStatus(StatusCellView view)
   {
      view.messageLabel.setFont(PortalLookAndFeel.getDefaultFont());
      StringBuffer buffer = new StringBuffer();
      buffer.append("<html>");
      // Starts from a clean state. It drops the previous conflict-label subscription, hides both
      // buttons and clears resolvable, so only the branch taken below can turn them back on.
      view.selector.detach();
      view.actionButton.setVisible(false);
      view.secondaryButton.setVisible(false);
      view.secondaryButton.setFont(PortalLookAndFeel.getDefaultFont());
      view.resolvable = false;
      // If either type is unset, only the empty HTML wrapper is written and both buttons stay
      // hidden.
      if (view.expectedType.hasValue() && view.actualType.hasValue())
      {
         wmt.common.framework.DeviceType actual = (wmt.common.framework.DeviceType) view.actualType
            .getValue();
         wmt.common.framework.DeviceType expected = (wmt.common.framework.DeviceType) view.expectedType
            .getValue();
         // A failed or locked (run from the other end) slot state overrides the type comparison
         // and turns the action off.
         if (view.primaryState.hasValue()
            && (((StatusKind) view.primaryState.getValue()).isFailedKind()
               || ((StatusKind) view.primaryState.getValue()).isSecondaryKind()))
         {
            buffer.append("<b>");
            buffer.append(((StatusKind) view.primaryState.getValue()).getLabel());
            buffer.append("</b>");
            buffer.append(" ");
            buffer.append(actual.getDisplayName());
            view.actionEnabled = false;
         }
         else if (expected == actual)
         {
            // The stored index must match. For an indexed model it must equal the model's index;
            // otherwise the model must be single and the index must be zero. For example, a
            // non-indexed single model passes with index 0 and fails with index 2.
            if (view.expectedValue.hasValue()
               && (view.model.getAd().isIndexed()
                  ? view.model.getAd().getIndex() == ((Decimal) view.expectedValue
                     .getValue()).intValue()
                  : view.model.getAd().isSingle()
                     && ((Decimal) view.expectedValue.getValue()).intValue() == 0))
            {
               view.actionButton.setFont(PortalLookAndFeel.getDefaultFont());
               view.actionButton.setMargin(new Insets(0, 4, 0, 4));
               boolean single = view.model.getAd().isSingle();
               view.secondaryButton.setVisible(true);
               view.resolvable = true;
               // ConflictLabelUpdater keeps the label in step with the new and latest value cells;
               // the buffer adds no text in this branch.
               view.selector.attachAll(new portal.publishers.Subscribable[] {
                  view.newValue, view.latestValue }, view.messageLabel,
                  new ConflictLabelUpdater(view, single));
               view.actionButton.setText(Strings.MATCHED_ACTION.format());
               view.actionButton.setVisible(true);
               view.actionEnabled = true;
            }
            else
            {
               // The types match but the index does not, so the expected type is shown as new and
               // the action is turned off.
               buffer.append("<b>New:</b>");
               buffer.append(expected.getDisplayName());
               view.actionEnabled = false;
            }
         }
         else
         {
            view.actionButton.setFont(PortalLookAndFeel.getDefaultFont());
            view.actionButton.setMargin(new Insets(0, 4, 0, 4));
            if (expected == wmt.common.framework.DeviceType.noneType)
            {
               assert actual != wmt.common.framework.DeviceType.noneType;
               if (!view.context.isCompact() && !actual.isGeneric())
               {
                  buffer.append(" "
                     + Strings.UNEXPECTED_TYPE_MESSAGE.format(describeType(actual))
                     + " ");
               }
               else
               {
                  buffer.append(Strings.UNEXPECTED_GENERIC_MESSAGE.format());
               }
               view.actionButton.setText(Strings.ACCEPT_TYPE_ACTION.format() + " "
                  + actual.getDisplayName());
               view.setTooltip(Strings.ACCEPT_TYPE_TOOLTIP.format());
            }
            else if (actual == wmt.common.framework.DeviceType.noneType)
            {
               buffer.append(Strings.EXPECTED_TYPE_MESSAGE.format(describeType(expected)));
               if (!view.context.isCompact() && !expected.isGeneric())
               {
                  buffer.append("<br>");
                  // actual is noneType here, so whether the hint appears depends on that type's
                  // showsHint.
                  if (actual.showsHint())
                  {
                     buffer.append(Strings.MISSING_HINT.format());
                  }
               }
               view.actionButton.setText(Strings.MISSING_ACTION.format());
               view.setTooltip(Strings.MISSING_TOOLTIP.format());
            }
            else
            {
               buffer.append(Strings.EXPECTED_TYPE_MESSAGE.format(describeType(expected)));
               // With a null actual, only the expected message and the tooltip are set, and the
               // button keeps whatever text it had before.
               if (actual != null)
               {
                  if (!view.context.isCompact() && !actual.isGeneric())
                  {
                     buffer.append(" but<br>found ");
                     buffer.append(describeType(actual));
                  }
                  view.actionButton.setText(Strings.ACCEPT_TYPE_ACTION.format() + " "
                     + actual.getDisplayName());
               }
               view.setTooltip(Strings.MISMATCH_TOOLTIP.format());
            }
            // Clearing the preferred size first makes Swing compute it from the new text; setting
            // it again then fixes the button at that size.
            view.actionButton.setPreferredSize(null);
            Dimension preferredSize = view.actionButton.getPreferredSize();
            view.actionButton.setPreferredSize(preferredSize);
         }
         boolean generic = expected.isGeneric()
            || (actual != null && actual.isGeneric());
         // Compact views leave the button bar where it is. Other views remove it and add it again,
         // so each refresh places it exactly once: at one position for generic types and at
         // another for specific ones, whose anchor depends on whether the model is single.
         if (!view.context.isCompact())
         {
            view.panel.remove(view.buttonBar);
            if (generic)
            {
               view.panel.add(view.buttonBar, new LayoutSpec(1, 2, 0, 1, 0.0,
                  1.0, 14, 0, new Insets(2, 2, 2, 2), 0, 0));
            }
            else
            {
               int anchor = view.model.getAd().isSingle() ? 14 : 16;
               view.panel.add(view.buttonBar, new LayoutSpec(2, 1, 1, 1, 0.0,
                  1.0, anchor, 0, new Insets(0, 0, 2, 2), 0, 0));
            }
         }
      }
      // The label text is set on every path, so an unset type clears any earlier text.
      buffer.append("</html>");
      view.messageLabel.setText(buffer.toString());
   }
}
