// Stand-in for Minecraft's PacketByteBuf: a byte buffer written, then read.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_2540 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private byte[] written;
    private int read;

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            bytes.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        bytes.write(value);
        return this;
    }

    /**
     * No five-byte cap; Minecraft throws on a longer VarInt.
     */
    public int method_10816() {
        int value = 0, shift = 0, b;
        do {
            b = next();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    public class_2540 method_10797(UUID uuid) {
        for (long half : new long[] {uuid.getMostSignificantBits(), uuid.getLeastSignificantBits()})
            for (int i = 56; i >= 0; i -= 8) bytes.write((int) (half >>> i));
        return this;
    }

    public UUID method_10790() {
        long[] halves = new long[2];
        for (int h = 0; h < 2; h++)
            for (int i = 0; i < 8; i++) halves[h] = halves[h] << 8 | next();
        return new UUID(halves[0], halves[1]);
    }

    public class_2540 method_10814(String string) {
        byte[] utf8 = string.getBytes(StandardCharsets.UTF_8);
        method_10804(utf8.length);
        bytes.write(utf8, 0, utf8.length);
        return this;
    }

    /**
     * No maximum length, which Minecraft enforces.
     */
    public String method_19772() {
        int length = method_10816();
        String string = new String(written(), read, length, StandardCharsets.UTF_8);
        read += length;
        return string;
    }

    private int next() { return written()[read++] & 0xFF; }

    private byte[] written() {
        // Frozen at the first read, so later writes are never readable, unlike Minecraft's buffer.
        if (written == null) written = bytes.toByteArray();
        return written;
    }
}
