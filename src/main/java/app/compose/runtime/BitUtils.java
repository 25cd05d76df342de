package app.compose.runtime;

public abstract class BitUtils {
    private static final Object sentinel = new Object();

    // In each 3-bit group, keeps the lowest bit and turns the two upper bits
    // into (b1 | b2) and (b1 & b2).
    public static final int spreadBits(int bits) {
        // Example: 0b100 becomes 0b010, and 0b110 stays 0b110. Bit 0 of each group is copied
        // through.
        int lowBits = 0x12492492 & bits;
        int highBits = 0x24924924 & bits;
        return bits & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits;
    }
}
