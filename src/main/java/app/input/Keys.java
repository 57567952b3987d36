package app.input;

/**
 * Bits of the keys pressed since the last frame: 1 up, 2 down, 4096 and 16384 confirm, 8192 back.
 */
public final class Keys {
	private static int pressed;

	public static boolean isPressed(int mask) {
		return (pressed & mask) != 0;
	}

	public static void press(int bit) {
		pressed |= bit;
	}

	public static void clear() {
		pressed = 0;
	}
}
