package app;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The save file: the setting "save", by default save.dat in the working directory.
 */
public final class SaveData {
	public static int[][] levels;

	private static File file() {
		return new File(System.getProperty("save", "save.dat"));
	}

	public static boolean exists() {
		return file().exists();
	}

	/**
	 * True when the save records a game left in play: its first int is non-zero.
	 */
	public static boolean hasProgress() {
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(file()));
			try {
				return in.readInt() != 0;
			} finally {
				in.close();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
			return false;
		}
	}
}
