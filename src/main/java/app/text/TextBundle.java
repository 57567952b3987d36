/*
 * Loads a GBK-encoded key=value text resource into a Hashtable and returns its strings by key
 * through a lazily created shared instance. Parsing happens in the constructor, so the first
 * getInstance call reads the file.
 */
package app.text;

import app.Utils;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

public final class TextBundle {
	private Hashtable entries;
	
	public static TextBundle instance;

	public static TextBundle getInstance() {
		if (instance == null) {
			instance = new TextBundle();
		}
		return instance;
	}
	
	private TextBundle() {
		load();
	}

	// parses "key=value" lines of the GBK-encoded text resource
	private void load() {
		// The initial capacity is 40 entries; the table grows as needed.
		this.entries = new Hashtable(40);
		DataInputStream stream = null;
		try {
			stream = Utils.openResource("text_ch_android.prop");
			
			byte[] buf = stream.readAllBytes();

			// Decoding the whole file first lets the loop split lines on characters rather than
			// bytes, so multibyte GBK characters stay intact.
			String text = new String(buf, "GBK");
			
			int length = text.length();
			// Each pass reads one line. A line starting in the last two characters is not read;
			// e.g. with length 10, a line starting at index 8 is skipped.
			for (int n = 0; n < length - 2;) {
				String key;
				String line;

				String ch = text.substring(n, n + 1);
				n++;
				// Appends characters until a newline or the end of the text. A trailing carriage
				// return stays in the line, but trim removes it from the value.
				for (line = ""; !ch.equals("\n");) {
					line = line + ch;
					if (n >= length) {
						break;
					}

					ch = text.substring(n, n + 1);
					n++;
				}

				if ((line != null) && (!line.equals(""))) {
					// Splits at the first '=', so values may contain '='. Lines without one are
					// dropped, and a repeated key replaces the earlier value.
					int p = line.indexOf("=");
					if (p != -1) {
						key = line.substring(0, p).trim();
						String value = line.substring(p + 1, line.length()).trim();
						this.entries.put(key, value);
					}
				}
			}
		} catch (IOException ex) {
			// On failure, entries keeps whatever was added before the error, possibly nothing, and
			// getText returns null for keys that are absent.
			ex.printStackTrace();
		} finally {
			if (stream != null){
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public final String getText(String key) {
		// Returns null for a key that is not in the file.
		return (String) entries.get(key);
	}

}
