package game12;

import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;

/**
 * Timer task driving play: each tick runs the banner countdowns, moves the boy, steps his walk
 * frames and repaints the track.
 */
class GameAnimation extends TimerTask {

    int readyTicks = 0;
    int levelFinishTicks = 0;
    int nextLevelTicks = 0;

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
            readyTicks = readyTicks + 1;
        }
        if (readyTicks == 10) {
            track.boolready = false;
            readyTicks = 0;
        }
        // While the level-finish banner shows, all direction flags are cleared every tick so no
        // held key moves the boy behind it.
        if (track.boolLevelFinish == true) {
            track.boolgamebegin = false;
            track.boolforLeft = false;
            track.boolforRight = false;
            track.boolforUp = false;
            track.boolforDown = false;
            levelFinishTicks = levelFinishTicks + 1;
        }
        // After 15 ticks the level-finish banner hands over to the full-screen ad screen if an ad
        // image exists, otherwise to the next-level banner.
        if (levelFinishTicks == 15) {
            track.boolLevelFinish = false;
            track.boolgamebegin = false;
            levelFinishTicks = 0;

            if (FullScreenAd.addImg != null) {
            	track.boolgamebegin=false;
                track.CurrentScreen = track.FSAScreen;
                
            } else {
              
                track.boolNextLevel = true;
            }
        }
        if (track.boolNextLevel == true) {
            track.boolLevelFinish = false;
            track.boolgamebegin = false;
            track.boolforLeft = false;
            track.boolforRight = false;
            track.boolforUp = false;
            track.boolforDown = false;
            nextLevelTicks = nextLevelTicks + 1;
        }
        // The next-level banner lasts 15 ticks, then play resumes.
        if (nextLevelTicks == 15) {
            track.boolNextLevel = false;
            track.boolgamebegin = true;
            nextLevelTicks = 0;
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
