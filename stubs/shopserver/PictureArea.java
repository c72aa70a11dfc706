/*
 * Stand-in for the shop's backend (part of shopserver): the pictures it names, each a plain
 * placeholder in one colour.
 */
package shopserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * pictures/{name}-{width}x{height}.png (path(name), an address once ShopServer answers it): a PNG of that size filled with one
 * colour taken from the name, so that pictures tell apart; a name without a size is square.
 */
public final class PictureArea extends Area {

    private static final Pattern SIZE = Pattern.compile("-(\\d+)x(\\d+)$");

    PictureArea() {
        on("GET", "pictures/{name}.png", call -> png(call.vars.get("name")));
    }

    /** The path of the picture name ("C100-300x300": what it shows and its size). */
    public static String path(String name) {
        return "pictures/" + name + ".png";
    }

    static byte[] png(String name) {
        Matcher size = SIZE.matcher(name);
        boolean sized = size.find();
        int width = sized ? Integer.parseInt(size.group(1)) : 300;
        int height = sized ? Integer.parseInt(size.group(2)) : 300;
        int hash = name.hashCode();
        byte[] row = new byte[1 + 3 * width];
        for (int x = 0; x < width; x++) {
            row[1 + 3 * x] = (byte) (64 + (hash & 0x9F));
            row[2 + 3 * x] = (byte) (64 + (hash >> 8 & 0x9F));
            row[3 + 3 * x] = (byte) (64 + (hash >> 16 & 0x9F));
        }
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream out = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < height; y++) {
                    out.write(row);
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream ihdr = new DataOutputStream(header);
            ihdr.writeInt(width);
            ihdr.writeInt(height);
            ihdr.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            DataOutputStream png = new DataOutputStream(file);
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(png, "IHDR", header.toByteArray());
            chunk(png, "IDAT", pixels.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return file.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream png, String type, byte[] content) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(content);
        png.writeInt(content.length);
        png.write(name);
        png.write(content);
        png.writeInt((int) crc.getValue());
    }
}
