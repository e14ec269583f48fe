/*
 * Renders a scrolling help page inside the menu canvas and handles its keys and taps. MenuCanvas
 * calls draw on each repaint while the help screen is current. draw wraps the help text into rows,
 * draws them in the band between the ad strips and advances a scroll offset kept in
 * ReduceHieghtBy, so the text creeps up five pixels per repaint. The key and pointer handlers
 * either open the canvas's addURL1 link through the midlet or switch MenuCanvas back to its main
 * menu.
 */
package game12;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen {

    public MenuCanvas menuCanvas;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int Helpj;
    int Helpy;
    /**
     * Scroll offset in pixels, subtracted from every row's y; it persists across draws, which is
     * what makes the text move.
     */
    int ReduceHieghtBy = 0;
    String HelpText = "How to use application : !"
            + "1. Launch application by clicking the app icon. !"
            + " 2. Select Start Game to begin. !"
            + " 3. Use KEY 4,KEY 6,KEY 8, and KEY 2 to move the Boy left,up,down. !"
            + " 4. BOY will cross the road with help of KEY 6 ";
    String[] Helparray;
    Font HelpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
   

    public HelpScreen(MenuCanvas canvas) {
        menuCanvas = canvas;
    }

    void draw(Graphics g1) {
        // Rows are rebuilt and Helpy and Helpj are reset on every draw, so only ReduceHieghtBy
        // carries scroll state between frames.
        Helparray = DisclamerScreen.getTextRows(HelpText, HelpFont, screenW);
        Helpy = 55;
        Helpj = 0;

        /*
         * Draw the help contents
         */
        g1.setFont(HelpFont);
        g1.setColor(255, 255, 255);
        // Clips to the band between the ad strips so that scrolled rows vanish at its edges: on a
        // 320-pixel screen with displacement 15 the band starts at 40 and is 240 high, ending at
        // 280.
        g1.setClip(0, 55 - menuCanvas.AdsHeightDisplacement, screenW, screenH - 2 * (55 - menuCanvas.AdsHeightDisplacement));
        while (Helpj < Helparray.length) {
            // Rows start at y 55 and step down by the font height, all shifted up by the scroll
            // offset.
            g1.drawString(Helparray[Helpj], 2, Helpy - ReduceHieghtBy, 0);
            Helpy = Helpy + HelpFont.getHeight();
            Helpj = Helpj + 1;
        }
        /*
         * Text scorlling
         * 
         */

        if (Helpy > screenH - menuCanvas.AdsHight + menuCanvas.AdsHeightDisplacement) {
            // Scrolling happens only when the text's unshifted bottom, Helpy, passes the top of
            // the bottom strip (285 on that screen); shorter text stays still.
            ReduceHieghtBy = ReduceHieghtBy + 5;
            // Once the text's bottom has scrolled above the band, it starts again from the top.
            if (Helpy - ReduceHieghtBy < 55 - menuCanvas.AdsHeightDisplacement) {
                ReduceHieghtBy = 0;

            }
        }
        // The clip is reset before the strips and the back image are drawn, since they lie outside
        // the band.
        g1.setClip(0, 0, screenW, screenH);
        drawAdd(g1);
        drawBack(g1);
    }

    /**
     * Draws only separator lines: a yellow one under the top strip when addImg is set and a black
     * one just above the bottom strip when addImg1 is set; MenuCanvas.paint draws the images
     * before calling this screen's draw.
     */
    private void drawAdd(Graphics g) {
        try {
            if(menuCanvas.addImg!=null){
                g.setColor(246,234,46);
                g.fillRect(0,menuCanvas.AdsHight-menuCanvas.AdsHeightDisplacement, screenW, 2);
            }
            if (menuCanvas.addImg1 != null) {
                g.setColor(0, 0, 0);
                g.fillRect(0, screenH - menuCanvas.AdsHight + menuCanvas.AdsHeightDisplacement-2, screenW, 2);
            }

        } catch (Exception e) {

        }
    }

    void drawBack(Graphics g) {
        // The anchor is TOP|LEFT, so offsetting by the image's own width and height puts it flush
        // in the bottom-right corner.
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    void loadImage() {
    }

    /**
     * Only two codes act: -7 returns to the menu and -5 opens addURL1; -6, -2 and -1 reach empty
     * handlers.
     */
    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case -7:
                HandleRight();
                break;
            case -6:
                HandleLeft();
                break;
            case -5:
                HandelOKKey();
                break;
            case -2:
                HandleDown();
                break;
            case -1:
                HandleUp();
                break;
        }
    }

    private void HandleUp() {
    }

    private void HandleDown() {
    }

    private void HandelOKKey() {
        try {
            // A failing platformRequest is caught and only logged, and the help screen stays
            // current.
            menuCanvas.AppMidlet.platformRequest(menuCanvas.addURL1);
        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        // Writes MenuCanvas's static screen selector; the change shows on the repaint MenuCanvas
        // performs right after forwarding the key.
        menuCanvas.Currentscreen = menuCanvas.MScreen;
    }

    /**
     * Only logs which ad strip was hit; actions happen in pointerReleased.
     */
    void calculateSelectionitem(int x, int y) {
        if (y < menuCanvas.AdsHight) {
            System.out.println("Top ADS");
        } else if (y >= screenH - menuCanvas.AdsHight) {
            System.out.println("Bottum ADS");
        }
    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    protected void pointerReleased(int x, int y) {
        // The bottom strip counts as an ad tap everywhere except the back image's corner: the two
        // rectangles cover the part of the strip above the image and the part to its left.
        if ((x > 0 && x < screenW && y > screenH - menuCanvas.AdsHight && y < screenH - LoadingCanvas.back.getHeight())
                || (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - menuCanvas.AdsHight && y < screenH)) {
            keyPressed(-5);
        } else if (x > 0 && x < screenW && y > 0 && y < menuCanvas.AdsHight) {
            // A tap in the top strip opens the same addURL1 link as a tap in the bottom one.
            keyPressed(-5);

        }else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            // Reached only when the back corner is tapped; taps elsewhere do nothing.
            menuCanvas.Currentscreen = menuCanvas.MScreen;
        }

    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * Words are the text between spaces. Each word joins the current row until the row's width
     * plus a space plus the word exceeds _width; the row is then stored and the word opens the
     * next row. A ! right after a space ends the row after the preceding word and is itself
     * skipped. Empty text yields an empty array, and a word wider than _width sits alone on an
     * over-wide row.
     */
    public static String[] getTextRows(String _text, Font _font, int _width) {

        char spaceChar = ' ';
        String nextChar = "";
        String breakMark = "!";
        Vector rowsVector = new Vector();
        StringBuffer currentRowText = new StringBuffer();
        int prevIndex = 0;
        // With no space in the text, the whole text is one word.
        int currIndex = _text.indexOf(spaceChar);
        if (currIndex == -1) {
            currIndex = _text.length();
        }
        int rowWidth = 0;
        int tokenWidth = 0;
        int whitespaceWidth = _font.stringWidth(" ");
        String currentToken = null;

        while (currIndex != -1) {
            currentToken = _text.substring(prevIndex, currIndex);
            if (currIndex < _text.length() - 3) {
                nextChar = _text.substring(currIndex + 1, currIndex + 2);
            }
            tokenWidth = _font.stringWidth(currentToken);
            rowWidth += tokenWidth;
            if (currentRowText.length() > 0) {
                rowWidth += whitespaceWidth;
            }
            // Example: with _width 100, a row at 90, a 20-pixel word and a 5-pixel space give 115,
            // so the row is stored and the word starts a new row with width 20.
            if (currentRowText.length() > 0 && rowWidth > _width
                    || breakMark.equalsIgnoreCase(nextChar)) {

                // On a forced break the word stays in the closing row instead of carrying over
                // into the next one.
                if (breakMark.equalsIgnoreCase(nextChar)) {
                    if (currentRowText.length() > 0) {
                        currentRowText.append(spaceChar);
                    }
                    currentRowText.append(currentToken);
                }

                rowsVector.addElement(currentRowText.toString());
                currentRowText.setLength(0);
                if (!breakMark.equalsIgnoreCase(nextChar)) {
                    currentRowText.append(currentToken);
                }
                // The new row's width starts with the word carried into it; after a forced break
                // it is empty.
                rowWidth = breakMark.equalsIgnoreCase(nextChar) ? 0 : tokenWidth;
            } else {
                if (currentRowText.length() > 0) {
                    currentRowText.append(spaceChar);
                }
                currentRowText.append(currentToken);
            }

            // The final word is placed; stopping here keeps indexOf from searching past the end.
            if (currIndex == _text.length()) {
                break;
            }
            if (breakMark.equalsIgnoreCase(nextChar)) {
                // Skips the space and the ! so the next word starts after the mark: in ": !1.
                // Launch" the row ends at ":" and the next word is "1.".
                prevIndex = currIndex + 2;
            } else {
                prevIndex = currIndex + 1;
            }
            currIndex = _text.indexOf(spaceChar, prevIndex);

            if (currIndex == -1) {
                currIndex = _text.length();
            }
        }

        // Adds the unfinished last row; an empty row is not stored here.
        if (currentRowText.length() > 0) {
            rowsVector.addElement(currentRowText.toString());
        }
        String[] rowsArray = new String[rowsVector.size()];

        rowsVector.copyInto(rowsArray);

        return rowsArray;
    }
}
