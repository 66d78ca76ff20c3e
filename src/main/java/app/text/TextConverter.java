package app.text;

/**
 * Normalises a scanned barcode or QR text before it is sent as the search's dataStr: the reader can
 * hand on surrounding blanks and line breaks, which are dropped.
 */
public final class TextConverter {
    public static String convert(String text) {
        return text.trim();
    }
}
