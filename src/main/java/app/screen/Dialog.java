package app.screen;

/**
 * A panel with a line of text and its buttons at Screen.dialogButtons.
 */
final class Dialog {
	private String text;

	Dialog(String text) {
		this.text = text;
	}

	final void draw(platform.graphics.GraphicsContext g) {
		g.setColor(0x203050);
		g.fill(110, 100, 260, 120);
		g.setColor(0xFFFFFF);
		g.drawString(this.text, 240, 130, 3);
		g.setColor(0x6080B0);
		for (int i = 0; i < Screen.dialogButtons.length; i++) {
			int[] b = Screen.dialogButtons[i];
			g.fill(b[0], b[1], b[2] - b[0], b[3] - b[1]);
		}
	}
}
