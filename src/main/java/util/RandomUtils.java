package util;

import java.util.Random;

public final class RandomUtils {
    private static final Random random = new Random();

    /** A number from min to max, both included. */
    public static int randomBetween(int min, int max) {
        // Needs min <= max, and max - min + 1 must stay positive without overflowing.
        return min + random.nextInt(max - min + 1);
    }

    /** A first operand for the level: 1 to level. */
    public static int randomForLevel(int level) {
        // A level below 1 makes nextInt throw IllegalArgumentException.
        return randomBetween(1, level);
    }
}
