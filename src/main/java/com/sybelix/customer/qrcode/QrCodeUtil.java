/*
 * Turns text into a size-by-size QR bitmap: ZXing's QRCodeWriter builds the module matrix, set
 * cells become black and clear cells white, and the pixel array becomes an ARGB_8888 bitmap.
 */
package com.sybelix.customer.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Draws a square QR code of the text.
 */
public class QrCodeUtil {

    private QrCodeUtil() {
    }

    public static Bitmap createQrCode(String text, int size) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major: with size 3, the cell at x=2, y=1 goes to index 1*3+2 = 5, the layout
                // createBitmap reads with a row width of size.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
