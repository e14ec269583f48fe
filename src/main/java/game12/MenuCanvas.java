/*
 * Full-screen main menu that draws a background, a top and a bottom ad strip and five image
 * buttons, and hands drawing and input to the help, about and disclaimer screens according to the
 * static Currentscreen. selectedMenu runs from 0 (top strip) through 1 to 5 (buttons) to 6 (bottom
 * strip). Keys -1 and -2 move it with wraparound and key -5 acts on it, while a tap first sets it
 * from the tap position and then acts. Ad images and links start as a local placeholder and are
 * replaced when the ad library calls adsReceived or adsReceivedError. Input is ignored and a
 * warning is drawn while sizeChanged reports a size other than the configured canvas size.
 */
package game12;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class MenuCanvas extends Canvas implements AddsResponce {

    /**
     * Screen ids compared against Currentscreen; MOScreen has no branch in paint or in the input
     * handlers, so it shows only the background and ads.
     */
    public static int MScreen = 1;
    public static int HScreen = 2;
    public static int AScreen = 3;
    public static int DScreen = 4;
    public static int MOScreen = 5;
    int AdsHight = 50;
    Timer AnimationTimer;
    /**
     * Static, so subscreens switch screens by writing it directly.
     */
    public static int Currentscreen = MScreen;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int OneMenuHight = 30;
    int MenuGap = 10;
    int MaxMenuItem = 5;
    int StartPosXMenuItem = screenW / 2;
    /**
     * Provisional value based on the 30-pixel default row height; the constructor recomputes it
     * from the loaded button image.
     */
    int StartPosYMenuItem = screenH / 2 - ((OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2);
    int selectedMenu = 1;
    /**
     * Whether the top and bottom ad slots are reachable by keys; selectedMenuMinMaxValue turns
     * these flags into the range of selectedMenu.
     */
    boolean[] isAsdOn = {true, true};
    public static String addURL = "";
    public static String addURL1 = "";
    public static Image addImg = null;
    public static Image addImg1 = null;
    Image tempImg;
    /**
     * Pixels by which both ad strips shrink toward the screen edges: the top strip ends at
     * AdsHight minus this, and the bottom strip starts at screenH minus AdsHight plus this.
     */
    public static int AdsHeightDisplacement = 0;
    private GetAddsData getAds = null;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    Image[] MenuImage = new Image[MaxMenuItem];
    Image[] MenuImageSelected = new Image[MaxMenuItem];
    Image helpBackGround;
    Image background;
    Midlet AppMidlet;
    private final HelpScreen HPage;
    private final Aboutscreen APage;
    private final DisclamerScreen DPage;
    public final TextWriter textWrite;
    public static Image topAdd, bottomAdd, messageBox;
    public static String topAddURL = "", bottomAddURL = "";
    private int count;
    Image ad;
    WrapperAd wrapperAd;
    /**
     * False while the canvas size differs from the configured one; paint and all input handlers
     * check it.
     */
    boolean screen_size;
    Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);

    String[][] MenuData = {{"Start", "Disclaimer", "Help", "About", "Exit"}};
    Image iFScreen;

    public MenuCanvas(Midlet m) {
        super();

        setFullScreenMode(true);
        // Screens up to 320 pixels high get thinner ad strips, no gap between buttons and a small
        // font.
        if (screenH <= 320) {
            AdsHeightDisplacement = 15;
            MenuGap = 0;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            AdsHeightDisplacement = 0;
            MenuGap = 5;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }
        screen_size = true;
        textWrite = new TextWriter();
        wrapperAd = new WrapperAd(m);
        AppMidlet = m;

        // The subscreens are created before LoadImage, which calls their loadImage.
        HPage = new HelpScreen(this);
        APage = new Aboutscreen(this);
        DPage = new DisclamerScreen(this);
        getAds = new GetAddsData(AppMidlet, Constants.MLID, getWidth(), getHeight(), this, "other", "false");
        LoadImage();
         // Both ad slots start with the placeholder image scaled in LoadImage and a default link.
         addImg=addImg1=tempImg;
        addURL1="http://www.studio.example/";
        addURL="http://www.studio.example/";
        // Results arrive through adsReceived or adsReceivedError after getAdd starts the request
        // on a thread.
        // Asked after the placeholder is set, so an early answer is not overwritten by it.
        getAdd();
        // Button images are 1/8 of the screen height, so the row height comes from the image: on a
        // 320-pixel screen rows are 40 high with gap 0, and five rows span 200 and start at y 60.
        OneMenuHight = MenuImage[0].getHeight();
        StartPosXMenuItem = screenW / 2;
        StartPosYMenuItem = screenH / 2 - ((OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2);
        startTimer();
        // Sets the wrap bounds used by HandleUp and HandleDown; with both ad slots enabled they
        // are 0 and 6.
        selectedMenuMinMaxValue();
       
    }

    public void getAdd() {
        getAds.getAdsBannerInThread();
    }

    private void drawAdd(Graphics g) {
        try {
            // Highlights: slot 0 adds a green line under the top strip, and slot 6 a green block
            // behind the bottom image that shows as a 2-pixel line above it.
            if (selectedMenu == 0) {
                g.setColor(0, 255, 0);
                g.fillRect(0, AdsHight - AdsHeightDisplacement, addImg.getWidth(), 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(0, 255, 0);
                g.fillRect(0, screenH - AdsHight - 2 + AdsHeightDisplacement, addImg1.getWidth(), addImg1.getHeight());
            }
            // addImg1 hangs from the bottom edge of the top strip and addImg fills the bottom
            // strip; the top slot opens addURL1 and the bottom slot addURL. Any exception, such as
            // a null image, silently ends drawing of the strips.
            g.drawImage(addImg1, 0, AdsHight - AdsHeightDisplacement, Graphics.LEFT | Graphics.BOTTOM);
            g.drawImage(addImg, 0, screenH - AdsHight + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);

        } catch (Exception e) {
        }
    }

    /**
     * The first element is taken as the image and the second as its link, and both slots receive
     * the same ad; a null image puts that slot back to the placeholder and default link.
     */
    public void adsReceived(Vector ads) {
        addImg = (Image) ads.elementAt(0);
        addURL = (String) ads.elementAt(1);
        addImg1 = (Image) ads.elementAt(0);
        addURL1 = (String) ads.elementAt(1);
       
        if (addImg == null) {
            addImg = tempImg;
            addURL = "http://www.studio.example/";
        }
         if (addImg1== null) {
            addImg1 = tempImg;
            addURL1 = "http://www.studio.example/";
        }
       
    }

    /**
     * On any ad error both slots go back to the placeholder and default link.
     */
    public void adsReceivedError(int error) {
        try {
            addImg1=addImg = tempImg;
            addURL = "http://www.studio.example/";
            addURL1 = "http://www.studio.example/";
           
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void sizeChanged(int w, int h) {

        // Any size other than the configured constants, such as after a rotation, disables the
        // menu until the size returns.
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }

    }

    void selectedMenuMinMaxValue() {
        if (isAsdOn[0] == true) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1] == true) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    void LoadImage() {
        try {
            // Both button images are scaled to 0.5833 of the screen width and 1/8 of its height;
            // on a 240×320 screen that is 140×40.
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, AdsHight);
            Image button = LoadingCanvas.scaleImage(Image.createImage("/menu/1.png"), (int) (0.5833333333333334 * screenW), (int) (0.125 * screenH));
            Image buttonSelected=LoadingCanvas.scaleImage(Image.createImage("/menu/1s.png"), (int) (0.5833333333333334 * screenW), (int) (0.125 * screenH));

            // Every slot shares the same two images; the labels from MenuData tell the buttons
            // apart.
            for (int i = 0; i < MaxMenuItem; i++) {
                System.out.println("Loading " + i);

                MenuImage[i] = button;
                MenuImageSelected[i] = buttonSelected;
            }

            background = Image.createImage("/res/background.png");
            iFScreen = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
            HPage.loadImage();
            APage.loadImage();
            DPage.loadImage();
        } catch (Exception e) {
            System.out.println(e.toString());
        }


    }

    void startTimer() {
        // The null check keeps repeated calls from starting a second timer.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            // The timer starts 5 seconds after this call and then fires every 500 ms with an
            // Animation task built on this canvas.
            AnimationTimer.schedule(new Animation(this), 5000, 500);
        }
    }

    void endTimer() {
    }

    public void paint(Graphics g) {
        // While the size is wrong, only the warning is drawn.
        if (!screen_size) {
            showisOrientationChange(g);
            return;
        }
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        drawAdd(g);
        // The clip is reset so that subscreens start with the full screen.
        g.setClip(0, 0, screenW, screenH);
        g.setColor(255, 255, 255);
        if (Currentscreen == MScreen) {
            drawMenuItem(g);
        } else if (Currentscreen == HScreen) {

            HPage.draw(g);

        } else if (Currentscreen == AScreen) {
            APage.draw(g);

        } else if (Currentscreen == DScreen) {
            DPage.draw(g);

        }
    }

    private void drawBackground(Graphics g) {
        g.drawImage(iFScreen, screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);

    }

    private void drawMenuItem(Graphics g) {
        int menuYPosition = StartPosYMenuItem;

        for (int i = 0; i < MaxMenuItem; i++) {
            // Buttons are numbered from 1 to match selectedMenu; 0 and 6 are the ad slots.
            if (selectedMenu == i + 1) {
                g.drawImage(MenuImageSelected[i], screenW / 2, menuYPosition, Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawImage(MenuImage[i], screenW / 2, menuYPosition, Graphics.TOP | Graphics.HCENTER);
            }
            g.setFont(MenuFont);
            g.setColor(0, 0, 0);
            // Centers the label vertically on the button: the button's top, plus half the button
            // height, minus half the font height.
            g.drawString(MenuData[0][i], screenW / 2, menuYPosition + (MenuImage[0].getHeight()) / 2 - (MenuFont.getHeight()) / 2, Graphics.TOP | Graphics.HCENTER);
            menuYPosition = menuYPosition + MenuGap + OneMenuHight;
        }
    }

    private void showisOrientationChange(Graphics g) {
        int w = getWidth();
        int h = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, w, h);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", w / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", w / 2, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", w / 2, 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", w / 2, 115, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * serviceRepaints makes the paint happen before returning, so each input is drawn at once.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * Only -5, -2 and -1 act on the main menu; other codes are ignored.
     */
    public void keyPresssedMenu(int keyCode) {
        System.out.println("selectedMenu =" + selectedMenu);
        switch (keyCode) {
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

    /**
     * Routes keys by Currentscreen and then repaints; while the size is wrong nothing happens.
     */
    protected void keyPressed(int keyCode) {
        if (screen_size) {
            if (Currentscreen == MScreen) {
                keyPresssedMenu(keyCode);
            } else if (Currentscreen == HScreen) {
                HPage.keyPressed(keyCode);
            } else if (Currentscreen == AScreen) {
                APage.keyPressed(keyCode);
            } else if (Currentscreen == DScreen) {
                DPage.keyPressed(keyCode);
            }
            mypaint();
        }
    }

    private void HandleUp() {
        // Wraps from the lowest value to the highest: with both ad slots on, pressing up at 0
        // gives 6.
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }

    }

    private void HandleDown() {
        // Down from the highest value wraps to the lowest, so 6 goes to 0, the top strip.
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    private void HandleLeft() {
        selectedMenu--;

        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    private void HandleRight() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    void ShowHelp() {
        Currentscreen = HScreen;
    }

    void ShowAbout() {
        Currentscreen = AScreen;
    }

    void ShowDisclamer() {
        Currentscreen = DScreen;
    }

    void ExitApp() {
        // Exit shows the WrapperAd screen prepared by AdsForm(false) instead of ending the midlet
        // here.
        wrapperAd.AdsForm(false);
        Display.getDisplay(AppMidlet).setCurrent(wrapperAd);
}

    private void HandelOKKey() {
        // Slots 0 and 6 open ad links, and 1 to 5 follow MenuData's order Start, Disclaimer, Help,
        // About, Exit; -1 from a tap outside any target matches no branch.
        if (selectedMenu == 0) {
            openBottumURl();
        } else if (selectedMenu == 1) {
            ShowGame();
        } else if (selectedMenu == 2) {
            ShowDisclamer();
        } else if (selectedMenu == 3) {
            ShowHelp();
        } else if (selectedMenu == 4) {
            ShowAbout();
        } else if (selectedMenu == 5) {
            ExitApp();
        } else if (selectedMenu == 6) {
            openTopURl();
        }


    }

    void openBottumURl() {
        // A failing platformRequest is caught and only logged.
        try {
            AppMidlet.platformRequest(addURL1);
        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    void openTopURl() {
        try {
            AppMidlet.platformRequest(addURL);
        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    void ShowGame() {
        Midlet.ScreenNo = 3;
        AppMidlet.StartGameScreen();

    }

    /**
     * Taps in the ad bands pick the ad slots; on the buttons the offset is divided by the row
     * pitch, e.g. start 65, pitch 40, y=150 gives 85/40+1=3; elsewhere -1, which HandelOKKey
     * ignores.
     */
    void calculateSelectionitem(int x, int y) {
        // The strip limits use the same displacement as drawAdd, so taps match what is drawn.
        if (y < AdsHight - AdsHeightDisplacement) {
            System.out.println("Top ADS");
            selectedMenu = 0;
        } else if (y >= screenH - AdsHight + AdsHeightDisplacement) {
            System.out.println("Bottum ADS");
            selectedMenu = MaxMenuItem + 1;
        } else if (y >= StartPosYMenuItem && y < StartPosYMenuItem + MaxMenuItem * (OneMenuHight + MenuGap)) {
            selectedMenu = (y - StartPosYMenuItem) / (OneMenuHight + MenuGap) + 1;
            System.out.println("selectedMenu = " + selectedMenu);
        } else {
            selectedMenu = -1;
        }
    }

    /**
     * On the main menu a tap selects and activates at once by feeding -5 through keyPressed; on
     * subscreens the tap is forwarded.
     */
    protected void pointerPressed(int x, int y) {
        if (screen_size) {
            System.out.println("menu X = " + x + " y = " + y);
            if (Currentscreen == MScreen) {
                calculateSelectionitem(x, y);
                keyPressed(-5);
            } else if (Currentscreen == HScreen) {
                HPage.pointerPressed(x, y);
            } else if (Currentscreen == AScreen) {
                APage.pointerPressed(x, y);
            } else if (Currentscreen == DScreen) {
                DPage.pointerPressed(x, y);
            }
            mypaint();
        }
    }

    /**
     * On the main menu a release only triggers a repaint.
     */
    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            if (Currentscreen != MScreen) {
                if (Currentscreen == HScreen) {
                    HPage.pointerReleased(x, y);
                } else if (Currentscreen == AScreen) {
                    APage.pointerReleased(x, y);
                } else if (Currentscreen == DScreen) {
                    DPage.pointerReleased(x, y);
                }
            }
            mypaint();
        }
    }

    protected void pointerDragged(int x, int y) {
        if (screen_size) {
            if (Currentscreen != MScreen) {
                if (Currentscreen == HScreen) {
                    HPage.pointerDragged(x, y);
                } else if (Currentscreen == AScreen) {
                    APage.pointerDragged(x, y);
                } else if (Currentscreen == DScreen) {
                    DPage.pointerDragged(x, y);
                }
            }
            mypaint();
        }
    }
}
