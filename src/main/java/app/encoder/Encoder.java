package app.encoder;

import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

/**
 * Turns contents into a barcode pattern. format is a FormatNames number (8 EAN-13, 15 UPC-A).
 */
public interface Encoder {
    BitMatrix encode(String contents, int format, EnumMap hints);
}
