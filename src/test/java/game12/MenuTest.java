/*
 * Drives the real MIDlet's main menu and its pages with no ad served. Each test reaches into
 * MenuCanvas fields and then checks the screen flag, the current Displayable, painted pixels or
 * the links the host was asked to open. The before-each step needs the menu to still be current,
 * puts it back on the main screen and empties the link list, so a page left open by one test
 * cannot take the next test's keys. Name order makes job01 see a fresh start record.
 */
package game12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * The start without an ad, the main menu and its pages; the exit comes last, as it ends the game.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

    /**
     * Every ad slot and band is expected to open this link when no ad came back.
     */
    static final String STUDIO = "http://www.studio.example/";
    static MenuCanvas menu;

    @BeforeClass
    public static void startGame() throws Exception {
        Game.start();
        menu = (MenuCanvas) Game.waitFor(MenuCanvas.class);
    }

    @Before
    public void onMenu() {
        assertSame(menu, Game.current());
        // Earlier tests end on a page, such as the help or About page, so the screen flag is put
        // back to the main screen by hand.
        MenuCanvas.Currentscreen = MenuCanvas.MScreen;
        // Links left from a failed test would otherwise be read by nextOpened here.
        Game.opened.removeAllElements();
    }

    @Test
    public void job01and02StartGoesFromAdScreenThroughLoadingToMenu() {
        // The watcher polls, so it may note the menu a moment after waitFor saw it.
        for (int i = 0; i < 100 && Game.shown.size() < 3; i++) {
            Game.pause(10);
        }
        // The watcher adds a name only when it differs from the last one, so these are the first
        // three distinct screens.
        assertEquals(WrapperAd.class.getName(), Game.shown.elementAt(0));
        assertEquals(LoadingCanvas.class.getName(), Game.shown.elementAt(1));
        assertEquals(MenuCanvas.class.getName(), Game.shown.elementAt(2));
        // The bar stopped on its last step, 20 of 20: paint no longer raises step once it starts
        // the menu.
        assertEquals(Midlet.Jigsaw.lc.MaxStep, Midlet.Jigsaw.lc.step);
        assertTrue(Game.opened.isEmpty());
    }

    @Test
    public void job03UpAndDownWrapThroughTheAdSlots() {
        // Traced: from 1, key -1 gives 0, then wraps to 6; key -2 wraps 6 to 0, and three more
        // give 3, which key -5 opens as the help page.
        menu.selectedMenu = 1;
        menu.keyPressed(-1);
        assertEquals(0, menu.selectedMenu);
        menu.keyPressed(-1);
        assertEquals(6, menu.selectedMenu);
        menu.keyPressed(-2);
        assertEquals(0, menu.selectedMenu);
        menu.keyPressed(-2);
        menu.keyPressed(-2);
        menu.keyPressed(-2);
        assertEquals(3, menu.selectedMenu);
        menu.keyPressed(-5);
        assertEquals(MenuCanvas.HScreen, MenuCanvas.Currentscreen);
        // Without an ad both bands show the placeholder, /res/add.png.
        assertEquals(0xff8000, Game.pixel(menu, 5, 5));
        assertEquals(0xff8000, Game.pixel(menu, 5, 315));
    }

    @Test
    public void job03TapSelectsAndActs() {
        // Above the first button and below the last one there is nothing to act on.
        menu.pointerPressed(120, 50);
        // Both points fall outside the buttons, which run from y 60 to 60 + 5 × 40 = 260.
        menu.pointerPressed(120, 270);
        Game.pause(300);
        assertSame(menu, Game.current());
        assertTrue(Game.opened.isEmpty());
        // Buttons are 40 high from y 60: Start, Disclaimer, Help, About, Exit.
        menu.pointerPressed(120, 205);
        menu.pointerReleased(120, 205);
        assertEquals(4, menu.selectedMenu);
        assertEquals(MenuCanvas.AScreen, MenuCanvas.Currentscreen);
        assertSame(menu, Game.current());
    }

    @Test
    public void job04AdSlotsAndBandsOpenTheirLinks() {
        menu.selectedMenu = 0;
        menu.keyPressed(-5);
        assertEquals(STUDIO, Game.nextOpened());
        menu.selectedMenu = 6;
        menu.keyPressed(-5);
        assertEquals(STUDIO, Game.nextOpened());
        // A tap on the bottom band also selects slot 6 before opening the link.
        menu.pointerPressed(120, 300);
        assertEquals(6, menu.selectedMenu);
        assertEquals(STUDIO, Game.nextOpened());
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
    }

    /** Opens the page from its menu slot, checks its text, its link and both ways back. */
    void checkPage(int slot, int screen, HelpScreen page, String first) {
        menu.selectedMenu = slot;
        menu.keyPressed(-5);
        assertEquals(screen, MenuCanvas.Currentscreen);
        // Rows are split with the page's own font and width, and each must fit the 240-px canvas.
        String[] rows = HelpScreen.getTextRows(page.HelpText, page.HelpFont, page.screenW);
        assertEquals(first, rows[0]);
        for (int i = 0; i < rows.length; i++) {
            assertTrue(rows[i], page.HelpFont.stringWidth(rows[i]) <= 240);
        }
        // On a page, key -5 and a release on the top band each open the link without leaving the
        // page.
        menu.keyPressed(-5);
        assertEquals(STUDIO, Game.nextOpened());
        menu.pointerReleased(120, 20);
        assertEquals(STUDIO, Game.nextOpened());
        assertEquals(screen, MenuCanvas.Currentscreen);
        menu.keyPressed(-7);
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
        menu.selectedMenu = slot;
        menu.keyPressed(-5);
        // A release at 230, 310 falls inside the back image, which is 50 × 30 from 190, 290 at the
        // bottom-right.
        menu.pointerReleased(230, 310);
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
    }

    @Test
    public void job05HelpPage() {
        checkPage(3, MenuCanvas.HScreen, new HelpScreen(menu), "How to use application :");
        // A text taller than the band scrolls off the top, then starts again.
        HelpScreen page = new HelpScreen(menu);
        page.HelpText = "";
        // Twenty-five "!"-ended rows make the text far taller than the band checked below.
        for (int i = 0; i < 25; i++) {
            page.HelpText += "Row " + i + " !";
        }
        Image img = Image.createImage(240, 320);
        int[] band = new int[240 * 240];
        boolean shown = false;
        // Only frames from 300 on count, so text must be back in the band, y 40 to 279, late in
        // the run.
        for (int i = 0; i < 400; i++) {
            img.getGraphics().fillRect(0, 0, 240, 320);
            page.draw(img.getGraphics());
            img.getRGB(band, 0, 240, 0, 40, 240, 240);
            for (int j = 0; i >= 300 && j < band.length; j++) {
                shown |= (band[j] & 0xffffff) != 0;
            }
        }
        assertTrue(shown);
    }

    @Test
    public void job06AboutPage() {
        checkPage(4, MenuCanvas.AScreen, new Aboutscreen(menu), "About :");
    }

    @Test
    public void job07DisclaimerPage() {
        checkPage(2, MenuCanvas.DScreen, new DisclamerScreen(menu), "Disclaimer :");
    }

    @Test
    public void job13ExitWithoutAdEndsTheMidlet() {
        menu.selectedMenu = 5;
        menu.keyPressed(-5);
        // With no ad, the exit ad screen ends the MIDlet by itself, and the test allows it up to 5
        // s.
        assertSame(menu.wrapperAd, Game.current());
        for (int i = 0; i < 500 && MIDletBridge.getCurrentMIDlet() == Midlet.Jigsaw; i++) {
            Game.pause(10);
        }
        assertNotSame(Midlet.Jigsaw, MIDletBridge.getCurrentMIDlet());
    }
}
