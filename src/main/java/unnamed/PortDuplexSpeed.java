/*
 * Named pairings of a duplex mode and a port speed, kept as their int values. Every instance,
 * whether a static constant, the extra one in the static block, or one built later by of or
 * findOrCreate, puts itself into lookup under the pair of its boxed duplex and speed values. of
 * maps values to constants with a switch and builds an unsupported-labelled instance for unknown
 * values; findOrCreate goes through lookup and builds and registers a plainly labelled one when
 * nothing matches. values and valuesFor hand out fixed subsets as fresh arrays.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import syviza.definition.EthernetPortDuplex;

/**
 * Combination of an ethernet port duplex mode and a port speed.
 */
public final class PortDuplexSpeed
{
    /**
     * Must be declared before the constants: static fields initialize in source order and each
     * constructor puts into this map, so a later declaration would leave it null and the first
     * constant would throw NullPointerException.
     */
    private static final Map lookup = new HashMap();

    public static final PortDuplexSpeed FULL_HIGHEST =
            new PortDuplexSpeed(Strings.DUPLEX_HIGHEST.format(new String[0]),
                                EthernetPortDuplex.full, PortSpeed.HIGHEST);
    /**
     * Not in values(); reached only through valuesFor(0), valuesFor(2) and lookup.
     */
    private static PortDuplexSpeed FULL_DEFAULT =
            new PortDuplexSpeed(Strings.DUPLEX_FULL_DEFAULT.format(new String[0]),
                                EthernetPortDuplex.full, PortSpeed.DEFAULT);
    public static final PortDuplexSpeed FULL_HIGH =
            new PortDuplexSpeed(Strings.DUPLEX_FULL_HIGH.format(new String[0]),
                                EthernetPortDuplex.full, PortSpeed.HIGH);
    public static final PortDuplexSpeed HALF_LOW =
            new PortDuplexSpeed(Strings.DUPLEX_HALF_LOW.format(new String[0]),
                                EthernetPortDuplex.half, PortSpeed.LOW);
    public static final PortDuplexSpeed FULL_LOW =
            new PortDuplexSpeed(Strings.DUPLEX_FULL_LOW.format(new String[0]),
                                EthernetPortDuplex.full, PortSpeed.LOW);
    public static final PortDuplexSpeed HALF_LOWEST =
            new PortDuplexSpeed(Strings.DUPLEX_HALF_LOWEST.format(new String[0]),
                                EthernetPortDuplex.half, PortSpeed.LOWEST);
    public static final PortDuplexSpeed FULL_LOWEST =
            new PortDuplexSpeed(Strings.DUPLEX_FULL_LOWEST.format(new String[0]),
                                EthernetPortDuplex.full, PortSpeed.LOWEST);
    /**
     * AUTO_HIGH appears in no array returned by values or valuesFor; code reaches it by this field
     * or through lookup.
     */
    public static final PortDuplexSpeed AUTO_DEFAULT =
            new PortDuplexSpeed(Strings.DUPLEX_AUTO_DEFAULT.format(new String[0]),
                                EthernetPortDuplex.auto, PortSpeed.DEFAULT);
    public static final PortDuplexSpeed AUTO_HIGH =
            new PortDuplexSpeed(Strings.DUPLEX_AUTO_HIGH.format(new String[0]),
                                EthernetPortDuplex.auto, PortSpeed.HIGH);
    static PortDuplexSpeed HALF_HIGH =
            new PortDuplexSpeed(Strings.DUPLEX_HALF_HIGH.format(new String[0]),
                                EthernetPortDuplex.half, PortSpeed.HIGH);
    private static PortDuplexSpeed HALF_HIGHEST =
            new PortDuplexSpeed(Strings.DUPLEX_HIGHEST.format(new String[0]),
                                EthernetPortDuplex.half, PortSpeed.HIGHEST);

    /**
     * findOrCreate with auto and HIGHEST therefore returns this instance instead of building a new
     * one.
     */
    static
    {
        /* only registered in the lookup map */
        new PortDuplexSpeed(Strings.DUPLEX_AUTO_HIGHEST.format(new String[0]),
                            EthernetPortDuplex.auto, PortSpeed.HIGHEST);
    }

    private final String text;
    /**
     * duplex and speed keep the numeric values, which getProtocolDefinition and getSpeedDefinition
     * turn back into definitions through their registries.
     */
    private final int duplex;

    private final int speed;

    private PortDuplexSpeed(final String text, final EthernetPortDuplex duplex,
                            final PortSpeed speed)
    {
        // A null definition throws NullPointerException here, before anything is registered.
        this(text, duplex.getValue(), speed.getValue());
    }

    private PortDuplexSpeed(final String text, final int duplex,
                            final int speed)
    {
        // The assert runs only with assertions enabled; otherwise a null text is stored and
        // toString returns null.
        assert text != null;
        this.text = text;
        this.duplex = duplex;
        this.speed = speed;
        // Registering in the constructor means every new instance, including those created by of
        // and findOrCreate, goes into the shared static map.
        lookup.put(Pair.create(NumberUtil.boxInt(duplex), NumberUtil.boxInt(speed)), this);
    }

    public final String toString()
    {
        return this.text;
    }

    public final int getDuplex()
    {
        return duplex;
    }

    public final int getSpeed()
    {
        return speed;
    }

    /**
     * A 0 for either value gives AUTO_DEFAULT. Duplex 2 picks the full row and 1 the half row,
     * then speed 4, 3, 2, 1 picks HIGHEST, HIGH, LOW, LOWEST; duplex 1 with speed 3 gives
     * HALF_HIGH. Any other value throws IllegalArgumentException, which the catch turns into a new
     * instance. A null argument throws NullPointerException, which the catch does not handle.
     */
    public static PortDuplexSpeed of(final EthernetPortDuplex ethernetPortDuplex,
                                     final PortSpeed portSpeed)
    {
        try 
        {
            final int duplexValue = ethernetPortDuplex.getValue();
            final int speedValue = portSpeed.getValue();
            // Checked first, so duplex 0 with speed 9 still gives AUTO_DEFAULT.
            if (duplexValue == 0 || speedValue == 0) {
                return AUTO_DEFAULT;
            }
            switch (duplexValue) 
            {
                case 2:
                    switch (speedValue) 
                    {
                        case 4:
                            return FULL_HIGHEST;
                        case 3:
                            return FULL_HIGH;
                        case 2:
                            return FULL_LOW;
                        case 1:
                            return FULL_LOWEST;
                        default:
                            throw new IllegalArgumentException(new StringBuffer().append("'EthernetPortDuplexSpeed '").append(speedValue).append("' not supported").toString());
                    }
                case 1:
                    switch (speedValue) 
                    {
                        case 4:
                            return HALF_HIGHEST;
                        case 3:
                            return HALF_HIGH;
                        case 2:
                            return HALF_LOW;
                        case 1:
                            return HALF_LOWEST;
                        default:
                            throw new IllegalArgumentException(new StringBuffer().append("'EthernetPortDuplexSpeed '").append(speedValue).append("' not supported").toString());
                    }

                default:
                    throw new IllegalArgumentException(new StringBuffer().append("'EthernetPortDuplexSpeed '").append(duplexValue).append("' not supported").toString());
            }
        } 
        catch (IllegalArgumentException cause) 
        {
            // Built without consulting lookup, so each call with the same unsupported pair, such
            // as duplex 2 with speed 7, creates and registers another instance, labelled with the
            // unsupported text, the speed label, " - " and the duplex label.
            return new PortDuplexSpeed(new StringBuffer().append(Strings.UNSUPPORTED_DUPLEX_SPEED.format(new String[0])).append(" ").append(portSpeed.getLabel()).append(" - ").append(ethernetPortDuplex.getLabel()).toString(), ethernetPortDuplex.getValue(), portSpeed.getValue());
        }
    }

    /**
     * Nine constants from AUTO_DEFAULT up to FULL_HIGHEST; FULL_DEFAULT, AUTO_HIGH and the
     * static-block instance are left out. A new array is made on each call, so callers may change
     * it.
     */
    public static PortDuplexSpeed[] values()
    {
        return new PortDuplexSpeed[] {
            AUTO_DEFAULT, HALF_LOWEST, FULL_LOWEST, HALF_LOW, FULL_LOW,
            HALF_HIGH, FULL_HIGH, HALF_HIGHEST, FULL_HIGHEST
        };
    }

    /**
     * Unlike of, this consults lookup first, so after the first call an unknown pair returns the
     * same instance; its label is the speed label, " - ", the duplex label, without the
     * unsupported prefix.
     */
    public static PortDuplexSpeed findOrCreate(final EthernetPortDuplex ethernetPortDuplex,
                                               final PortSpeed portSpeed)
    {
        PortDuplexSpeed portDuplexSpeed;
        if ((portDuplexSpeed = (PortDuplexSpeed) PortDuplexSpeed.lookup.get(Pair.create(NumberUtil.boxInt(ethernetPortDuplex.getValue()), NumberUtil.boxInt(portSpeed.getValue())))) == null)
        {
            portDuplexSpeed = new PortDuplexSpeed(new StringBuffer().append(portSpeed.getLabel()).append(" - ").append(ethernetPortDuplex.getLabel()).toString(), ethernetPortDuplex, portSpeed);
        }
        return portDuplexSpeed;
    }

    public final EthernetPortDuplex getProtocolDefinition()
    {
        return (EthernetPortDuplex) EthernetPortDuplex.duplexType.lookup(this.duplex);
    }

    public final PortSpeed getSpeedDefinition()
    {
        return (PortSpeed) PortSpeed.speedRegistry.lookup(this.speed);
    }

    /**
     * Picks a fixed subset by n: 0 gives eight entries including FULL_DEFAULT, 1 the five from
     * AUTO_DEFAULT to FULL_LOW, 2 FULL_DEFAULT and FULL_HIGH, and 3, 4 and 5 FULL_HIGH, FULL_LOW
     * and FULL_HIGHEST alone. Any other n, such as 6 or -1, falls back to values().
     */
    public static PortDuplexSpeed[] valuesFor(final int n)
    {
        if (n == 0) 
        {
            return new PortDuplexSpeed[] {
                FULL_HIGHEST, FULL_DEFAULT, FULL_HIGH, AUTO_DEFAULT,
                HALF_LOWEST, FULL_LOWEST, HALF_LOW, FULL_LOW
            };
        }
        if (n == 1) 
        {
            return new PortDuplexSpeed[] { AUTO_DEFAULT, HALF_LOWEST, FULL_LOWEST, HALF_LOW, FULL_LOW };
        }
        if (n == 2) 
        {
            return new PortDuplexSpeed[] { FULL_DEFAULT, FULL_HIGH };
        }
        if (n == 3) 
        {
            return new PortDuplexSpeed[] { FULL_HIGH };
        }
        if (n == 4) 
        {
            return new PortDuplexSpeed[] { FULL_LOW };
        }
        if (n == 5) 
        {
            return new PortDuplexSpeed[] { FULL_HIGHEST };
        }
        return values();
    }
}
