package game12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * The game with the ad service serving an ad: the start ad, the menu bands, the full-screen ad
 * between levels and the exit ad, in the order a player meets them.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdTest {

    static final String AD = "http://ads.example/";
    static MenuCanvas menu;
    static Track track;

    @BeforeClass
    public static void startWithAnAd() throws Exception {
        System.setProperty("ads.image", "/res/add.png");
        System.setProperty("ads.url", AD);
        Game.start();
        menu = Midlet.Jigsaw.MC;
        track = Midlet.Jigsaw.track;
    }

    /** Waits up to 5 s for the ad screen to show its ad and commands. */
    static void waitForAd(WrapperAd screen) {
        for (int i = 0; i < 500 && screen.Skip == null && screen.exit == null; i++) {
            Game.pause(10);
        }
        assertNotNull(screen.addImg);
        assertSame(screen, Game.current());
    }

    @Test
    public void job01StartAdClickOpensItsLinkAndSkipGoesOn() {
        WrapperAd start = (WrapperAd) Game.waitFor(WrapperAd.class);
        waitForAd(start);
        start.commandAction(start.Click, start);
        assertEquals(AD, Game.nextOpened());
        // No timeout moves on from a shown ad.
        Game.pause(1000);
        assertSame(start, Game.current());
        start.commandAction(start.Skip, start);
        Game.waitFor(LoadingCanvas.class);
        Game.waitFor(MenuCanvas.class);
    }

    @Test
    public void job03and04MenuBandsOpenTheAd() {
        menu.selectedMenu = 0;
        menu.keyPressed(-5);
        assertEquals(AD, Game.nextOpened());
        menu.pointerPressed(120, 300);
        assertEquals(AD, Game.nextOpened());
    }

    /** Crosses the road and waits for the full-screen ad. */
    static void crossToTheAd() {
        Game.waitForPlay();
        Game.cross();
        for (int i = 0; i < 300 && Track.CurrentScreen != Track.FSAScreen; i++) {
            Game.pause(10);
        }
        assertEquals(Track.FSAScreen, Track.CurrentScreen);
        assertEquals(0xff8000, Game.pixel(track, 120, 160));
    }

    /** The ad closed: the next-level banner is up and the game stays. */
    static void checkClosed() {
        assertEquals(Track.GScreen, Track.CurrentScreen);
        assertTrue(Track.boolNextLevel);
        Game.pause(300);
        assertSame(track, Game.current());
    }

    @Test
    public void job09FullScreenAdBetweenLevels() {
        assertNotNull(FullScreenAd.addImg);
        Game.startGame();
        crossToTheAd();
        track.keyPressed(-5);
        assertEquals(AD, Game.nextOpened());
        track.keyPressed(-7);
        track.keyReleased(-7);
        checkClosed();
        crossToTheAd();
        track.pointerPressed(120, 160);
        track.pointerReleased(120, 160);
        assertEquals(AD, Game.nextOpened());
        track.pointerPressed(235, 315);
        track.pointerReleased(235, 315);
        checkClosed();
        Game.waitForPlay();
        track.keyPressed(-7);
        Game.waitFor(MenuCanvas.class);
    }

    @Test
    public void job13ExitAdClickOpensItsLinkAndExitEnds() {
        menu.selectedMenu = 5;
        menu.keyPressed(-5);
        WrapperAd exit = menu.wrapperAd;
        waitForAd(exit);
        exit.commandAction(exit.Click, exit);
        assertEquals(AD, Game.nextOpened());
        assertSame(Midlet.Jigsaw, MIDletBridge.getCurrentMIDlet());
        exit.commandAction(exit.exit, exit);
        assertNotSame(Midlet.Jigsaw, MIDletBridge.getCurrentMIDlet());
    }
}
