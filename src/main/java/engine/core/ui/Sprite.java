package engine.core.ui;

import java.awt.image.BufferedImage;

/**
 * A strip of frames from the image ui_GROUP_ITEM, each the size of its layout rect, drawn there.
 */
public final class Sprite {
	public boolean visible = true;
	private int[] rect;
	private BufferedImage strip;
	private int frame;

	public Sprite(int group, int item) {
		this.rect = Layout.rect(group, item);
		this.strip = app.Utils.loadImage("ui_" + group + "_" + item);
	}

	public final void reset() {
		this.frame = 0;
	}

	public final void setFrame(int n) {
		this.frame = n;
	}

	public final void draw(platform.graphics.GraphicsContext g) {
		if (this.visible) {
			g.drawFrame(this.strip, this.frame, this.rect[0], this.rect[1], 0, this.rect[2], this.rect[3]);
		}
	}
}
