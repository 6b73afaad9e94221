package unnamed;

final class QModeSwitchMap {
    // case numbers of the directions used in switch statements
    static final int[] $SwitchMap$unnamed$Direction = new int[Direction.all().length];

    static {
        try {
            // A missing constant is skipped so the other entry still gets filled; unmapped
            // directions stay 0.
            $SwitchMap$unnamed$Direction[Direction.both.index()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$Direction[Direction.in.index()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
