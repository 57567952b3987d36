package app.text;

import app.Utils;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

public final class TextBundle {
	private Hashtable entries;
	
	public static TextBundle instance;

	/**
	 * Built on first call, which reads and parses the whole resource.
	 */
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
		this.entries = new Hashtable(40);
		DataInputStream stream = null;
		try {
			stream = Utils.openResource("text_ch_android.prop");
			
			byte[] buf = stream.readAllBytes();

			String chunk = new String(buf, "GBK");
			
			int i1 = chunk.length();
			// Splits the text on "\n", and trim removes any trailing "\r". Only the first "="
			// splits, so "A = b=c" gives key "A" and value "b=c". Lines with no "=" are skipped.
			for (int n = 0; n < i1 - 2;) {
				String tmp;
				String line;

				String ch = chunk.substring(n, n + 1);
				n++;
				for (line = ""; !ch.equals("\n");) {
					line = line + ch;
					if (n >= i1) {
						break;
					}

					ch = chunk.substring(n, n + 1);
					n++;
				}

				if ((line != null) && (!line.equals(""))) {
					int p = line.indexOf("=");
					if (p != -1) {
						int next = p + 1;
						tmp = line.substring(0, p).trim();
						String data = line.substring(next, line.length()).trim();
						this.entries.put(tmp, data);
					}
				}
			}
		} catch (IOException ex) {
			// On failure the table keeps only what was parsed, and missing keys then read as null.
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
	
	/**
	 * Returns null for a key that is absent.
	 */
	public final String getText(String key) {
		return (String) entries.get(key);
	}

}
