package escpos;

/**
 * The shared writer for the serial printer port.
 */
public final class EscPosWriterHolder {
    /**
     * Created once when the class loads; every caller shares this one writer.
     */
    public static final EscPosWriter instance = new EscPosWriter();
}
