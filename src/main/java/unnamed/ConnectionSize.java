/*
 * A value describing a connection's capacity: a per-port unit, a bit size in each direction, a
 * separate display size and optional backplane limits. A RateTable turns port counts into sizes
 * (scale) and sizes back into counts (countOf), and the port-count queries and the derived copies
 * go through it. Static factories pick the converter and PortKind for each case. All fields are
 * final, so changes return new instances, and equality and hashing compare every field by
 * reflection.
 */
package unnamed;

import portal.publishers.IntegerReconciler;
import wmt.common.framework.TransmissionRate;
import syviza.definition.CapacityType;

/**
 * This class contains a unit that indicates the connection size, and the quantity of such units.
 * For example, 3x1E1.
 */
public final class ConnectionSize implements Expression2
{
	private final TransmissionRate _unit;
	/**
	 * _size is always the larger of the two directions, and undirected port counts, toString and
	 * sum use it.
	 */
	private final long _sizeIn;
	private final long _sizeOut;
	private final long _size;
	
	/**
	 * Null means no limit, so getPortLimitedCount returns the plain port count;
	 * subtractMaxBackplane lowers this while _origMaxBackplane keeps its starting value.
	 */
	private final Integer _maxBackplane;
	
	/* the max backplane before any subtraction */
	private final Integer _origMaxBackplane;
	
	private final RateTable _converter;
	private final PortKind _supported;
	/**
	 * Kept apart from _size so the shown figure can differ; the ethernet createBoth sets it to
	 * ethernetBps, and setPorts rescales it in proportion.
	 */
	private final long _displaySize;


	public ConnectionSize(
		final TransmissionRate unit, final long size, final RateTable converter, final PortKind supported)
	{
		// Same size both ways, display equal to the real size, no backplane limits.
		this(unit, size, size, converter, supported, null, null);
	}


	public ConnectionSize(
		final TransmissionRate unit, final long size, final long displaySize, final RateTable converter,
		final PortKind supported, final Integer maxBackplane, final Integer origMaxBackplane)
	{
		this(unit, size, size, displaySize, converter, supported, maxBackplane, origMaxBackplane);
	}


	public ConnectionSize(TransmissionRate unit, long sizeIn, long sizeOut, long displaySize, RateTable converter,
		PortKind supported, Integer maxBackplane, Integer origMaxBackplane)
	{
		_displaySize = displaySize;
		assert converter != null;
		// For ethernet-capable kinds an AUXILIARY unit is swapped for E1, so the assert below
		// holds.
		if (supported.isEthernetCapable())
		{
			if (unit == TransmissionRate.AUXILIARY)
			{
				unit = TransmissionRate.E1;
			}
			assert unit != TransmissionRate.AUXILIARY;
		}
		_maxBackplane = maxBackplane;
		_origMaxBackplane = origMaxBackplane;
		_unit = unit;
		_size = Math.max(sizeIn, sizeOut);
		_sizeIn = sizeIn;
		_sizeOut = sizeOut;
		_converter = converter;
		_supported = supported;
	}


	/**
	 * @return unit
	 */
	public final TransmissionRate getUnit()
	{
		return _unit;
	}


	public final long getSizeBps()
	{
		return _size;
	}


	public final long getDisplaySizeBps()
	{
		return _displaySize;
	}


	/**
	 * @return a string of the unit
	 */
	public final String toString()
	{
		if (_supported.isTdmCapable())
		{
			return IntegerReconciler.toMbps(_size) + " Mbps" + " " + _maxBackplane;
		}
		else
		{
			return getPortCount() + "x" + _unit.getLabel() + " " + _maxBackplane;
		}
	}


	public final boolean equals(final Object o)
	{
		return ReflectionUtils.reflectionEquals(this, o);
	}


	public final int hashCode()
	{
		return ReflectionUtils.reflectionHashCode(this);
	}


	public final int getPortCount()
	{
		return _converter.countOf(_size);
	}


	/**
	 * FORWARD counts the outgoing size, BACKWARD the incoming one, and any other value, null
	 * included, uses the larger _size.
	 */
	public final int getPortCount(final ConnectionDirection direction)
	{
		if (ConnectionDirection.FORWARD == direction)
		{
			return _converter.countOf(_sizeOut);
		}
		else if (ConnectionDirection.BACKWARD == direction)
		{
			return _converter.countOf(_sizeIn);
		}
		else
		{
			return _converter.countOf(_size);
		}
	}


	public final ConnectionSize sum(ConnectionSize other)
	{
		// Sizes add only when per-port rate, unit and kind all match; otherwise this is returned
		// unchanged. The sum goes through the symmetric constructor, so both directions get the
		// total, and this operand's limits are kept.
		if (_converter.scale(1) == other._converter.scale(1)
			&& _unit == other._unit
			&& _supported == other._supported)
		{
			return new ConnectionSize(
				_unit, _size + other._size, _displaySize + other._displaySize, _converter, _supported,
				_maxBackplane, _origMaxBackplane);
		}
		return this;
	}


	public final ConnectionSize subtractMaxBackplane(int mbps)
	{
		// The limit is clamped at zero and null stays null: 100 less 30 gives 70, 100 less 150
		// gives 0.
		return new ConnectionSize(
			_unit, _size, _displaySize, _converter, _supported,
			_maxBackplane == null ? null : NumberUtil.boxInt(Math.max(0, _maxBackplane.intValue() - mbps)),
			_origMaxBackplane);
	}


	public final ConnectionSize setPorts(final int count)
	{
		final long newSize;
		long dispSize;
		// Display scales with the port count: display 6000 over 3 old ports, set to 5, gives 5 *
		// 6000 / 3 = 10000 by integer division. With no old ports there is nothing to scale by, so
		// display equals the new real size.
		final int oldCnt = _converter.countOf(_size);
		dispSize = newSize = _converter.scale(count);
		if (oldCnt != 0)
		{
			dispSize = count * _displaySize / oldCnt;
		}

		return new ConnectionSize(
			_unit, newSize, dispSize, _converter, _supported, _maxBackplane, _origMaxBackplane);
	}


	public final ConnectionSize setPortsDropDisplay(final int count)
	{
		final long newSize;

		newSize = _converter.scale(count);
		// The four-argument constructor resets display to the real size and drops both backplane
		// limits.
		return new ConnectionSize(_unit, newSize, _converter, _supported);
	}


	public final ConnectionSize createMbps(final int mbps, final boolean round)
	{
		final long newSize;

		// Size comes from the converter's roundTo for the given Mbps and rounding flag.
		newSize = _converter.roundTo(mbps, round);
		return new ConnectionSize(_unit, newSize, _converter, _supported);
	}


	public final ConnectionSize createPorts(final int count)
	{
		final long newSize;

		newSize = _converter.scale(count);
		return new ConnectionSize(_unit, newSize, _converter, _supported);
	}


	public final ConnectionSize createPortsAndDisplay(final int count)
	{
		final long newSize;

		newSize = _converter.scale(count);
		// The display size is scaled with the per-port display rate from getDisplaySizeConverter;
		// backplane limits are kept.
		final long newDisplaySize = getDisplaySizeConverter().scale(count); 
		return new ConnectionSize(_unit, newSize, newDisplaySize, _converter, _supported, _maxBackplane, _origMaxBackplane);
	}

	
	public final boolean supportsEthernet()
	{
		return _supported.isEthernetCapable();
	}


	public final boolean supportsTdm()
	{
		return _supported.isTdmCapable();
	}


	public static ConnectionSize createEthernet(final RateTable converter, final long count)
	{
		// MBPS stays the unit when no TRIBUTARY_TYPE value matches the converter's one-port size.
		TransmissionRate unit = TransmissionRate.MBPS;

		/* get the unit whose rate equals the converter's size for one port */
		final EnumBase[] values = TransmissionRate.TRIBUTARY_TYPE.values();
		for (int i = 0; i < values.length; i++)
		{
			final TransmissionRate t = (TransmissionRate)values[i];
			if (t.getTimestamp() == converter.scale(1))
			{
				unit = t;
				break;
			}
		}
		// The count is passed as the size as is, not through converter.scale.
		return new ConnectionSize(unit, count, converter, PortKind.ethernet);
	}


	public static ConnectionSize createTdm(final TransmissionRate unit, final int portCount)
	{
		final RateTable converter = new RateTable(unit.getTimestamp());
		final long size = converter.scale(portCount);
		return new ConnectionSize(unit, size, converter, PortKind.tdm);
	}


	public static ConnectionSize createTdm(final TransmissionRate unit, final int portCountIn, final int portCountOut)
	{
		final RateTable converter = new RateTable(unit.getTimestamp());
		long sizeIn = converter.scale(portCountIn);
		long sizeOut = converter.scale(portCountOut);
		// Display size is the larger direction, as _size is.
		return new ConnectionSize(unit, sizeIn, sizeOut, Math.max(sizeIn, sizeOut), converter, PortKind.tdm, null, null);
	}


	public static ConnectionSize createWayside(final int count)
	{
		final RateTable converter = new RateTable(TransmissionRate.E1.getTimestamp());
		final long size = converter.scale(count);
		return new ConnectionSize(TransmissionRate.E1, size, converter, PortKind.none);
	}


	public static ConnectionSize createAux(final int count)
	{
		final RateTable converter = new RateTable(1L);
		return new ConnectionSize(TransmissionRate.AUXILIARY, count, converter, PortKind.aux);
	}


	public static ConnectionSize createSync()
	{
		final RateTable converter = new RateTable(1L);
		return new ConnectionSize(TransmissionRate.AUXILIARY, 1, converter, PortKind.none);
	}


	/**
	 * Creates a size for both ethernet and TDM. The per-port rate comes from the capacity type
	 * when it provides one, otherwise from the default port rate.
	 */
	public static ConnectionSize createBoth(
		final CapacityType type, final TransmissionRate defaultPortRate, final long ethernetBps,
		final int timeslots, final int maxData)
	{
		final RateTable converter =
			new RateTable(
				TimelineFormatter.isEnabled(type)
					? TimelineFormatter.getValueAt(type, 1)
					: defaultPortRate.getBits(1));

		// Real size is the timeslot count scaled by the chosen per-port rate, display is
		// ethernetBps instead, and maxData seeds both the current and the original limit.
		final long size = converter.scale(timeslots);
		return new ConnectionSize(
			defaultPortRate, size, ethernetBps, converter, PortKind.ethernetAndTdm, NumberUtil.boxInt(maxData),
			NumberUtil.boxInt(maxData));
	}


	public static ConnectionSize createBoth(final TransmissionRate defaultPortRate, final int timeslots)
	{
		final RateTable converter = new RateTable(defaultPortRate.getBits(1));
		final long size = converter.scale(timeslots);
		return new ConnectionSize(defaultPortRate, size, converter, PortKind.ethernetAndTdm);
	}


	public final PortKind getSupported()
	{
		return _supported;
	}


	public final long getBps()
	{
		return _converter.scale(1);
	}


	public final RateTable getConverter()
	{
		return _converter;
	}


	public final int getDisplay(final int value)
	{
		// TDM kinds treat the value as a port count and show its size in Mbps; other kinds show it
		// unchanged.
		if (!_supported.isTdmCapable())
		{
			return value;
		}
		return IntegerReconciler.toMbps(_converter.scale(value));
	}


	public final RateTable getDisplaySizeConverter()
	{
		// Per-port display rate is displaySize over the port count; with zero ports the real
		// converter is returned, which avoids dividing by zero.
		if (getPortCount() == 0)
		{
			return getConverter();
		}
		return new RateTable(_displaySize / getPortCount());
	}


	public final boolean isHighCapacity()
	{
		final TransmissionRate unit = getUnit();
		// True for an MBPS unit, or when the converter's one-port size differs from the unit's
		// getTimestamp, as a createBoth rate taken from the capacity type can.
		if (unit == TransmissionRate.MBPS)
		{
			return true;
		}
		if ((getBps() != unit.getTimestamp()))
		{
			return true;
		}
		return false;
	}


	public final Integer getMaxCapacity()
	{
		return _maxBackplane;
	}


	public final int getPortLimitedCount()
	{
		// The limit caps the count: limit 4 with 6 ports gives 4, and no limit gives 6.
		return _maxBackplane == null ? getPortCount() : Math.min(_maxBackplane.intValue(), getPortCount());
	}


	public final int getPortLimitedCount(final ConnectionDirection dir)
	{
		return _maxBackplane == null ? getPortCount(dir) : Math.min(_maxBackplane.intValue(), getPortCount(dir));
	}
}
