package game12;

/**
 * Values shared by the screens: the canvas size the game is laid out for, and the id it hands
 * the ad service.
 */
public class Constants {

    public static final int CANVAS_WIDTH = 240;
    public static final int CANVAS_HEIGHT = 320;
    public static final String MLID = "game12";
}
