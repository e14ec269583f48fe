/*
 * Timer task that runs every 500 ms for WrapperAd: it advances count, and at 30 ticks ends the ad
 * wait by starting or stopping the app, then repaints.
 */
package game12;

import java.util.TimerTask;

class WrapperAnimation extends TimerTask {

    WrapperAd wrapperAd;

    public WrapperAnimation(WrapperAd wrapperAd) {
        this.wrapperAd = wrapperAd;
    }

    public void run() {
        wrapperAd.count++;
        if (wrapperAd.count >= 30) {
            if (wrapperAd.isOnStart) {
                wrapperAd.aMidlet.startMainApp();
            } else {
                wrapperAd.aMidlet.midpStop();
            }
            wrapperAd.endTimer();
        }
        wrapperAd.repaint();
        wrapperAd.serviceRepaints();
    }
}
