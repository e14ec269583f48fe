/*
 * Draws text with a bitmap font cut from Text.png into 6x8-pixel cells. Each character's position
 * in CharLine becomes the sprite frame number. paint first calls setXY to turn the anchor
 * constants into a top-left start point stored in X and Y. It then steps right one cell width per
 * character.
 */
package game12;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TextWriter {

    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;
    public static final int HCENTER = 5;
    public static final int VCENTER = 6;
    public static final int CELLH = 8;
    public static final int CELLW = 6;
    public Sprite sprite;
    public static Image Text_Image;
    private String CharLine = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789'";
    int X, Y;

    public TextWriter() {
        try {
            Text_Image = Image.createImage("/res/Text.png");
        } catch (Exception e) {
            // The sprite below fails on a null image; this shows why.
            e.printStackTrace();
        }
        sprite = new Sprite(Text_Image, CELLW, CELLH);
    }

    public void paint(Graphics g, String text, int Xco, int Yco, int XANCOR, int YANCOR) {
        setXY(text.length(), Xco, Yco, XANCOR, YANCOR);

        for (int i = 0; i < text.length(); i++) {
            int indexOfChar = CharLine.indexOf(text.charAt(i));
            // Example: with X = 10, the third character (i = 2) is placed at 10 + 2*6 = 22.
            sprite.setRefPixelPosition(X + (i * CELLW), Y);
            sprite.setFrame(indexOfChar);
            sprite.paint(g);
        }
    }

    int searchchar(char ch) {
        int i;
        // Returns the first matching index; when no earlier position matches it returns
        // CharLine.length() - 1.
        for (i = 0; i < CharLine.length() - 1; i++) {
            if (CharLine.charAt(i) == ch) {
                return i;
            }
        }
        return i;
    }

    void setXY(int len, int Xco, int Yco, int XANCOR, int YANCOR) {
        if (YANCOR == TextWriter.TOP) {
            Y = Yco;
        } else if (YANCOR == TextWriter.BOTTOM) {
            Y = Yco - CELLH;
        } else if (YANCOR == TextWriter.VCENTER) {
            Y = Yco - (CELLH / 2);
        }

        if (XANCOR == TextWriter.LEFT) {
            X = Xco;
        } else if (XANCOR == TextWriter.RIGHT) {
            // Example: five characters right-anchored at 100 start at 100 - 30 = 70, and HCENTER
            // gives 100 - 15 = 85; an unknown anchor keeps the previous X.
            X = Xco - (CELLW * len);
        } else if (XANCOR == TextWriter.HCENTER) {
            X = Xco - ((CELLW * len) / 2);
        }
    }
}
