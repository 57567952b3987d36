package platform.graphics;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * What screens draw on: the Graphics of the window's 480x320 back buffer. An anchor's bit 1
 * centres horizontally and bit 2 vertically on x, y; 0 puts the top-left corner there.
 */
public final class GraphicsContext {
	private Graphics g;

	public GraphicsContext(Graphics g) {
		this.g = g;
	}

	public final void setColor(int rgb) {
		this.g.setColor(new Color(rgb));
	}

	public final void fill(int x, int y, int w, int h) {
		this.g.fillRect(x, y, w, h);
	}

	public final void drawImage(BufferedImage image, int x, int y, int anchor) {
		drawFrame(image, 0, x, y, anchor, image.getWidth(), image.getHeight());
	}

	// draws frame n of a strip of w x h frames laid side by side
	public final void drawFrame(BufferedImage strip, int n, int x, int y, int anchor, int w, int h) {
		if ((anchor & 1) != 0) {
			x -= w / 2;
		}
		if ((anchor & 2) != 0) {
			y -= h / 2;
		}
		this.g.drawImage(strip, x, y, x + w, y + h, n * w, 0, n * w + w, h, null);
	}

	public final void drawString(String text, int x, int y, int anchor) {
		FontMetrics m = this.g.getFontMetrics();
		if ((anchor & 1) != 0) {
			x -= m.stringWidth(text) / 2;
		}
		if ((anchor & 2) != 0) {
			y -= m.getHeight() / 2;
		}
		this.g.drawString(text, x, y + m.getAscent());
	}
}
