package app;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class Utils {
	/**
	 * True when x1 <= x <= x2 and y1 <= y <= y2 of a row {x1, y1, x2, y2, ...}.
	 */
	public static boolean hitTest(int x, int y, int[] row) {
		return x >= row[0] && y >= row[1] && x <= row[2] && y <= row[3];
	}

	/**
	 * The PNG resource of that name.
	 */
	public static BufferedImage loadImage(String name) {
		try {
			return javax.imageio.ImageIO.read(openResource(name + ".png"));
		} catch (IOException e) {
			throw new IllegalStateException("cannot load image " + name, e);
		}
	}

	/**
	 * The whole classpath resource, read into memory, so available() gives its full size.
	 */
	public static DataInputStream openResource(String name) throws IOException {
		InputStream in = Utils.class.getResourceAsStream("/" + name);
		if (in == null) {
			throw new FileNotFoundException(name);
		}
		try {
			return new DataInputStream(new ByteArrayInputStream(in.readAllBytes()));
		} finally {
			in.close();
		}
	}
}
