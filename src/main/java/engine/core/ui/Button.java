/*
 * A rect {x, y, w, h} that holds a point inside, right and bottom edges excluded.
 */
package engine.core.ui;

public final class Button {
	private int[] rect;

	public Button(int[] rect) {
		this.rect = rect;
	}

	public final boolean contains(int x, int y) {
		return x >= this.rect[0] && y >= this.rect[1] && x < this.rect[0] + this.rect[2] && y < this.rect[1] + this.rect[3];
	}
}
