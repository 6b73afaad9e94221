/*
 * Builds the Swing status cell for a port or a protected channel: rootView wraps container, which
 * holds either a layered pane with an icon, a state label and two color swatches, or a badge icon
 * and label laid out directly. The main constructor picks a plain port cell when no channel is
 * given, otherwise a locked or a central/DPP layout, each wide, medium or large; other channels
 * get an empty container. Two WidgetUpdateHelper binders tie widgets to value cells, and a
 * ColorBlinkPublisher can drive the right swatch. createIcon draws a standalone icon for a
 * link-state name.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.SwingConstants;

import wmt.common.framework.AlarmSeverity;
import wmt.common.framework.EventOID;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * A panel that displays channel status and change status.
 */
public final class StatusCellPanel {

  /**
   * The view for this STATUS_CELL_PANEL.
   */
  final wmt.common.gui.views.ToggleGroupPanel rootView;

  /**
   * Created by the field initializer before any constructor body runs, so every branch of the main
   * constructor fills this same panel before it is added to rootView.
   */
  wmt.common.gui.views.ToggleGroupPanel container = new DefaultToolTipView(this);
  /**
   * Public and static, so a change affects every cell's swatches and every icon that createIcon
   * draws afterwards.
   */
  public static Color grayColor = Color.GRAY;
  public static Color orangeColor = Color.orange;
  public static Color greenColor = Color.GREEN;

  private final javax.swing.JLayeredPane layers = new javax.swing.JLayeredPane();
  /**
   * firstBinder carries the tooltip updaters; secondBinder carries the background-color or
   * state-label updater.
   */
  private final portal.ui.widgets.WidgetUpdateHelper
  firstBinder = new portal.ui.widgets.WidgetUpdateHelper();
  private final portal.ui.widgets.WidgetUpdateHelper
  secondBinder = new portal.ui.widgets.WidgetUpdateHelper();

  /**
   * Null for a plain port cell; for a channel it combines operStatus with the alarm filter cell
   * built in the constructor.
   */
  final portal.publishers.ValueCell statusSource;

  /**
   * Cell sizes in pixels: large and medium are square, wide is 60 by 20 and narrow is the plain
   * port cell's preferred size.
   */
  private static final Dimension largeSize = new Dimension(39, 39);
  private static final Dimension mediumSize = new Dimension(27, 27);
  private static final Dimension wideSize = new Dimension(60, 20);
  private static final Dimension narrowSize = new Dimension(25, 18);

  final portal.publishers.ValueCell combinedSource;
  /**
   * Stored from lineSource and nearSource; in the locked layout they join the tooltip binding when
   * they are non-null.
   */
  private portal.publishers.ValueCell extraSource;
  final portal.publishers.ValueCell auxSource;

  public StatusCellPanel(final ComponentSize type,
                         final portal.publishers.ValueCell confChangeSource,
                         final portal.publishers.ValueCell operStatusSource,
                         final portal.publishers.ValueCell proxySource,
                         final portal.publishers.ValueCell typeSource,
                         final ColorBlinkPublisher bb) {
    // Plain port cell: there is no channel, so connect is confChangeSource, transmit is
    // proxySource, status is typeSource, and bb drives the right swatch.
    this(null, null, null, confChangeSource,
    null, proxySource, typeSource, bb,
    type, null,
    null, null, null);
  }

  public StatusCellPanel(final ProtectedChannel bp,
                         final ComponentSize type,
                         final portal.publishers.ValueCell confChangeSource,
                         final portal.publishers.ValueCell proxySource,
                         final portal.publishers.ValueCell typeSource,
                         final portal.publishers.ValueCell operStatusSource,
                         final portal.publishers.ValueCell conflictsSource) {
    // Channel cell: confChangeSource and proxySource become lastChange and changeMode, typeSource
    // the time cell, operStatusSource the operational status and conflictsSource the near/far
    // cycle cell; no blink publisher is passed.
    this(bp, confChangeSource, proxySource,
    null, typeSource, null,
    null, null,
    type, operStatusSource,
    null, null, conflictsSource);
  }

  /**
   * Initializes a status cell panel.
   *
   * @param bp   the channel to show, or null for a plain cell
   * @param type the cell size (wide, medium or large)
   */
  public StatusCellPanel(final ProtectedChannel bp,
                         final portal.publishers.ValueCell lastChange,
                         final portal.publishers.ValueCell changeMode,
                         final portal.publishers.ValueCell connect,
                         final portal.publishers.ValueCell time,
                         final portal.publishers.ValueCell transmitSource,
                         final portal.publishers.ValueCell status,
                         final ColorBlinkPublisher overall,
                         final ComponentSize type,
                         final portal.publishers.ValueCell operStatus,
                         final portal.publishers.ValueCell lineSource,
                         final portal.publishers.ValueCell nearSource,
                         final portal.publishers.ValueCell nearFarSource) {
    this.rootView = new wmt.common.gui.views.ToggleGroupPanel(new BorderLayout(6, 6));
    this.extraSource = lineSource;
    this.auxSource = nearSource;
    // Prefix for this channel's alarm OIDs; the channel count is appended below.
    String channelOid = ".1.16.4.1";

    if (bp == null) {
      // Without a channel there is nothing to combine, so both sources stay null.
      this.combinedSource =
      this.statusSource =
      null;
      final ColorBlinkPublisher bb =
      overall;
      final portal.publishers.ValueCell source =
      transmitSource;
      final portal.publishers.ValueCell statusValue =
      status;
      final portal.publishers.ValueCell oper =
      connect;

      container.setLayout(new java.awt.BorderLayout());

      javax.swing.JLabel icon = new javax.swing.JLabel(wmt.common.gui.utilities.Icons.PORT_ICON.getIcon());
      container.setPreferredSize(narrowSize);
      container.setOpaque(true);
      container.setBackground(Color.white);

      icon.setBackground(Color.WHITE);
      // Replaces the full-size icon set just above with a 70% copy that fits the narrow cell.
      icon.setIcon(
      wmt.common.gui.utilities.Icons.scaled(0.7f,
      wmt.common.gui.utilities.Icons.PORT_ICON.getIcon()));
      icon.setBounds(4, 2, 19, 13);
      icon.setOpaque(true);

      ColorSwatch2 leftStatus = new ColorSwatch2(this, grayColor, 0, 0);
      leftStatus.setBorder(BorderFactory.createLineBorder(Color.yellow));
      ColorSwatch2 rightStatus = new ColorSwatch2(this, grayColor, 0, 0);
      rightStatus.setBackground(grayColor);
      rightStatus.setBorder(BorderFactory.createLineBorder(Color.yellow));

      // Both swatches start at y = 11, the left at x = 5 and the right at x = 18, each with a 4 by
      // 3 swatch size.
      leftStatus.setBounds(5, 11, wideSize.width, wideSize.height);
      leftStatus.setSwatchSize(4, 3);
      rightStatus.setSwatchSize(4, 3);
      rightStatus.setBounds(18, 11, wideSize.width, wideSize.height);

      layers.setPreferredSize(new Dimension(10, 10));
      layers.setOpaque(true);
      // JLayeredPane paints higher layers on top, so the swatches cover the icon and the right
      // swatch covers the left where they overlap.
      layers.add(icon, new Integer(1));
      layers.add(leftStatus, new Integer(2));
      layers.add(rightStatus, new Integer(3));
      container.add(layers, java.awt.BorderLayout.CENTER);

      // The tooltip and the left swatch are bound only when all three cells exist; otherwise no
      // updater is attached.
      if (oper != null && source != null && statusValue != null)
        firstBinder.attachAll(
        new portal.publishers.Subscribable[] {oper, statusValue, source},
        layers,
        new OnlineTooltipUpdater(this, oper, leftStatus));

      // Registers the right swatch with the blink publisher, using conditions that the status and
      // transmit cells each match zero.
      if (bb != null && source != null && statusValue != null) {
        bb.putPublisher(rightStatus, FirstElement.of(
        AllEqualCondition.cachedMatchesConstant(Decimal.ZERO, statusValue),
        AllEqualCondition.cachedMatchesConstant(Decimal.ZERO, source)));
      }
    }
    else {
      final portal.publishers.ValueCell lastChange2 =
      lastChange;
      portal.publishers.ValueCell nextAlarm =
      null;
      // With both change cells present, the alarm filter is recomputed from them through
      // PrefixedIdOperator; otherwise it is a constant prefix filter for this channel, e.g. count
      // 3 gives the prefix ".1.16.4.1.3".
      if (lastChange2 != null && changeMode != null) {
        final PrefixedIdOperator bh =
        new PrefixedIdOperator(this, changeMode, lastChange2,
                               channelOid, bp);
        nextAlarm =
        new portal.publishers.OperationNode(bh, lastChange2, changeMode);
      }
      else {
        final EventPrefixFilter sf =
        new EventPrefixFilter(EventOID.makePrefix(false, channelOid + "." + bp.getCount()));
        nextAlarm = new portal.publishers.ConstantBinding(sf, (byte)0);
      }
      // Both cells derive from the operational status and the alarm filter chosen above, so they
      // must be built after nextAlarm.
      this.combinedSource = AlarmTreeOperation.createCombined(operStatus,
                                                      nextAlarm);
      this.statusSource =
      ActiveAlarmsTable.combine(operStatus, nextAlarm);

      // Locked channel: the port icon, state label and two swatches are stacked in the layered
      // pane, with a blinking marker to the west of rootView.
      if (bp.isLocked()) {
        final ComponentSize dd = type;
        final ColorBlinkPublisher pb = overall;
        final portal.publishers.ValueCell source = transmitSource,
                              serverSource = status;
        final portal.publishers.ValueCell timeSource = time;
        final ProtectedChannel ohm = bp;

        container.setLayout(new java.awt.BorderLayout());

        final BadgeLabel icon = new BadgeLabel(wmt.common.gui.utilities.Icons.PORT_ICON.getIcon());

        // Starts hidden; StatusTooltipUpdater below receives it.
        final JLabel blinking = new JLabel();
        blinking.setIcon(wmt.common.gui.utilities.Icons.BLINK_ICON.getIcon());
        blinking.setHorizontalAlignment(SwingConstants.CENTER);
        blinking.setVisible(false);

        final JLabel state = new JLabel();
        // No mode or toggle cells are passed, so the text is never pending: "C" plus the rank for
        // a central channel, "DPP" for a DPP channel, and otherwise the channel's label.
        state.setText(describeState(ohm, null, null));
        state.setFont(PortalLookAndFeel.getPlainTenFont());
        state.setBackground(Color.WHITE);
        state.setOpaque(true);
        state.setHorizontalAlignment(SwingConstants.CENTER);

        container.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        final ColorSwatch2 leftStatus = new ColorSwatch2(this, grayColor, 0, 0);
        final ColorSwatch2 rightStatus = new ColorSwatch2(this, grayColor, 0, 0);
        rightStatus.setBackground(grayColor);


        // Ordinal 1 picks the wide layout, 2 the medium one, and any other value the large one.
        switch (dd.ordinal()) {
          case 1: // ComponentSize.SMALL_SIZE, the wide cell
            container.setPreferredSize(wideSize);
            container.setOpaque(true);
            layers.setPreferredSize(wideSize);
            layers.setOpaque(true);
            icon.setBackground(Color.WHITE);
            icon.setIcon(
            wmt.common.gui.utilities.Icons.scaled(0.7f,
            wmt.common.gui.utilities.Icons.PORT_ICON.getIcon()));
            icon.setBounds(4, 2, 19, 13);
            icon.setOpaque(true);
            // In the wide cell the label fills the area right of the icon: x = 27, width 60 - 29 =
            // 31, height 20 - 2 = 18, with a gray rule on its left edge.
            state.setBounds(27, 0, wideSize.width - 29, wideSize.height - 2);
            state.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0,
                                                            new Color(0x646464)));

            leftStatus.setBounds(5, 11, wideSize.width, wideSize.height);
            leftStatus.setSwatchSize(4, 3);
            rightStatus.setSwatchSize(4, 3);
            rightStatus.setBounds(18, 11, wideSize.width, wideSize.height);
            break;
          case 2: // ComponentSize.MEDIUM_SIZE
            container.setPreferredSize(mediumSize);
            layers.setPreferredSize(mediumSize);
            icon.setBounds(0, 0, 27, 18);
            // The label is the bottom 10 pixels of the 27-pixel cell, starting at y = 17.
            state.setBounds(0, mediumSize.height - 10, mediumSize.width, 10);
            leftStatus.setBounds(1, 13, mediumSize.width, mediumSize.height);
            rightStatus.setBounds(20, 13, mediumSize.width, mediumSize.height);
            state.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, new Color(0x646464)));
            break;
          default:
            container.setPreferredSize(largeSize);
            layers.setPreferredSize(largeSize);
            state.setBackground(Color.WHITE);
            icon.setBackground(Color.WHITE);
            icon.setOpaque(true);
            icon.setBounds(5, 2, 27, 18);
            state.setVerticalAlignment(SwingConstants.TOP);
            state.setPreferredSize(new Dimension(37, 15));
            // The label starts at y = 39 - 17 = 22, is 37 by 15, and has a rule along its top.
            state.setBounds(0, largeSize.height - 17, 37, 15);
            state.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0,
                                                            new Color(0x646464)));
            leftStatus.setBounds(6, 14, largeSize.width, largeSize.height);
            rightStatus.setBounds(24, 14, largeSize.width, largeSize.height);
            leftStatus.setSwatchSize(7, 5);
            rightStatus.setSwatchSize(7, 5);
        }

        // The layer order puts the label over the icon and the swatches over both.
        layers.add(icon, new Integer(1));
        layers.add(state, new Integer(2));
        layers.add(leftStatus, new Integer(3));
        layers.add(rightStatus, new Integer(4));
        rootView.add(blinking, java.awt.BorderLayout.WEST);
        container.add(layers, java.awt.BorderLayout.CENTER);

        // Only non-null cells are subscribed, so the extra, aux and time cells may be null;
        // connect, transmit and status must all be present for the binding to happen.
        if (connect != null && source != null && serverSource != null)
          firstBinder.attachAll(
          (portal.publishers.Subscribable[])CollectionUtils.filterNonNull(
          new portal.publishers.ValueCell[] {
                connect,
                serverSource, source,
                combinedSource, extraSource, auxSource,
                timeSource,
          }),
                                layers,
                                new StatusTooltipUpdater(
                                this, connect, leftStatus, timeSource,
                                serverSource, source, blinking, icon));

        // Bound unconditionally, since statusSource is always built for a channel.
        secondBinder.attachAll(new portal.publishers.Subscribable[] {statusSource},
                               rootView,
                               new BackgroundColorUpdater(this));

        if (pb != null && source != null && serverSource != null) {
          pb.putPublisher(rightStatus, FirstElement.of(
          AllEqualCondition.cachedMatchesConstant(Decimal.ZERO, serverSource),
          AllEqualCondition.cachedMatchesConstant(Decimal.ZERO, source)));
        }
      }
      else if (bp.isCentral() || bp.isDppChannel()) {
        // Central or DPP channel: a badge icon with an indeterminate-severity background, plus a
        // state label whose text depends on the mode and near/far cycle cells.
        final ComponentSize dd = type;
        final portal.publishers.ValueCell currentCycleSource = nearFarSource,
                              modeSource = changeMode;
        final portal.publishers.ValueCell timeSource = time;
        final ProtectedChannel ohm = bp;

        final BadgeLabel icon = new BadgeLabel();
        icon.setBackground(AlarmSeverity.INDETERMINATE.getColor());
        icon.setOpaque(true);
        icon.setHorizontalAlignment(SwingConstants.CENTER);

        container.setLayout(new java.awt.BorderLayout());

        final JLabel state = new JLabel();
        // Uses the real mode and cycle cells, so a settled false mode turns a DPP channel's text
        // into "C" plus the rank, and a settled true cycle on a default channel gives the
        // pending-default text.
        final String stateText = describeState(ohm, modeSource, currentCycleSource);
        state.setText(stateText);
        state.setFont(PortalLookAndFeel.getPlainTenFont());
        state.setForeground(Color.BLACK);
        state.setBackground(new Color(255, 255, 255, 230));
        state.setHorizontalAlignment(SwingConstants.CENTER);
        state.setOpaque(true);
        state.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0,
                        AlarmSeverity.INDETERMINATE.getColor()));
        container.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1,
                            new Color(0x646464)));

        switch (dd.ordinal()) {
          case 1: // ComponentSize.SMALL_SIZE, the wide cell
            icon.setIcon(
            wmt.common.gui.utilities.Icons.scaled(0.7f,
            wmt.common.gui.utilities.Icons.CHANNEL_ICON.getIcon()));
            container.setPreferredSize(wideSize);
            container.setMaximumSize(wideSize);
            state.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0,
                                                            AlarmSeverity.INDETERMINATE.getColor()));
            // The icon takes a 20-pixel square at the left and the label the rest: x = 20, width
            // 60 - 20 - 2 = 38, height 18.
            state.setBounds(wideSize.height, 0,
                            wideSize.width - wideSize.height - 2,
                            wideSize.height - 2);
            icon.setBounds(1, 1, wideSize.height, wideSize.height - 2);
            layers.add(state);
            container.add(icon);
            container.add(layers, java.awt.BorderLayout.CENTER);
            break;
          case 2: // ComponentSize.MEDIUM_SIZE
            icon.setIcon(
            wmt.common.gui.utilities.Icons.scaled(0.8f,
            wmt.common.gui.utilities.Icons.CHANNEL_ICON.getIcon()));
            state.setPreferredSize(new Dimension(mediumSize.width, 10));
            container.setPreferredSize(mediumSize);
            container.setMaximumSize(mediumSize);
            // Medium and large cells put the label at the bottom and the icon in the center of the
            // container's BorderLayout.
            container.add(state, java.awt.BorderLayout.SOUTH);
            container.add(icon, java.awt.BorderLayout.CENTER);
            break;
          default:
            container.setPreferredSize(largeSize);
            container.setMaximumSize(largeSize);
            container.add(state, java.awt.BorderLayout.SOUTH);
            container.add(icon, java.awt.BorderLayout.CENTER);
            break;
        }

        // The updater gets the size as well as the widgets and cells, and it is bound to whichever
        // of the five cells are non-null.
        final StatusLabelUpdater4 util =
        new StatusLabelUpdater4(this, state, bp,
                                modeSource, currentCycleSource, icon, dd, timeSource);
        secondBinder.attachAll(
        (portal.publishers.Subscribable[])CollectionUtils.filterNonNull(
        new portal.publishers.ValueCell[] {statusSource, combinedSource,
              modeSource, currentCycleSource, timeSource}), container, util);
      }
    }

    // Every branch ends here, so the container goes into rootView's center even when a channel
    // fits no layout and the container is empty.
    rootView.add(container);

    // ModelChangeListener2 is notified whenever rootView's enabled property changes.
    rootView.addPropertyChangeListener("enabled", new ModelChangeListener2(this));
  }

  /**
   * Returns the pending-default text when a default channel has a settled true toggle. A central
   * channel, or a DPP channel in non-normal mode, gives "C" plus its rank, and a normal DPP
   * channel gives "DPP". Every other case returns label(), so the computed "P" text is
   * never returned.
   */
  static String describeState(final ProtectedChannel bp, final portal.publishers.ValueCell state,
                              final portal.publishers.ValueCell toggleSource) {
    String text = new StringBuffer().append("P").append(bp.getRank()).toString();
    // A missing or unsettled mode cell counts as normal; only a settled false value makes the
    // channel non-normal.
    boolean normal = (state == null) || !state.isSettled() ||
    ((Boolean)state.getValue()).booleanValue();
    // Pending needs a settled toggle cell holding true; a missing or unsettled toggle is not
    // pending.
    boolean pending = (toggleSource != null) && toggleSource.isSettled() &&
    ((Boolean)toggleSource.getValue()).booleanValue();

    // Checked first, so a pending default channel shows the pending text even if it is also
    // central or DPP.
    if (bp.isDefault() && pending) {
      return Strings.PENDING_DEFAULT_TEXT.format(new String[0]);
    }
    // For example, a central channel of rank 2 gives "C2".
    if (bp.isCentral() || (bp.isDppChannel() && !normal)) {
      text = new StringBuffer().append("C").append(bp.getRank()).toString();
      return text;
    }
    else if (bp.isDppChannel() && normal) {
      return "DPP";
    }
    return bp.label();
  }

  public final JComponent getComponent() {
    return rootView;
  }

  /**
   * Returns the side held by the given source, or null when it holds
   * neither known side.
   */
  syviza.definition.ProtectionSide selectedSide(final portal.publishers.ValueCell source) {
    // A settled value that is not a ProtectionSide makes the cast throw.
    if (source != null && source.isSettled()) {
      final syviza.definition.ProtectionSide side =
      (syviza.definition.ProtectionSide)source.getValue();
      if (side == syviza.definition.ProtectionSide.PRIMARY
          || side == syviza.definition.ProtectionSide.SECONDARY) {
        return side;
      }
    }
    return null;
  }

  /**
   * The spanning-tree state of the channel when it is blocking or learning; null for any other
   * state, an unsettled cell or no cell.
   */
  final syviza.definition.CeStpState stpStateOf(portal.publishers.ValueCell cell) {
    if (cell == null || !cell.isSettled()) {
      return null;
    }
    Object state = cell.getValue();
    if (state == syviza.definition.CeStpState.BLOCKING || state == syviza.definition.CeStpState.LEARNING) {
      return (syviza.definition.CeStpState) state;
    }
    return null;
  }

  /**
   * Names ending in .png are loaded as image files; any other name must name a LinkState2, which
   * is drawn over the channel or port icon with status colors and an optional text badge.
   */
  public static ImageIcon createIcon(JComponent tc, String name) {
    if (name.endsWith(".png")) {
      return wmt.common.gui.utilities.Icons.load(tc, name);
    } else {
      LinkState2 web = LinkState2.valueOf(name);
      wmt.common.gui.utilities.ImageLoader il = web.isChannel() ? wmt.common.gui.utilities.Icons.CHANNEL_ICON :
        wmt.common.gui.utilities.Icons.PORT_ICON;
      int dx = il.getIcon().getIconWidth();
      int dy = il.getIcon().getIconHeight();
      // The image takes the base icon's size and starts transparent, so only port icons get the
      // white background below.
      BufferedImage im = new BufferedImage(dx, dy, BufferedImage.TYPE_INT_ARGB_PRE);
      Graphics g = im.getGraphics();
      if (!web.isChannel()) {
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, dx, dy);
      }
      g.drawImage(il.getIcon().getImage(), 0, 0, tc);
      java.awt.Color lc = grayColor;
      java.awt.Color rc = grayColor;
      String msg = "";
      // Ordinal 1 falls through into case 3, so it sets the left color green and the right orange.
      // Ordinal 3 sets only the right to orange, ordinal 0 only the left to green, and ordinals 4
      // to 7 take the state's label as badge text. Other states keep both colors gray.
      switch (web.ordinal()) {
        case 1: // ESTABLISHED: LinkState2.ONLINE_TXRX
          lc = greenColor;
        case 3: // PENDING: LinkState2.OFFLINE_TXRX
          rc = orangeColor;
          break;
        case 0: // NONE: LinkState2.ONLINE
          lc = greenColor;
          break;
        case 4: // LinkState2.LEARNING, BLOCKING, LEARNING_CHANNEL, BLOCKING_CHANNEL
        case 5:
        case 6:
        case 7:
          msg = web.getLabel();
          break;
        default:
          break;
      }
      // Channel icons get a white, black-ringed circle of diameter dy - 1, centered horizontally,
      // with the text centered in it; e.g. dx = 27 and dy = 18 give a circle at x = 5 that is 17
      // pixels wide. The colors chosen above are not used for channels.
      if (web.isChannel()) {
        Font f = g.getFont();
        f = PortalLookAndFeel.getBoldUserTextFont();
        g.setFont(f);
        FontMetrics m = g.getFontMetrics();
        int msize = m.stringWidth(msg);
        g.setColor(Color.white);
        g.fillOval(dx / 2 - (dy - 1) / 2, 0, dy - 1, dy - 1);
        g.setColor(Color.black);
        g.drawOval(dx / 2 - (dy - 1) / 2, 0, dy - 1, dy - 1);
        g.drawString(msg, (dx - msize) / 2 + 1, dy / 2 + m.getAscent() / 2 - 1);
      }
      else {
        // Port icons get the left and right status colors as 7 by 5 blocks at x = 1 and x = 19,
        // both at y = 12.
        g.setColor(lc);
        g.fillRect(1, 12, 7, 5);
        g.setColor(rc);
        g.fillRect(19, 12, 7, 5);
        // The badge is drawn only when the state has text; its circle's diameter is the font's
        // ascent, and the previous font is restored afterwards.
        if (msg.length() > 0) {
          Font f = g.getFont();
          g.setFont(PortalLookAndFeel.getBoldUserTextFont());
          FontMetrics m = g.getFontMetrics();
          g.setColor(Color.white);
          g.fillOval(dx / 2 - m.getAscent() / 2,
                     0,
                     m.getAscent(),
                     m.getAscent());
          g.setColor(Color.black);
          g.drawOval(dx / 2 - m.getAscent() / 2,
                     0,
                     m.getAscent(),
                     m.getAscent());
          g.setColor(Color.black);
          g.drawString(msg, (dx - m.stringWidth(msg)) / 2 + 1, 12);
          g.setFont(f);
        }
      }
      return new ImageIcon(im);
    }
  }
}
