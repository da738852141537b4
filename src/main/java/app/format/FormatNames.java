package app.format;

import com.google.zxing.BarcodeFormat;

/**
 * Barcode format numbers: ZXing's BarcodeFormat order counted from 1, so 8 is EAN_13 and 15 is
 * UPC_A.
 */
public final class FormatNames {

    private FormatNames() {
    }

    /**
     * The format's name, or the number itself as text when no format has it.
     */
    public static String nameOf(int format) {
        BarcodeFormat[] formats = BarcodeFormat.values();
        if (format < 1 || format > formats.length) {
            return String.valueOf(format);
        }
        return formats[format - 1].name();
    }
}
