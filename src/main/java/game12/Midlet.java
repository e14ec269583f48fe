/*
 * Drives the MIDlet's screen flow. The constructor builds the ad, loading, menu and game screens
 * once. The static ScreenNo (0 ad/loading, 1 menu, 2 resume, 3 game) decides which one startApp
 * and startMainApp show. On a fresh start the ad canvas runs first and calls back into
 * startMainApp or midpStop when it finishes, and startMainApp then moves on to the loading canvas.
 */
package game12;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Midlet extends MIDlet {

    WrapperAd wrapperAd;
    LoadingCanvas lc;
    MenuCanvas MC;
    Track track;
    public static Midlet Jigsaw;
    Display display;
    public static int ScreenNo;
    static String App_ID = "";

    public Midlet() {
        // Reads the App-ID attribute from the application descriptor; startApp only prints it.
        App_ID = getAppProperty("App-ID");
        Jigsaw = this;
        ScreenNo = 0;
        wrapperAd = new WrapperAd(this);
        lc = new LoadingCanvas(this);
        MC = new MenuCanvas(this);
        track = new Track(this);
    }

    protected void startMainApp() {
        if (ScreenNo == 1) {
            StartMenuScreen();
        } else if (ScreenNo == 2) {
            gameResume();
        } else {
            // ScreenNo 0 here means the ad has just ended, so the loading canvas follows; ScreenNo
            // 3 also falls through to this branch.
            Display.getDisplay(this).setCurrent(lc);
        }
    }

    public void constructorMainApp() {
    }

    public void startApp() {


        System.out.println(App_ID);
        if (ScreenNo == 0) {
            wrapperAd.AdsForm(true);
            Display.getDisplay(this).setCurrent(wrapperAd);

        }
        else if (ScreenNo == 1) {
            StartMenuScreen();
        } else if (ScreenNo == 2) {
            gameResume();
        } else if (ScreenNo == 3) {
            Track.CurrentScreen = Track.GScreen;
            StartGameScreen();
        }




    }

    void gameResume() {
        Display.getDisplay(this).setCurrent(track);

    }

    void midpStop() {
        destroyApp(false);
        this.notifyDestroyed();

    }

    protected void pauseApp() {
        pauseMainApp();
    }

    protected void pauseMainApp() {
        // Stops the game timer while the application is paused.
        track.endTimer();
    }

    void midpMainStop() {
        destroyApp(false);
        this.notifyDestroyed();

    }

    void StartMenuScreen() {
        ScreenNo = 1;
        Display.getDisplay(this).setCurrent(MC);
    }

    void StartGameScreen() {
        ScreenNo = 3;
        // Resets the game state before showing it, so this path starts a new game rather than
        // resuming one.
        track.setInitialValue();
        Display.getDisplay(this).setCurrent(track);

    }

    public void destroyApp(boolean unconditional) {
    }

    public void iOpenUrl(String URL) {
        System.out.println("oepn URL" + URL);
        try {
            this.platformRequest(URL);
        } catch (Exception e) {
        }
    }
}
