package game12;

/**
 * Disclaimer page: the help page with its own text.
 */
public class DisclamerScreen extends HelpScreen {

    public DisclamerScreen(MenuCanvas canvas) {
        super(canvas);
        HelpText = "Disclaimer : !"
                + "This game is provided as is, without warranty of any kind. !"
                + " Ads shown in it belong to their owners. ";
    }
}
