package unnamed;

/**
 * A terminal type together with its configuration item.
 */
public final class StateInfo {
	private final TerminalType status;
	private final ConfigItem level;

	public StateInfo(TerminalType key, ConfigItem context) {
		this.status = key;
		this.level = context;
	}

	public final TerminalType getStatus() {
		return status;
	}

	public final ConfigItem getLevel() {
		return level;
	}

	/**
	 * The configuration item (the terminal's version), the same item as getLevel; its label is the
	 * version's prefix for help topics ("EE" for IDU300-SPE, blank for the others).
	 */
	public final ConfigItem getStatus2() {
		return level;
	}

	/** The product type of the configuration item (the same item as getLevel). */
	public final ConfigItem getProductType() {
		return level;
	}

	/**
	 * Unavailable only when a config item exists and is not required; a null item counts as
	 * available.
	 */
	public final boolean isAvailable() {
		if (level != null && !level.isRequired()) {
			return false;
		}
		return true;
	}

	/**
	 * Unset while no terminal type or no configuration item has been resolved for this state.
	 */
	public final boolean isUnset() {
		return status == null || level == null;
	}

	public final boolean isEnabled() {
		return status.isExpandable();
	}

	/**
	 * The family of the terminal type: SECONDARY for the two IDU types (one radio channel, the
	 * types isEnabled reports), PRIMARY for the INU and INUe chassis.
	 */
	public final ModelKind getKind() {
		return status.isExpandable() ? ModelKind.SECONDARY : ModelKind.PRIMARY;
	}

	public final String getText() {
		return status.getFullName();
	}

	public final boolean isFlagged() {
		if (level != null && level
				.isReadOnly()) {
			return true;
		}
		return false;
	}

	public final boolean isExclusive() {
		if (level == ProductType.IDU300_SPE
				) {
			return true;
		}
		return false;
	}

	/**
	 * Same test as isExclusive: both are true only for IDU300_SPE.
	 */
	public final boolean isCritical() {
		if (level == ProductType.IDU300_SPE
				) {
			return true;
		}
		return false;
	}

	/**
	 * Inactive when the terminal cannot expand or its item is IDU300_SPE.
	 */
	public final boolean isInactive() {

		if (!status.isExpandable()
				|| level == ProductType.IDU300_SPE
				) {
			return true;

		}
		else
		{
			return false;
		}
	}
}
