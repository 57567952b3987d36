package engine.core.ui;

/**
 * A line of text drawn at its layout rect with its anchor.
 */
public final class Label {
	private int[] rect;
	private byte align;
	private String text;

	public Label(int group, int item) {
		this.rect = Layout.rect(group, item);
	}

	public final void setAlign(byte align) {
		this.align = align;
	}

	public final void setText(String text) {
		this.text = text;
	}

	public final void draw(platform.graphics.GraphicsContext g) {
		g.setColor(0xFFFFFF);
		g.drawString(this.text, this.rect[0], this.rect[1], this.align);
	}
}
