package game12;

import java.util.TimerTask;

/**
 * Timer task that repaints the menu each tick, which also moves the help text's scrolling on.
 */
class Animation extends TimerTask {

    MenuCanvas mc;

    public Animation(MenuCanvas c) {
        mc = c;
    }

    public void run() {
        mc.mypaint();
    }
}
