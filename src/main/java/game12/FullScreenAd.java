package game12;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

/**
 * Full-screen ad that Track shows between levels when the ad service gave one; closing it shows
 * the next-level banner.
 */
public class FullScreenAd implements AddsResponce {

    /**
     * Stays null while there is no ad, so GameAnimation goes straight to the next-level banner.
     */
    public static Image addImg = null;
    String addURL;
    Midlet midlet;
    int screenW, screenH;
    private GetAddsData getAds;

    public FullScreenAd(Midlet m) {
        midlet = m;
    }

    public void LoadImages(int w, int h) {
        screenW = w;
        screenH = h;
        getAds = new GetAddsData(midlet, Constants.MLID, w, h, this, "other", "true");
        getAds.getAdsBannerInThread();
    }

    public void adsReceived(Vector ads) {
        Image img = (Image) ads.elementAt(0);
        addURL = (String) ads.elementAt(1);
        if (img != null) {
            addImg = LoadingCanvas.scaleImage(img, screenW, screenH);
        }
    }

    public void adsReceivedError(int errorCode) {
    }

    public void DrawFullScreenAd(Graphics g) {
        g.drawImage(addImg, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    public void keyPressed(int keyCode) {
        if (keyCode == -5) {
            midlet.iOpenUrl(addURL);
        } else if (keyCode == -7) {
            close();
        }
    }

    public void pointerReleased(int x, int y) {
        if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            close();
        } else {
            keyPressed(-5);
        }
    }

    /**
     * Back to play behind the next-level banner.
     */
    void close() {
        Track.CurrentScreen = Track.GScreen;
        Track.boolNextLevel = true;
    }
}
