package app.barcode;

import app.encoder.Encoder;
import app.format.FormatNames;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.util.EnumMap;

/**
 * Encodes EAN-13 (format 8) with ZXing's EAN13Writer, at the writer's own minimal size.
 */
public final class Ean13Encoder implements Encoder {
    /** The value its creator passes; the encoding does not depend on it. */
    public final int variant;

    public Ean13Encoder(int variant) {
        this.variant = variant;
    }

    @Override
    public BitMatrix encode(String contents, int format, EnumMap hints) {
        if (format != 8) {
            throw new IllegalArgumentException("Can only encode EAN_13, but got " + FormatNames.nameOf(format));
        }
        // Width and height 0 let the writer use its minimum: one module per bar, one row.
        return new EAN13Writer().encode(contents, BarcodeFormat.EAN_13, 0, 0, hints);
    }
}
