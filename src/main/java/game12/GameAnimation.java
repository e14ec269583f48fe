package game12;

import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;

/**
 * Timer task driving play: each tick runs the banner countdowns, moves the boy, steps his walk
 * frames and repaints the track.
 */
class GameAnimation extends TimerTask {

    int count = 0;
    int count1 = 0;
    int count2 = 0;

    Track track;
	private Graphics g;
    
    public GameAnimation(Track t) {
        track = t;
    }

    public void run() {
        if (track.pausegame == false) {
            track.boolgamebegin = true;
        }
        // boolready stays set for 10 ticks, then clears itself.
        if (track.boolready == true) {
            count = count + 1;
        }
        if (count == 10) {
            track.boolready = false;
            count = 0;
        }
        // While the level-2 banner shows, all direction flags are cleared every tick so no held
        // key moves the boy behind it.
        if (track.boolimglevel2 == true) {
            track.boolgamebegin = false;
            track.boolforLeft = false;
            track.boolforRight = false;
            track.boolforUp = false;
            track.boolforDown = false;
            count1 = count1 + 1;
        }
        // After 15 ticks the level-2 banner hands over to the full-screen ad screen if an ad image
        // exists, otherwise to the level-3 banner.
        if (count1 == 15) {
            track.boolimglevel2 = false;
            track.boolgamebegin = false;
            count1 = 0;

            if (FullScreenAd.addImg != null) {
            	track.boolgamebegin=false;
                track.CurrentScreen = track.FSAScreen;
                
            } else {
              
                track.boolimglevel3 = true;
            }
        }
        if (track.boolimglevel3 == true) {
            track.boolimglevel2 = false;
            track.boolgamebegin = false;
            track.boolforLeft = false;
            track.boolforRight = false;
            track.boolforUp = false;
            track.boolforDown = false;
            count2 = count2 + 1;
        }
        // The level-3 banner lasts 15 ticks, then play resumes.
        if (count2 == 15) {
            track.boolimglevel3 = false;
            track.boolgamebegin = true;
            count2 = 0;
        }

        track.Movement();

        // Walk frames advance only while some direction is held.
        if (track.boolforDown == true || track.boolforLeft == true
                || track.boolforRight == true || track.boolforUp == true) {
            track.boySprite.nextFrame();
        }
        // A car that has passed the bottom edge is replaced.
        if (track.Car1Y > track.screenH) {
            track.randomCar();
        }
        track.repaint();
    }
}
