/*
 * Starts the game in a fixed-size window. main builds the canvas, hands it to Game, asks for
 * screen 1, and only then starts the frame thread. That thread renders each frame into a private
 * buffer, and paint copies the buffer to the window. The key listener, paint, Game.frame and
 * Game.touch all hold the Game class monitor, so input and painting never interleave with a frame.
 */
package platform;

import java.awt.Canvas;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.net.URI;

/**
 * The desktop window the game runs in: a 480x320 canvas that runs about 20 frames a second into
 * its back buffer, and turns keys and mouse presses into Keys bits and touches.
 */
public class Host extends Canvas implements Runnable {
	private BufferedImage buffer = new BufferedImage(480, 320, BufferedImage.TYPE_INT_RGB);

	public static void main(String[] args) {
		final Host host = new Host();
		Frame frame = new Frame("Program");
		frame.add(host);
		frame.setResizable(false);
		frame.pack();
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				host.exit();
			}
		});
		frame.setVisible(true);
		host.requestFocus();
		app.Game.host = host;
		// Queued before the thread starts, so the very first frame already switches to the loading
		// screen.
		app.Game.setScreen(1);
		new Thread(host).start();
	}

	public Host() {
		setPreferredSize(new Dimension(480, 320));
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Keys not listed stay 0, and pressing bit 0 leaves Keys unchanged.
				int bit = 0;
				switch (e.getKeyCode()) {
					case KeyEvent.VK_UP:
						bit = 1;
						break;
					case KeyEvent.VK_DOWN:
						bit = 2;
						break;
					case KeyEvent.VK_ESCAPE:
						bit = 8192;
						break;
					case KeyEvent.VK_ENTER:
						bit = 4096;
						break;
				}
				// Same monitor as Game.frame, so a press cannot land between a frame's update and
				// its Keys.clear and be lost unseen.
				synchronized (app.Game.class) {
					app.input.Keys.press(bit);
				}
			}
		});
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// Type 0 is a press and 3 a release; both go to the current screen's onTouch.
				app.Game.touch(e.getX(), e.getY(), (byte) 0);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				app.Game.touch(e.getX(), e.getY(), (byte) 3);
			}
		});
	}

	@Override
	public void run() {
		platform.graphics.GraphicsContext g = new platform.graphics.GraphicsContext(this.buffer.getGraphics());
		while (true) {
			app.Game.frame(g);
			repaint();
			try {
				// About 20 frames a second plus the frame's own time; an interrupt ends the loop
				// and the thread.
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	@Override
	public void update(Graphics g) {
		// Paints straight over the old image; Canvas would otherwise clear to the background first
		// and flicker.
		paint(g);
	}

	@Override
	public void paint(Graphics g) {
		// Held so the buffer is never copied while a frame is half drawn.
		synchronized (app.Game.class) {
			g.drawImage(this.buffer, 0, 0, null);
		}
	}

	// the "sound" setting: -Dsound=off turns it off
	public boolean isSoundOn() {
		// Unset or any value but off counts as on.
		return !"off".equals(System.getProperty("sound"));
	}

	// opens the address in the "extras" setting in the desktop's browser
	public void openExtras() {
		String address = System.getProperty("extras");
		try {
			// An unset setting makes new URI fail inside the try, so it is only reported, like a
			// failed browse.
			Desktop.getDesktop().browse(new URI(address));
		} catch (Exception e) {
			System.err.println("cannot open extras " + address + ": " + e);
		}
	}

	public void exit() {
		System.exit(0);
	}
}
