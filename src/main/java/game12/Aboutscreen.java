package game12;

/**
 * About page: the help page with its own text.
 */
public class Aboutscreen extends HelpScreen {

    public Aboutscreen(MenuCanvas canvas) {
        super(canvas);
        HelpText = "About : !"
                + "Help the boy cross a busy road. !"
                + " Every crossing scores a point and makes the cars faster. ";
    }
}
