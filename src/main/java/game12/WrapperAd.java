/*
 * Shows a full-screen banner ad before the game starts (isOnStart true) or before it exits
 * (false). AdsForm starts an asynchronous fetch through GetAddsData and a 500 ms timer whose ticks
 * raise count to animate the loading text. The fetch answers through adsReceived or
 * adsReceivedError, and the timer forces the same start-or-exit step once count reaches 30, about
 * 15 seconds. Whichever path runs first cancels the timer.
 */
package game12;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class WrapperAd extends Canvas implements AddsResponce, CommandListener {

    public static GetAddsData getAds;
    Image addImg = null;
    Command Click;
    Command exit;
    Command Skip;
    String addURL;
    String[] loadingdata = {"Loading Data.", "Loading Data..", "Loading Data..."};
    boolean isOnStart = true;
    Midlet aMidlet;
    /**
     * Refreshed in AdsForm and sizeChanged so that paint and the ad request use the current canvas
     * size.
     */
    int ScreenW = this.getWidth();
    int ScreenH = this.getHeight();
    Timer Wrappertimer;
    Font WrapperFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    int count = 0;

    public void sizeChanged(int w, int h) {
        ScreenH = h;
        ScreenW = w;
    }

    public WrapperAd(Midlet appMidlet) {
        aMidlet = appMidlet;
    }

    public void AdsForm(boolean AdPosition) {
        // Resetting count restarts the 30-tick timeout and the loading animation for each new
        // request.
        count = 0;
        ScreenW = this.getWidth();
        ScreenH = this.getHeight();
        isOnStart = AdPosition;
        getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, "other", "true");
        getAds.getAdsBannerInThread();
        startTimer();

    }

    protected void paint(Graphics g) {
        // The two literals never match, so the background is black and the text white.
        if ("other".equals("ovi")) {
            g.setColor(255, 255, 255);
        } else {
            g.setColor(0, 0, 0);
        }
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setFont(WrapperFont);
        if ("other".equals("ovi")) {
            g.setColor(0, 0, 0);
        } else {
            g.setColor(255, 255, 255);
        }
        if (addImg != null) {
            g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.VCENTER | Graphics.HCENTER);
        } else {
            // count % 3 cycles the dots: count 4 shows the second entry, "Loading Data..".
            g.drawString(loadingdata[count % 3], ScreenW / 2, ScreenH / 2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public void startTimer() {
        // The null check stops a second call from scheduling a second timer; endTimer clears the
        // field so a later AdsForm can start one again.
        if (Wrappertimer == null) {
            Wrappertimer = new Timer();
            Wrappertimer.schedule(new WrapperAnimation(this), 500, 500);
        }
    }

    synchronized void endTimer() {
        if (Wrappertimer != null) {
            Wrappertimer.cancel();
            Wrappertimer = null;
        }
    }

    void ShowStartAd() {
        this.repaint();
        this.serviceRepaints();
        Click = new Command("Click", Command.OK, 1);
        Skip = new Command("Skip", Command.CANCEL, 2);
        this.addCommand(Click);
        this.addCommand(Skip);
        this.setCommandListener(this);
    }

    void ShowEndAd() {
        this.repaint();
        this.serviceRepaints();
        try {
            // Removes the start-ad commands if present, so the exit ad offers only Click and Exit;
            // any failure is ignored.
            this.removeCommand(Click);
            this.removeCommand(Skip);
        } catch (Exception e) {
        }
        Click = new Command("Click", Command.OK, 1);
        exit = new Command("Exit", Command.EXIT, 3);
        this.addCommand(Click);
        this.addCommand(exit);
        this.setCommandListener(this);
    }

    public void adsReceived(Vector listData) {
        // Too late: the 30-tick timeout has already moved on.
        if (count >= 30) {
            return;
        }
        // The reply lists the banner image first and its click URL second.
        addImg = (Image) listData.elementAt(0);
        addURL = (String) listData.elementAt(1);
        if (addImg != null) {
            if (isOnStart) {
                ShowStartAd();
            } else {
                ShowEndAd();
            }
            endTimer();
        } else {
            // With no image there is nothing to show, so it moves on at once, the same way the
            // timeout would.
            if (isOnStart) {
                aMidlet.startMainApp();
            } else {
                aMidlet.midpStop();
            }
            endTimer();
        }
    }

    public void adsReceivedError(int errorCode) {

        if (count >= 30) {
            return;
        }
        if (isOnStart) {
            aMidlet.startMainApp();
        } else {
            aMidlet.midpStop();
        }
        endTimer();
    }

    public void commandAction(Command cmd, Displayable disp) {
        // Click opens the ad URL through the platform but leaves the ad on screen; Skip and Exit
        // leave it.
        if (cmd == Click) {
            try {
                aMidlet.platformRequest(addURL);
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        if (cmd == Skip) {
            aMidlet.startMainApp();
        }
        if (cmd == exit) {
            aMidlet.midpStop();
        }

    }
}
