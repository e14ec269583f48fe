/*
 * Stand-in for the outside ad service's library. It answers from this machine's settings instead
 * of the network: with the system properties ads.image (a resource path) and ads.url set, the
 * listener gets that image and link; without them it gets an error.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData {

    /**
     * Error code given when no ad is set or its image does not load.
     */
    public static final int NO_AD = 1;
    /**
     * Stands in for the round trip to the ad server; the screens that ask show themselves right
     * after asking.
     */
    static final long DELAY = 1000;

    private final AddsResponce listener;

    public GetAddsData(MIDlet midlet, String mlid, int width, int height, AddsResponce listener,
            String platform, String fullScreen) {
        this.listener = listener;
    }

    public void getAdsBannerInThread() {
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(DELAY);
                } catch (InterruptedException e) {
                }
                answer();
            }
        }.start();
    }

    void answer() {
        String image = System.getProperty("ads.image");
        String url = System.getProperty("ads.url");
        if (image == null || url == null) {
            listener.adsReceivedError(NO_AD);
            return;
        }
        Image img;
        try {
            img = Image.createImage(image);
        } catch (Exception e) {
            listener.adsReceivedError(NO_AD);
            return;
        }
        Vector ads = new Vector();
        ads.addElement(img);
        ads.addElement(url);
        listener.adsReceived(ads);
    }
}
