package game12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Starts the real MIDlet in MicroEmulator, as the host does, and watches what it shows and which
 * links it hands the host. Each test class runs in its own JVM, so each gets a fresh game.
 */
class Game {

    static final String REQUEST = "MIDlet requests that the device handle the following URL: ";
    /** Links the game asked the host to open, in order. */
    static final Vector opened = new Vector();
    /** Class names of the screens shown since the start, in order. */
    static final Vector shown = new Vector();

    static void start() throws Exception {
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable e) {
                if (text != null && text.startsWith(REQUEST)) {
                    opened.addElement(text.substring(REQUEST.length()));
                }
            }
        });
        Headless.main(new String[] {"--rms", "memory", "--resizableDevice", "240", "320",
                "--appclassloader", "system", "game12.Midlet"});
        Thread watcher = new Thread() {
            public void run() {
                while (MIDletBridge.getCurrentMIDlet() == Midlet.Jigsaw) {
                    Displayable d = current();
                    if (d == null) {
                        pause(10);
                        continue;
                    }
                    String name = d.getClass().getName();
                    if (shown.isEmpty() || !shown.lastElement().equals(name)) {
                        shown.addElement(name);
                    }
                    pause(10);
                }
            }
        };
        watcher.setDaemon(true);
        watcher.start();
    }

    static Displayable current() {
        return Display.getDisplay(Midlet.Jigsaw).getCurrent();
    }

    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }

    /** Waits up to 10 s until a screen of the type is current. */
    static Displayable waitFor(Class type) {
        for (int i = 0; i < 1000 && !type.isInstance(current()); i++) {
            pause(10);
        }
        if (!type.isInstance(current())) {
            throw new AssertionError("expected " + type.getName() + " but showing " + current());
        }
        return current();
    }

    /** The next link the game opened, waiting up to 5 s, since the host opens it on a thread. */
    static String nextOpened() {
        for (int i = 0; i < 500 && opened.isEmpty(); i++) {
            pause(10);
        }
        if (opened.isEmpty()) {
            throw new AssertionError("no link opened");
        }
        String url = (String) opened.firstElement();
        opened.removeElementAt(0);
        return url;
    }

    /** Start from the menu, as a player does. */
    static void startGame() {
        MenuCanvas menu = Midlet.Jigsaw.MC;
        menu.selectedMenu = 1;
        menu.keyPressed(-5);
        waitFor(Track.class);
    }

    /** Puts the boy just short of the right side, clear of the lanes, and walks him over it. */
    static void cross() {
        Track track = Midlet.Jigsaw.track;
        int before = (int) Track.score;
        track.boy_y = 160;
        track.boy_x = 212;
        track.keyPressed(Canvas.KEY_NUM6);
        for (int i = 0; i < 200 && Track.score == before; i++) {
            pause(10);
        }
        track.keyReleased(Canvas.KEY_NUM6);
        assertEquals(before + 1, (int) Track.score);
    }

    /** Waits until the banners are gone and play runs. */
    static void waitForPlay() {
        Track track = Midlet.Jigsaw.track;
        for (int i = 0; i < 600 && (track.boolLevelFinish || Track.boolNextLevel || track.boolready); i++) {
            pause(10);
        }
        assertFalse(track.boolLevelFinish || Track.boolNextLevel || track.boolready);
    }

    /** The colour a canvas paints at x, y, as 0xRRGGBB. */
    static int pixel(Canvas canvas, int x, int y) {
        Image img = Image.createImage(240, 320);
        if (canvas instanceof MenuCanvas) {
            ((MenuCanvas) canvas).paint(img.getGraphics());
        } else {
            ((Track) canvas).paint(img.getGraphics());
        }
        int[] rgb = new int[1];
        img.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }
}
