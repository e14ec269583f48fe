/*
 * Plays on the real track with no ad served. The tests set Track's fields directly, such as the
 * boy's position, the car pattern and the pause flags, to build a scene, then check fields,
 * painted pixels, stored scores or opened links. The before-each step starts the menu through the
 * MIDlet and clears the link list, so every test opens the game from the menu itself.
 */
package game12;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Play on the track without an ad, the host's pause, other sizes, bitmap text and links.
 */
public class PlayTest {

    static final String STUDIO = "http://www.studio.example/";
    static MenuCanvas menu;
    static Track track;

    @BeforeClass
    public static void startMidlet() throws Exception {
        Game.start();
        menu = (MenuCanvas) Game.waitFor(MenuCanvas.class);
        track = Midlet.Jigsaw.track;
    }

    @Before
    public void onMenu() {
        // Tests such as job10 and job12 end on the track or the menu, so this makes every test
        // start from the same menu.
        Midlet.Jigsaw.StartMenuScreen();
        Game.opened.removeAllElements();
    }

    @Test
    public void job08PlayMovesTheBoyScoresAndLevelsUp() {
        Game.startGame();
        // Just after starting, the ready banner is up, as the flag and the centre pixel show.
        assertTrue(track.boolready);
        assertEquals(0x00a000, Game.pixel(track, 120, 160));
        Game.waitForPlay();
        int y = track.boy_y;
        // Holding key 2 for 300 ms has to lower boy_y, moving the boy up.
        track.keyPressed(Canvas.KEY_NUM2);
        Game.pause(300);
        track.keyReleased(Canvas.KEY_NUM2);
        assertTrue(track.boy_y < y);
        // Each row pairs a key with a tap point that has the same effect, in the order left,
        // right, down, up, matching the flags read into held and tapped, so row i must set only
        // flag i.
        int[][] keysAndTaps = {{Canvas.KEY_NUM4, 30, 160}, {Canvas.KEY_NUM6, 210, 160},
            {Canvas.KEY_NUM8, 120, 260}, {Canvas.KEY_NUM2, 120, 60}};
        for (int i = 0; i < keysAndTaps.length; i++) {
            int[] k = keysAndTaps[i];
            track.keyPressed(k[0]);
            boolean[] held = {track.boolforLeft, track.boolforRight, track.boolforDown, track.boolforUp};
            track.keyReleased(k[0]);
            track.pointerPressed(k[1], k[2]);
            boolean[] tapped = {track.boolforLeft, track.boolforRight, track.boolforDown, track.boolforUp};
            track.pointerReleased(k[1], k[2]);
            boolean[] one = new boolean[4];
            one[i] = true;
            assertArrayEquals(one, held);
            assertArrayEquals(one, tapped);
            // After the key release and the pointer release, no direction flag is left set.
            assertFalse(track.boolforLeft || track.boolforRight || track.boolforDown || track.boolforUp);
        }
        // The cars move on their own, so car 1's y changes while the boy stands still.
        int carY = track.Car1Y;
        Game.pause(300);
        assertNotEquals(carY, track.Car1Y);
        // Each crossing adds 2 to the speed, 12 and then 14. With no full-screen ad the
        // level-finish banner leads straight to the next-level banner and back to play on the same
        // track.
        Game.cross();
        assertEquals(12, track.speed);
        assertTrue(track.boolLevelFinish);
        for (int i = 0; i < 300 && !Track.boolNextLevel; i++) {
            Game.pause(10);
        }
        assertTrue(Track.boolNextLevel);
        Game.waitForPlay();
        assertSame(track, Game.waitFor(Track.class));
        Game.cross();
        assertEquals(14, track.speed);
    }

    @Test
    public void job10GameOverSavesTheBestScoreAndTheNextGameReadsIt() {
        Game.startGame();
        Game.waitForPlay();
        // Pattern 0 paints no car 1: its sprite, left where it was, hits nothing.
        track.Car1Y = 0;
        track.carPattern = 0;
        track.CarSprite.setPosition(track.boy_x, track.boy_y);
        Game.pause(300);
        // This crossing makes the score 1 before the crash below.
        Game.cross();
        Game.waitForPlay();
        // Every 10 ms the boy is put back onto the car sprite, 20 px below its top, until a hit
        // ends the run and the record store holds the best score, written as "1.0".
        for (int i = 0; i < 500 && !"1.0".equals(rms_counter.Get("MAXscore")); i++) {
            track.carPattern = 1;
            track.boy_x = track.CarSprite.getX();
            track.boy_y = track.CarSprite.getY() + 20;
            Game.pause(10);
        }
        assertEquals("1.0", rms_counter.Get("MAXscore"));
        assertEquals(1, (int) Track.MAXscore);
        // The run is over: walking on scores no more.
        track.boy_x = 212;
        track.keyPressed(Canvas.KEY_NUM6);
        Game.pause(300);
        track.keyReleased(Canvas.KEY_NUM6);
        assertEquals(1, (int) Track.score);
        track.keyPressed(-7);
        assertSame(menu, Game.waitFor(MenuCanvas.class));
        // With the in-memory best cleared, a new game must read 1 back from the record store while
        // its score starts at 0.
        Track.MAXscore = 0;
        Game.startGame();
        assertEquals(1, (int) Track.MAXscore);
        assertEquals(0, (int) Track.score);
    }

    @Test
    public void job11AdBandsOpenTheirLinkAndPauseUntilReleased() {
        Game.startGame();
        Game.waitForPlay();
        // Key -1 selects the top band, and key -5 opens its link and pauses play until that key is
        // released.
        track.keyPressed(-1);
        track.keyPressed(-5);
        assertTrue(track.pausegame);
        assertEquals(STUDIO, Game.nextOpened());
        assertEquals(0x808000, Game.pixel(track, 120, 160));
        track.keyReleased(-5);
        assertFalse(track.pausegame);
        // Two -2 presses move to the bottom band; here a tap release, not the key, ends the pause.
        track.keyPressed(-2);
        track.keyPressed(-2);
        track.keyPressed(-5);
        assertTrue(track.pausegame);
        assertEquals(STUDIO, Game.nextOpened());
        track.pointerReleased(120, 160);
        assertFalse(track.pausegame);
        track.keyPressed(-1);
    }

    @Test
    public void job12BackKeyAndBackImageReturnToTheMenu() {
        Game.startGame();
        track.keyPressed(-7);
        track.keyReleased(-7);
        assertSame(menu, Game.waitFor(MenuCanvas.class));
        Game.startGame();
        // The tap at 235, 315 lies in the back image's 50 × 30 area at the bottom-right corner.
        track.pointerPressed(235, 315);
        track.pointerReleased(235, 315);
        assertSame(menu, Game.waitFor(MenuCanvas.class));
    }

    @Test
    public void job14HostPauseResumesTheMenuOrANewGame() {
        // The host's pause and resume brings back the menu when there is no game. During play it
        // brings back the track with the ready banner up again.
        Midlet.Jigsaw.pauseApp();
        Midlet.Jigsaw.startApp();
        assertSame(menu, Game.waitFor(MenuCanvas.class));
        Game.startGame();
        Game.waitForPlay();
        Midlet.Jigsaw.pauseApp();
        Midlet.Jigsaw.startApp();
        assertSame(track, Game.waitFor(Track.class));
        assertTrue(track.boolready);
    }

    @Test
    public void job15OtherSizesShowTheOrientationNotice() {
        menu.selectedMenu = 1;
        // At 320 × 240 a notice fills the canvas and key -2 leaves the selection at 1. Back at 240
        // × 320 the band shows again and the same key moves to 2.
        menu.sizeChanged(320, 240);
        assertEquals(0x191919, Game.pixel(menu, 5, 5));
        menu.keyPressed(-2);
        assertEquals(1, menu.selectedMenu);
        menu.sizeChanged(240, 320);
        assertEquals(0xff8000, Game.pixel(menu, 5, 5));
        menu.keyPressed(-2);
        assertEquals(2, menu.selectedMenu);
        Game.startGame();
        track.sizeChanged(320, 240);
        assertEquals(0x191919, Game.pixel(track, 5, 5));
        track.sizeChanged(240, 320);
        assertEquals(0xff8000, Game.pixel(track, 5, 5));
    }

    /** The box, {left, top, right, bottom}, that "AB" covers when drawn at 120, 100. */
    static int[] textBox(int xAnchor, int yAnchor) {
        Image img = Image.createImage(240, 320);
        Graphics g = img.getGraphics();
        g.setColor(0xffffff);
        // On a white page any other pixel is text. The box starts inverted, so the first text
        // pixel sets all four edges.
        g.fillRect(0, 0, 240, 320);
        menu.textWrite.paint(g, "AB", 120, 100, xAnchor, yAnchor);
        int[] rgb = new int[240 * 320];
        img.getRGB(rgb, 0, 240, 0, 0, 240, 320);
        int[] box = {240, 320, -1, -1};
        for (int i = 0; i < rgb.length; i++) {
            if ((rgb[i] & 0xffffff) != 0xffffff) {
                box[0] = Math.min(box[0], i % 240);
                box[1] = Math.min(box[1], i / 240);
                box[2] = Math.max(box[2], i % 240);
                box[3] = Math.max(box[3], i / 240);
            }
        }
        return box;
    }

    @Test
    public void job16TextWriterDrawsAtEachAnchor() {
        // "AB" covers 12 × 8 px. It spans 120 to 131 by 100 to 107 from the top-left, ends at 119,
        // 99, one pixel before the anchor, for bottom-right, and sits 6 and 4 px back, at 114, 96,
        // when centred.
        assertArrayEquals(new int[] {120, 100, 131, 107}, textBox(TextWriter.LEFT, TextWriter.TOP));
        assertArrayEquals(new int[] {108, 92, 119, 99}, textBox(TextWriter.RIGHT, TextWriter.BOTTOM));
        assertArrayEquals(new int[] {114, 96, 125, 103}, textBox(TextWriter.HCENTER, TextWriter.VCENTER));
    }

    @Test
    public void job17OpenUrlHandsTheLinkToTheHost() {
        // A link opened directly reaches the host's listener just as one opened from a screen
        // does.
        Midlet.Jigsaw.iOpenUrl("http://example.test/page");
        assertEquals("http://example.test/page", Game.nextOpened());
    }
}
