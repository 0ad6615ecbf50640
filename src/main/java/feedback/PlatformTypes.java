package feedback;

/**
 * Decodes the sound and haptic feedback names sent over the platform channel.
 */
public final class PlatformTypes {
    /**
     * The class has only static helpers and is never instantiated.
     */
    private PlatformTypes() {
    }

    /**
     * 1 for a click, 2 for an alert.
     */
    public static int soundType(String name) throws NoSuchFieldException {
        // Names must match exactly, case included. Null or any other name throws rather than
        // falling back to a default.
        if ("SystemSoundType.click".equals(name)) {
            return 1;
        }
        if ("SystemSoundType.alert".equals(name)) {
            return 2;
        }
        throw new NoSuchFieldException("No such SoundType: " + name);
    }

    /**
     * 1 for the standard vibration (no name), 2-4 for light, medium and heavy impact, 5 for a
     * selection click.
     */
    public static int hapticFeedbackType(String name) throws NoSuchFieldException {
        // Unlike soundType, a null name is not an error here; it selects the standard vibration.
        if (name == null) {
            return 1;
        }
        switch (name) {
            case "HapticFeedbackType.lightImpact":
                return 2;
            case "HapticFeedbackType.mediumImpact":
                return 3;
            case "HapticFeedbackType.heavyImpact":
                return 4;
            case "HapticFeedbackType.selectionClick":
                return 5;
            default:
                throw new NoSuchFieldException("No such HapticFeedbackType: " + name);
        }
    }
}
