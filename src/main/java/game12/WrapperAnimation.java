package game12;

import java.util.TimerTask;

class WrapperAnimation extends TimerTask {

    WrapperAd lc;

    public WrapperAnimation(WrapperAd lc) {
        this.lc = lc;
    }

    public void run() {
        lc.count++;
        // 30 ticks of 500 ms give up on the ad after 15 seconds.
        if (lc.count >= 30) {
            if (lc.isOnStart) {
                lc.aMidlet.startMainApp();
            } else {
                lc.aMidlet.midpStop();
            }
            lc.endTimer();
        }
        // Repaint each tick to advance the dots.
        lc.repaint();
        lc.serviceRepaints();
    }
}
