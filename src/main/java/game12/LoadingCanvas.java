package game12;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Loading screen shown after the start ad; a LoadingAnimation fills its bar step by step, then
 * the main menu follows. Also loads the back image and scales the art for the other screens.
 */
public class LoadingCanvas extends Canvas {

    /**
     * Back button drawn at the bottom-right by the other screens.
     */
    public static Image back;
    Midlet midlet;
    Timer timer;
    Image background;
    int screenW = Constants.CANVAS_WIDTH;
    int screenH = Constants.CANVAS_HEIGHT;
    int MaxStep = 20;
    int step;

    public LoadingCanvas(Midlet m) {
        setFullScreenMode(true);
        midlet = m;
        try {
            // Same size as Track's own back image: 50x30 on 240x320.
            back = scaleImage(Image.createImage("/res/back.png"), (int) (0.20833333333333337 * screenW), (int) (0.09375 * screenH));
            background = scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
        } catch (IOException ex) {
            System.out.println("image not loaded");
        }
    }

    /**
     * Nearest-neighbour resize: each target pixel takes its source pixel, alpha included.
     */
    public static Image scaleImage(Image src, int w, int h) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
        int[] dstRGB = new int[w * h];
        for (int y = 0; y < h; y++) {
            int srcRow = (y * srcH / h) * srcW;
            for (int x = 0; x < w; x++) {
                dstRGB[y * w + x] = srcRGB[srcRow + x * srcW / w];
            }
        }
        return Image.createRGBImage(dstRGB, w, h, true);
    }

    protected void showNotify() {
        // Each showing runs the bar from empty.
        if (timer == null) {
            step = 0;
            timer = new Timer();
            timer.schedule(new LoadingAnimation(this), 100, 100);
        }
    }

    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (background != null) {
            g.drawImage(background, 0, 0, Graphics.LEFT | Graphics.TOP);
        }
        g.setColor(255, 255, 255);
        g.drawString("Loading...", screenW / 2, screenH / 2 - 20, Graphics.BOTTOM | Graphics.HCENTER);
        g.drawRect(20, screenH / 2 - 5, screenW - 40, 10);
        g.fillRect(20, screenH / 2 - 5, (screenW - 40) * step / MaxStep, 10);
        if (timer != null && step >= MaxStep) {
            timer.cancel();
            timer = null;
            midlet.StartMenuScreen();
        } else if (timer != null) {
            step++;
        }
    }
}
