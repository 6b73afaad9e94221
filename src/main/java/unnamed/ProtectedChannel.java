/*
 * Pairs a ShelfSlot with a protection role and an array of base context ids, and answers most
 * queries by delegating to the slot. Static helpers build display labels such as C3-P from the
 * slot kind, slot index and role, and render small ring or rounded-box icons holding that label.
 * Icons for wrappers are kept in a static cache keyed by a PortContextKey of the wrapper, its
 * contexts and its role. Factory and copy methods return new wrappers, since all fields are final,
 * and collection helpers wrap, unwrap, resolve, join or normalize groups of them. Ordering follows
 * the slot only, while equality also compares the role and accepts a bare ShelfSlot.
 */
package unnamed;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Protected wrapper for a {@link ShelfSlot}
 */
public final class ProtectedChannel implements ChannelProfile, Comparable {

    /**
     * The wrapped {@link ShelfSlot}.
     */
    private final ShelfSlot channel;

    /**
     * Context ids carried into the icon cache key. of, copy and recreate start with an empty
     * array, fromRole takes them from the binding, and the with methods keep them.
     */
    private final ContextId[] baseContexts;

    /**
     * the protection role of this channel.
     */
    private final ProtectionRole protection;

    /**
     * Shared by every instance; getIcon adds entries and nothing removes them.
     */
    private final static Map iconCache = new HashMap();

    /**
     * Built once at class load with no wrapper, so its text comes from Strings.DEFAULT_LABEL and
     * its shape is the ring used for plain channels.
     */
    private static final Icon defaultIcon = buildIcon(ConnectionKind.channel, false, null);

    /**
     * Labels a slot with the binding's role, the same way label() does for a wrapper.
     */
    public static String labelFor(TreeRoleBinding binding, ShelfSlot slot) {
        return buildLabel(binding.getRole(), binding.getBaseContexts(), slot);
    }

    /**
     * Creates a label, e.g. C1-P, from a channel and protection role.
     */
    public static String buildLabel(ProtectionRole protect, ContextId[] pgis, ShelfSlot channel) {
        String associatedPortLabel;

        // DPP is tested first, so a slot that is also a channel still gets C1/DPP.
        if (channel.isDpp()) {
            return suffixedLabel(protect, pgis, "C1/DPP", channel);
        }
        if (channel.isChannel()) {
            // Channel indexes are zero based and the label is one based, so index 0 becomes "C1".
            associatedPortLabel = "C" + (channel.getChannelIndex() + 1);
            return suffixedLabel(protect, pgis, associatedPortLabel, channel);
        }

        // The CPU text keeps its trailing space before any suffix, e.g. CPU -P.
        if (channel.getKind() == ConnectionKind.cpu) {
            associatedPortLabel = "CPU ";
        } else if (channel.isPhysicalPort()) {
            // Physical ports number from the port index.
            associatedPortLabel = "P" + (channel.getPortIndex() + 1);
        } else {
            associatedPortLabel = channel.getLabel();
        }

        return suffixedLabel(protect, pgis, associatedPortLabel, channel);
    }

    public String label() {
        return buildLabel(protection, baseContexts, channel);
    }

    /**
     * The slot's own index wins over the role: index 1 or 2 always yields -P or -S. Otherwise
     * PRIMARY adds -P, SECONDARY adds -S, and any other role adds nothing. E.g. channel index 2
     * with slot index 0 and role SECONDARY gives C3-S.
     */
    private static String suffixedLabel(ProtectionRole protect, ContextId[] pgis, String portLabel, ShelfSlot channel) {
        String label = portLabel;
        // add the protection type of the first port or the second port, depending on if this is a primary or secondary
        // channel.
        int protectionGroupId;
        if ((protectionGroupId = channel.getIndex()) == 1 || (protectionGroupId == 2)) {
            // use the index from this port (suffix -P for primary, -S for secondary)
            label = label + "-" + suffixFor(protectionGroupId);
        } else if (protect == ProtectionRole.PRIMARY) {
            label = label + "-" + suffixFor(1);
        } else if (protect == ProtectionRole.SECONDARY) {
            label = label + "-" + suffixFor(2);
        }
        return label;
    }

    /**
     * Any index other than 1 maps to S.
     */
    private static String suffixFor(int index) {
        return index == 1 ? "P" : "S";
    }

    /**
     * Stores the array as given; every wrapper is built here, directly or through the factories.
     */
    private ProtectedChannel(ShelfSlot channel, ProtectionRole protection, ContextId[] contextIds) {
        this.channel = channel;
        this.protection = protection;
        this.baseContexts = contextIds;
    }

    /**
     * Wrapper with no base contexts.
     */
    public static ProtectedChannel of(ProtectionRole protection, ShelfSlot channel) {
        return new ProtectedChannel(channel, protection, new ContextId[0]);
    }

    private static ProtectedChannel create(ShelfSlot primary,
                                           ProtectionRole protection,
                                           ContextId[] baseContexts) {
        return new ProtectedChannel(primary, protection, baseContexts);
    }

    /**
     * Takes both the role and the base contexts from the binding.
     */
    public static ProtectedChannel fromRole(ShelfSlot primary, TreeRoleBinding binding) {
        return new ProtectedChannel(primary, binding.getRole(), binding.getBaseContexts());
    }

    /**
     * Unwraps each element, which must be a ProtectedChannel, into out and returns out for
     * chaining.
     */
    public static Collection collectChannels(final Collection channels, Collection out) {
        for (Iterator iterator = channels.iterator(); iterator.hasNext();) {
            final ProtectedChannel channel = (ProtectedChannel) iterator.next();
            out.add(channel.channel);
        }

        return out;
    }

    /**
     * Wraps each ShelfSlot of channels with the binding's role and contexts, adds it to out and
     * returns out.
     */
    public static Collection collectRoles(final Collection channels,
                                          final TreeRoleBinding protectionRole,
                                          Collection out) {
        for (Iterator iterator = channels.iterator(); iterator.hasNext();) {
            final ShelfSlot channel = (ShelfSlot) iterator.next();
            ProtectedChannel protectedChan = fromRole(channel, protectionRole);
            out.add(protectedChan);
        }

        return out;
    }

    public final ConnectionKind getChannelType() {
        return channel.getKind();
    }

    /**
     * Returns the wrapped channel.
     */
    public ShelfSlot getPrimary() {
        return channel;
    }

    /**
     * Returns the secondary slot of the wrapped channel.
     */
    public ShelfSlot getSecondary() {
        return channel.getSecondary();
    }

    /**
     * Orders by slot only, so wrappers of one slot with different roles compare as equal even
     * though equals tells them apart.
     */
    public int compareTo(Object b) {

        ChannelProfile uxB = (ChannelProfile) b;

        return channel.compareSlot(uxB);
    }

    /**
     * Two wrappers are equal when both slot and role match. A bare ShelfSlot equals the wrapper
     * when the wrapped slot equals it, whatever the role.
     */
    public final boolean equals(Object o) {
        if (o instanceof ProtectedChannel) {
            final ProtectedChannel that = (ProtectedChannel) o;
            return Checks.equalsNullSafe(this.channel, that.channel)
            && Checks.equalsNullSafe(this.protection, that.protection);
        } else if (o instanceof ShelfSlot) {
            return Checks.equalsNullSafe(channel, o);

        } else {
            return false;
        }
    }

    /**
     * Hashes the slot alone, so equal objects, wrapper or bare slot, hash alike; role and contexts
     * are left out.
     */
    public final int hashCode() {
        return channel == null ? 0 : channel.hashCode();
    }

    /**
     * For each slot in mappings, reuses the cachedPorts element that List.indexOf finds for it, so
     * that wrapper keeps its role and contexts. Otherwise it wraps the slot with protect and no
     * contexts. Results go into a HashSet, so entries equal under equals collapse.
     */
    public static Set resolveAll(ProtectionRole protect, Set mappings, List cachedPorts) {

        Set resolved = new HashSet();
        for (Iterator iterator = mappings.iterator(); iterator.hasNext();) {
            final ShelfSlot mapBacked = (ShelfSlot) iterator.next();

            int index;
            if ((index = cachedPorts.indexOf(mapBacked)) != -1) {
                resolved.add(cachedPorts.get(index));
            } else {
                resolved.add(ProtectedChannel.of(protect, mapBacked));
            }

        }
        return resolved;
    }

    /**
     * Shorthand for wrapPublisherFlagged with the flag set to true.
     */
    public static ValueCell wrapPublisher(final Scope scope, ValueCell publisher) {

        return wrapPublisherFlagged(scope, publisher, true);
    }

    /**
     * Pairs the publisher with an AccountSource cell for the scope and exposes the combined ListOp
     * through a PublisherWrapper; the flag is passed only to forLinked.
     */
    public static ValueCell wrapPublisherFlagged(final Scope scope, ValueCell publisher, boolean b) {

        ValueCell sp = AccountSource.forLinked(scope, b);

        ListOp lookup = new ListOp(publisher, sp);

        return new PublisherWrapper(lookup);
    }

    /**
     * This and the next two wrappers differ only in the lookup type (SortedSetOp, PairOp,
     * ListOfSetsOp), each paired with the scope's default AccountSource cell.
     */
    public static ValueCell wrapPublisherAlt(final Scope scope, ValueCell publisher) {

        ValueCell sp = AccountSource.forDefault(scope);

        SortedSetOp lookup = new SortedSetOp(publisher, sp);

        return new PublisherWrapper(lookup);
    }

    public static ValueCell wrapPublisherAlt2(final Scope scope, ValueCell publisher) {

        ValueCell sp = AccountSource.forDefault(scope);

        PairOp lookup = new PairOp(publisher, sp);

        return new PublisherWrapper(lookup);
    }

    public static ValueCell wrapPublisherThird(final Scope scope, ValueCell publisher) {

        ValueCell sp = AccountSource.forDefault(scope);

        ListOfSetsOp lookup = new ListOfSetsOp(publisher, sp);

        return new PublisherWrapper(lookup);
    }

    /**
     * Same role and contexts around the slot returned for protection group i.
     */
    public ProtectedChannel withIndex(int i) {

        return ProtectedChannel.create(channel.withProtectionGroup(i), protection, baseContexts);
    }

    public static Icon getDefaultIcon() {
        return defaultIcon;
    }

    /**
     * Plain channels and DPP channels get a ring and other kinds a rounded box. A DPP channel
     * always shows DPP, and a null wrapper shows the default label. Icons built here are never
     * drawn in the error colour.
     */
    private static Icon buildIcon(ConnectionKind type, boolean oSC, ProtectedChannel channel) {

        boolean wscType = type == ConnectionKind.channel;

        String val = channel == null ? Strings.DEFAULT_LABEL.format(new String[0]) : channel.label();

        if (type == ConnectionKind.dpp_channel) {
            val = "DPP";
        }

        final Icon icon = renderIcon(false, wscType || type == ConnectionKind.dpp_channel, val);

        return icon;
    }

    /**
     * Starts from an image 16 pixels wide, 16 tall for a ring or 14 for a box, and widens it to
     * fit the text plus 2 pixels: text measured at 20 pixels gives width 22.
     */
    public static Icon renderIcon(boolean svcInError, boolean ring, String channel) {

        int width = 16;
        int height = ring ? 16 : 14;

        BufferedImage imag = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics g = imag.getGraphics();
        g.setFont(g.getFont().deriveFont(10.0f));
        FontMetrics metrics = g.getFontMetrics();
        double textWidth = metrics.getStringBounds(channel, g).getWidth();

        if ((textWidth + 2) > width) {
            width = (int) (textWidth + 2);
            // The first graphics context is released and a new one is made on the wider image. The
            // new context starts with the default font, which is why the font is derived again
            // before drawing.
            g.dispose();
            imag = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            g = imag.getGraphics();
        }

        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);


        // Error icons use the look and feel's error colour; others use a fixed blue.
        if (svcInError) {
            g.setColor(PortalLookAndFeel.getErrorColor());
        } else {
            g.setColor(new Color(0x477DBF));
        }

        if (ring) {
            g.fillOval(0, 0, width, height);
        } else {
            // Box style: an outline on the outer edge, then the interior filled inside it.
            g.drawRoundRect(0, 0, width - 1, height - 1, 4, 4);
            g.fillRect(1, 1, width - 2, height - 2);
        }
        g.setColor(Color.white);
        final char[] chars = channel.toCharArray();
        g.setFont(g.getFont().deriveFont(10.0f));

        metrics = g.getFontMetrics();
        Rectangle2D bounds = metrics.getStringBounds(channel, g);
        // Centres the text horizontally. Vertically, the negative Y of the bounds moves the
        // baseline down, e.g. height 16 and Y -10 give 8 + 5 - 2 = 11.
        g.drawChars(chars, 0, chars.length, (int) (width - bounds.getWidth()) / 2, (int) ((height / 2) - (bounds.getY() / 2.0)) - 2);

        g.dispose();
        final ImageIcon icon = new ImageIcon(imag);
        return icon;
    }

    /**
     * The queries below, through getCount, answer from the wrapped slot. getProtection is the
     * exception and returns this wrapper's role; isDefault is treated separately.
     */
    public boolean isPort() {
        return channel.isPhysicalPort();
    }

    public boolean isNetwork() {
        return channel.isSpecialChannel();
    }

    public boolean isCentral() {
        return channel.isChannel();
    }

    public boolean isDppChannel() {
        return channel.isDpp();
    }

    public boolean isVirtual() {
        return channel.isPortOrDpp();
    }

    public boolean isReady() {
        return channel.isChannelOrDpp();
    }

    public boolean isEnabled() {
        return channel.isEnabled();
    }

    /**
     * Asks the slot from ShelfSlot.getFifthChannel whether it equals this wrapper, so the answer
     * rests on that slot's equals.
     */
    public boolean isDefault() {
        return ShelfSlot.getFifthChannel().equals(this);
    }

    public ProtectionRole getLayout() {
        return channel.getLayout();
    }

    public ProtectionRole getProtection() {
        return protection;
    }

    public int getIndex() {
        return channel.getIndex();
    }

    public int getRank() {
        return channel.getLinkedIndexPlusOne();
    }

    public int getLevel() {
        return channel.getSequenceNumber();
    }

    public boolean isInternal() {
        return channel.isUnprotected();
    }

    public boolean isLocked() {
        return channel.isNonDppPort();
    }

    public boolean isSecured() {
        return channel.isPlainPort();
    }

    public int getCount() {
        return channel.getCount();
    }

    /**
     * Looks up the static cache with a fresh PortContextKey. On a miss it builds the icon and
     * stores it under another fresh key, so later hits rely on PortContextKey's equals and
     * hashCode.
     */
    public Icon getIcon() {
        // place in cache

        Icon icon;
        if (null == (icon = (Icon) iconCache.get(getCacheKey()))) {
            icon = buildIcon(channel.getKind(), false, this);
            iconCache.put(getCacheKey(), icon);
        }

        return icon;
    }


    public String getName() {
        return channel.getDisplayName();
    }

    /**
     * Wraps the secondary slot with the same role but drops the base contexts.
     */
    public ChannelProfile copy() {
        return ProtectedChannel.create(channel.getSecondary(), protection, new ContextId[0]);
    }

    public int getWidth2() {
        return channel.getWidth2();
    }

    /**
     * Same slot and contexts with the role set to NO_PROTECTION; toString then prints only the
     * slot.
     */
    public ProtectedChannel withoutProtection() {
        return new ProtectedChannel(channel, ProtectionRole.NO_PROTECTION, baseContexts);
    }

    /**
     * Same role and contexts around the result of the slot's toggleProtection.
     */
    public ProtectedChannel withNormalizedChannel() {
        return new ProtectedChannel(channel.toggleProtection(), protection, baseContexts);
    }

    public ProtectedChannel withFlag(boolean b) {
        // PORT_NONE is matched by reference, and in that case this same wrapper is returned.
        if (channel == ShelfSlot.PORT_NONE) {
            return this;
        }

        // create a protected channel
        return new ProtectedChannel(channel.withFlag(b), protection, baseContexts);
    }

    /**
     * Built anew on every call; getIcon depends on it for caching.
     */
    public PortContextKey getCacheKey() {
        return new PortContextKey(this, baseContexts, protection);
    }

    /**
     * Appends :role unless the role is NO_PROTECTION.
     */
    public String toString() {
        if (protection != ProtectionRole.NO_PROTECTION) {
            return channel.toString() + ":" + protection;
        } else {
            return channel.toString();
        }
    }

    /**
     * Copies into a TreeSet first, so output follows slot order and wrappers that compare equal
     * appear once. Special channels print as AP1 and others by label, joined with commas, e.g.
     * C1-P,P2.
     */
    public static String joinChannels(Collection toNorm) {

        StringBuffer buf = new StringBuffer();

        for (Iterator iterator = new TreeSet(toNorm).iterator(); iterator.hasNext();) {
            if (buf.length() > 0) {
                buf.append(",");
            }
            final ProtectedChannel chan = (ProtectedChannel) iterator.next();

            if (chan == null) {
                buf.append("null");
            } else {
                if (chan.channel.isSpecialChannel()) {
                    buf.append("AP1");
                } else {
                    buf.append(chan.label());
                }
            }
        }

        return buf.toString();
    }

    /**
     * Returns new wrappers in the sorted set's iteration order; the input set is left unchanged.
     */
    public static List normalizeAll(SortedSet input) {
        List norm = new ArrayList();
        for (Iterator iterator = input.iterator(); iterator.hasNext();) {
            ProtectedChannel protChan = (ProtectedChannel) iterator.next();
            norm.add(protChan.withNormalizedChannel());
        }
        return norm;
    }

    /**
     * Builds a slot from ref's slot through ShelfSlot.ofProtection with protect, gives the wrapper
     * the role newWorking, and starts it with no contexts.
     */
    public static ProtectedChannel recreate(ProtectionRole protect, ProtectedChannel ref, ProtectionRole newWorking) {
        return new ProtectedChannel(ShelfSlot.ofProtection(protect, ref.channel), newWorking, new ContextId[0]);
    }
}
