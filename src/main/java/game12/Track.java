/*
 * Runs a lane-crossing game on a full-screen MIDP canvas. The player steers a boy sprite from the
 * left edge across seven drawn lane lines while six car sprites move up or down those lanes.
 * Reaching the right edge scores a point and raises the car speed, and a pixel collision with any
 * car ends the run. Key and pointer handlers only set direction and pause flags, which Movement
 * and paint read, so input and drawing share state through fields. startTimer schedules a
 * GameAnimation task every 100 ms, ad banners come from static MenuCanvas fields, and the best
 * score is kept through rms_counter.
 */
package game12;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Track extends Canvas {

    Midlet midlet;
    Timer timer;
    /**
     * Number of non-ad selection entries; the top ad takes selection 0 and the bottom ad takes
     * MaxMenuItem + 1.
     */
    int MaxMenuItem = 1;
    /**
     * Highlighted entry for the up/down keys: 0 and MaxMenuItem + 1 are the ad banners, and any
     * other value stands for the game itself.
     */
    int selectedMenu = 1;
    int screenW = Constants.CANVAS_WIDTH;
    int screenH = Constants.CANVAS_HEIGHT;
    public int x1 = 0;
    public int color;
    Sprite boySprite;
    Sprite CarSprite, CarSprite1, CarSprite2, CarSprite3, CarSprite4, CarSprite5;
    public static Image backGroundImage;
    public static Image boyImage, carImage, gameOverImage, levelFinishImage;
    public Image imgdown, imgReady, imgPause, imgLeft, imgRight, imgup, GameOver, ready, back;
    /**
     * Direction flags set by the key and touch handlers and read by Movement; held keys can leave
     * several of them true at once.
     */
    public boolean bool, boolforUp, boolforDown, boolforRight, boolforLeft, boolforcollision = false;
    /**
     * Static, so the running and pause state is shared with code outside this instance;
     * boolgamebegin gates play in drawGamesection.
     */
    static boolean boolgamebegin = true, boolforPause = false;
    int tempscreenW = 0, tempscreenH = 0;
    /**
     * Screen ids compared with CurrentScreen in paint, keyPressed and pointerPressed; RScreen
     * paints only the background, ads and back button.
     */
    public static int GScreen = 1, RScreen = 2, FSAScreen = 3, CurrentScreen = GScreen;
    /**
     * Odd-numbered cars move down the screen (Y grows) and even-numbered cars move up, each by its
     * own accelarateN step.
     */
    int Car1X, Car1Y, Car2X, Car2Y, Car3X, Car3Y, Car4X, Car4Y, Car5X, Car5Y, Car6X, Car6Y;
    /**
     * Kept as doubles but always shown cast to int.
     */
    public static double score = 0;
    public static double MAXscore = 0;
    int carPattern, boy_x, boy_y, speed, c, y;
    /**
     * Pixels by which the ad banners reach into the play field; every edge limit for the boy and
     * cars subtracts or adds it.
     */
    public static int AdsHeightDisplacement = 0;
    String str_score = "";
    /**
     * Whether the top [0] and bottom [1] ad entries can be selected; selectedMenuMinMaxValue turns
     * this into the selection range.
     */
    public static boolean[] isAsdOn = {true, true};
    private int selectedMenuMinValue;
    private int selectedMenuMaxValue;
    public boolean boolgameover;
    private Graphics g;
    public boolean boolSecondlevel = false;
    public boolean pausegame = false, boolready = false;
    public static boolean boolFirstlevel = true;
    public int counter = 0;
    /**
     * False while the canvas size differs from Constants, and paint then shows only the
     * orientation warning.
     */
    boolean screen_size = true;
    int count;
    FullScreenAd fsa;
    /**
     * Boy animation frames 0..3 of the six-frame strip.
     */
    int[] frameSequence = {0, 1, 2, 3};
    public boolean boolLevelFinish = false;
    private Image tempImg;
    public boolean boolforlevelimage;
    private boolean gameover;
    public static boolean boolNextLevel =false;
    private Image nextLevelImage;

    Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public Track(Midlet midlet) {
        setFullScreenMode(true);
        this.midlet = midlet;

        // On a canvas up to 320 pixels tall the banners overlap the field by 15 pixels, so a
        // 50-pixel banner leaves 35 pixels showing inside it.
        if (Constants.CANVAS_HEIGHT <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        // tempscreenW/H always get the short side and the long side, whatever the orientation, for
        // sizing the full-screen ad images.
        if (screenW < screenH) {
            tempscreenW = screenW;
            tempscreenH = screenH;
        } else {
            tempscreenW = screenH;
            tempscreenH = screenW;
            screen_size = true;
        }
        // fsa must exist before loadImage, because loadImage ends by calling fsa.LoadImages.
        fsa = new FullScreenAd(midlet);
        screen_size = true;
        // loadImage() must run before CreateSprite(), which reads boyImage and carImage sizes
        // to cut frames.
        loadImage();
        CreateSprite();
        // The timer starts here, before any setInitialValue call, so the fields it reads hold
        // their declared defaults until then.
        startTimer();
        selectedMenuMinMaxValue();
    }

    /**
     * Any size other than the one fixed in Constants marks the screen unusable; going back to the
     * exact size restores play on the next paint.
     */
    protected void sizeChanged(int w, int h) {
        if (w != Constants.CANVAS_WIDTH || h != Constants.CANVAS_HEIGHT) {
            screen_size = false;
        } else {
            screen_size = true;
        }
    }

    /**
     * Resets one run: speed 10, score 0, the ready overlay on, no direction held, the boy back at
     * the start, and both car groups parked at the banner edges.
     */
    public void setInitialValue() {
        boolgamebegin = true;
        gameover = false;
        speed = 10;
        boolNextLevel = false;
        score = 0;
        c = 0;
        boolready = true;
        counter = 0;
        boolLevelFinish = false;    //for level 2
        color = 5;
        boolforLeft = false;
        boolforRight = false;
        boolforUp = false;
        boolforDown = false;
        boolFirstlevel = true;
        boolSecondlevel = false;

        // For example, a 240x320 screen puts the boy at x 2, y 160.
        boy_x = screenW / 90;
        boy_y = (screenH / 2);
        str_score = rms_counter.Get("MAXscore");
        // An empty stored value means no best score has been saved yet.
        if (str_score.length() == 0)// for first time
        {
            MAXscore = 0;
        } else {
            // If the stored text does not parse, the catch keeps whatever MAXscore already held.
            try {
                MAXscore = Double.parseDouble(str_score);
            } catch (Exception e) {
            }
        }
        // Top-starting cars sit just under the top banner; with a 50-pixel ad and a 15-pixel
        // overlap they start at y 35.
        Car5Y = 0 + (MenuCanvas.addImg.getHeight() - AdsHeightDisplacement);
        Car3Y = 0 + (MenuCanvas.addImg.getHeight() - AdsHeightDisplacement);
        Car1Y = 0 + (MenuCanvas.addImg.getHeight() - AdsHeightDisplacement);
        // Bottom-starting cars sit with their lower edge on the bottom banner; with screenH 320, a
        // 50-pixel ad, a 15-pixel overlap and a 66-pixel car: 320 - (50 - 15 + 66) = 219.
        Car6Y = screenH - (MenuCanvas.addImg1.getHeight() - AdsHeightDisplacement + CarSprite.getHeight());
        Car4Y = screenH - (MenuCanvas.addImg1.getHeight() - AdsHeightDisplacement + CarSprite.getHeight());
        Car2Y = screenH - (MenuCanvas.addImg1.getHeight() - AdsHeightDisplacement + CarSprite.getHeight());
    }

    /**
     * With both ads on, the selection runs 0..2; with neither it stays at 1, so the up/down keys
     * cannot leave the game entry.
     */
    void selectedMenuMinMaxValue() {
        if (isAsdOn[0] == true) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1] == true) {
            selectedMenuMaxValue = MaxMenuItem + 1;//2
        } else {
            selectedMenuMaxValue = MaxMenuItem;// 1
        }
    }

    /**
     * The highlight is a two-pixel bar for the top ad and a full-size fill behind the bottom ad;
     * exceptions (for example, from a banner not yet set) are swallowed so the frame still draws.
     */
    private void drawAdd(Graphics g) {
        try {
            // highlight the selected ad banner
            if (selectedMenu == 0) {
                g.setColor(0, 255, 0);
                g.fillRect(0, 50 - AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(0, 255, 0);
                g.fillRect(0, screenH - 50 - 2 +AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
            }

            // The top banner is anchored by its bottom edge at 50 - overlap, and the bottom banner
            // by its top edge at screenH - 50 + overlap.
            g.drawImage(MenuCanvas.addImg1, 0, 50 - AdsHeightDisplacement, Graphics.LEFT | Graphics.BOTTOM);
            g.drawImage(MenuCanvas.addImg, 0, screenH - 50 + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);

        } catch (Exception e) {
        }
    }

    /**
     * Element 0 of the vector is the image and element 1 the link, and both banners take the same
     * pair.
     */
    public void adsReceived(Vector vector) {
        MenuCanvas.addImg = (Image) vector.elementAt(0);
        MenuCanvas.addURL = (String) vector.elementAt(1);
        MenuCanvas.addImg1 = (Image) vector.elementAt(0);
        MenuCanvas.addURL1 = (String) vector.elementAt(1);
        // A missing image falls back to the placeholder tempImg and a fixed default link.
        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = tempImg;
            MenuCanvas.addURL = "http://www.gamestudio.example/";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = tempImg;
            MenuCanvas.addURL1 = "http://www.gamestudio.example/";
        }
        repaint();
    }

    /**
     * On any ad error, both banners show the placeholder with the default link.
     */
    public void adsReceivedError(int code) {
        try {
            MenuCanvas.addImg1 = MenuCanvas.addImg = tempImg;
            MenuCanvas.addURL = "http://www.gamestudio.example/";
            MenuCanvas.addURL1 = "http://www.gamestudio.example/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The Timer is reused, but each call schedules one more GameAnimation task at a 100 ms delay
     * and period.
     */
    public void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new GameAnimation(this), 100, 100);
    }

    /**
     * Each image is scaled to a fraction of the screen; for example, 0.3125 of a 320-pixel height
     * is 100 pixels for the ready and game-over images.
     */
    private void loadImage() {
        try {
            System.out.print("backGroundImage");
            backGroundImage = LoadingCanvas.scaleImage(Image.createImage("/item/bambooforest.png"), screenW, screenH);
            // The ad placeholder, as in MenuCanvas, for an ad that fails or has no image.
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
            System.out.print("ready");
            ready = LoadingCanvas.scaleImage(Image.createImage("/item/ready.png"), (int) (0.8333333 * screenW), (int) (0.3125 * screenH));
            System.out.print("image3");
            gameOverImage = LoadingCanvas.scaleImage(Image.createImage("/item/gameover.png"), (int) (0.8333333 * screenW), (int) (0.3125 * screenH));
            System.out.print("imgPause");
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/item/pause.png"), (int) (0.8333333333333334 * screenW), (int) (0.25 * screenH));
            System.out.print("back");
            back = LoadingCanvas.scaleImage(Image.createImage("/res/back.png"), (int) (0.20833333333333337 * screenW), (int) (0.09375 * screenH));
            System.out.print("level2");
            levelFinishImage = LoadingCanvas.scaleImage(Image.createImage("/item/levelfinish.png"), (int) (0.8333333333333334 * screenW), (int) (0.3125 * screenH));
            System.out.print("imglevel3");
            nextLevelImage = LoadingCanvas.scaleImage(Image.createImage("/item/nextlevel.png"), (int) (0.8333333 * screenW), (int) (0.3125 * screenH));
            System.out.print("imglevel4444");
        } catch (IOException ex) {
            System.out.println("image not loaded");
        }
        loadcar();
        loadboy();
        fsa.LoadImages(tempscreenW, tempscreenH);
    }


    /**
     * Builds a six-frame strip with frames 1/8 of the screen wide; for a 240x320 screen that is 30
     * * 6 = 180 by (int) 66.0 = 66 pixels. Errors leave carImage unchanged.
     */
    void loadcar() {
        int stripW = 0, stripH = 0;
        try {
            stripW = (int) (screenW * 0.125);
            stripW *= 6;
            stripH = (int) (screenH * 0.20625);
            carImage = LoadingCanvas.scaleImage(Image.createImage("/item/car.png"), stripW, stripH);

        } catch (Exception ee) {
        }
    }

    /**
     * Builds a six-frame strip with each frame about 1/15 of the width and about 0.078 of the
     * height; errors leave boyImage unchanged.
     */
    void loadboy() {
        int stripW = 0, stripH = 0;
        try {
            stripW = (int) (screenW * 0.13333333333333333 / 2);
            stripW *= 6;
            stripH = (int) (screenH * 0.15625 / 2);
            boyImage = LoadingCanvas.scaleImage(Image.createImage("/item/sprite.png"), stripW, stripH);
        } catch (Exception ee) {
        }
    }

    /**
     * Each strip is one row of six frames, so the frame width is the image width / 6 and the frame
     * height is the full image height.
     */
    private void CreateSprite() {
        boySprite = new Sprite(boyImage, boyImage.getWidth() / 6, boyImage.getHeight());
        boySprite.setFrameSequence(frameSequence);
        // All six cars share carImage. Each drawCarN picks a different frame, 0..5.
        CarSprite = new Sprite(carImage, carImage.getWidth() / 6, carImage.getHeight());
        CarSprite1 = new Sprite(carImage, carImage.getWidth() / 6, carImage.getHeight());
        CarSprite2 = new Sprite(carImage, carImage.getWidth() / 6, carImage.getHeight());
        CarSprite3 = new Sprite(carImage, carImage.getWidth() / 6, carImage.getHeight());
        CarSprite4 = new Sprite(carImage, carImage.getWidth() / 6, carImage.getHeight());
        CarSprite5 = new Sprite(carImage, carImage.getWidth() / 6, carImage.getHeight());
    }

    /**
     * The orientation check comes first and clears boolgamebegin, so play stays halted while the
     * size is wrong.
     */
    public void paint(Graphics g) {
        if (!screen_size) {
            boolgamebegin = false;
            showisOrientationChange(g);
            return;
        }
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, screenW, screenH);
        g.drawImage(backGroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        // The clip is reset to the full screen each frame before any game drawing.
        g.setClip(0, 0, screenW, screenH);
        g.setColor(255, 255, 255);

        if (CurrentScreen == GScreen) {
            drawGamesection(g);
        } else if (CurrentScreen == RScreen) {
        } else if (CurrentScreen == FSAScreen) {
            drawGamesection(g);
            fsa.DrawFullScreenAd(g);
        } else {
            // Only for an unknown screen id: a running game is paused.
            if (!boolgamebegin && !gameover) {
                pausegame = true;
            }
        }
        // The banners and back button are drawn last, over everything, on every screen except the
        // orientation warning.
        drawAdd(g);
        drawBack(g);
    }

    /**
     * Play only advances here while boolgamebegin is set and no game over is showing; the overlays
     * after that draw in order, so the pause image ends up on top.
     */
    public void drawGamesection(Graphics g) {
        // GameAnimation sets boolgamebegin again each tick, so after a hit play stays stopped here.
        if (boolgamebegin && !gameover) {

            lineDraw(g);
            boysprite(g);
            drawCar(g);
            drawScore(g);
            // The collision test runs after drawCar, so it sees this frame's car visibility and
            // positions, and before Score.
            collisionEffect(g);
            Score();
        }
        if (boolready) {
            drawReady(g);
        }
        if (boolLevelFinish) {
            drawLevelFinishImg(g);
        }
        if (boolNextLevel) {
            drawNextLevelImg(g);
        }
        if (gameover) {
            boolgamebegin = false;
            showGameOver(g);
        }
        if (pausegame) {
            boolgamebegin = false;
            drawPause(g);
        }
    }

    /**
     * Seven lane lines; on a 240-wide screen they fall at x 25, 56, 87, 118, 149, 180 and 210,
     * just left of each car lane's x.
     */
    public void lineDraw(Graphics g) {
        g.setColor(255, 255, 255);
        g.drawLine(5*screenW / 48, 0, 5*screenW / 48, screenH);
        g.drawLine(7*screenW / 30, 0, 7*screenW / 30, screenH);

        g.drawLine(29*screenW / 80, 0, 29*screenW / 80, screenH);
        g.drawLine(59*screenW / 120, 0, 59*screenW / 120, screenH);

        g.drawLine(149*screenW / 240, 0, 149*screenW / 240, screenH);
        g.drawLine(90*screenW / 120, 0, 90*screenW / 120, screenH);

        g.drawLine(7*screenW / 8, 0, 7*screenW / 8, screenH);
    }

    /**
     * Always frame 0, so the walk frame sequence set in CreateSprite never shows.
     */
    public void boysprite(Graphics g) {
        boySprite.setFrame(0);
        boySprite.setPosition(boy_x, boy_y);
        boySprite.paint(g);
    }

    /**
     * Each call moves 4 pixels per held direction. Moving right has no clamp, because Score resets
     * the boy once he passes the right edge.
     */
    void Movement() {
        if (boolforRight) {
            boy_x = boy_x + 4;
        }
        if (boolforLeft) {
            // The clamp applies only once x is already negative; for example, x 2 steps to -2 and
            // then snaps to 0 on the next call.
            if (boy_x < 0) {
                boy_x = 0;
            } else {
                boy_x = boy_x - 4;
            }
        }
        if (boolforDown) {
            // The lowest position keeps the sprite above the bottom banner overlap.
            if (boy_y > (screenH - AdsHeightDisplacement - boyImage.getHeight())) {
                boy_y = screenH - AdsHeightDisplacement - boySprite.getHeight();
            } else {
                boy_y = boy_y + 4;
            }
        }
        if (boolforUp) {
            // The top limit is the overlap plus one sprite height, not the banner edge.
            if (boy_y < (AdsHeightDisplacement + boySprite.getHeight())) {
                boy_y = (AdsHeightDisplacement + boySprite.getHeight());
            } else {
                boy_y = boy_y - 4;
            }
        }

    }
    /**
     * Number keys only set flags; the codes -7, -5, -1 and -2 go to the menu, OK handling and ad
     * selection, and only on the game screen. On the full-screen ad screen, every key goes to fsa.
     */
    protected void keyPressed(int keyCode) {
        if (CurrentScreen == GScreen) {
            switch (keyCode) {
                case KEY_NUM2:
                    boolforUp = true;
                    break;
                case KEY_NUM4:
                    boolforLeft = true;
                    break;
                case KEY_NUM6:
                    boolforRight = true;
                    break;
                case KEY_NUM8:
                    boolforDown = true;
                    break;
                case -7:
                    midlet.StartMenuScreen();
                    break;
                case -5:
                    HandelOKKey();
                    break;
                case -1:
                    HandleUp();
                    break;
                case -2:
                    HandleDown();
                    break;
                default:
                    break;
            }
        } else if (CurrentScreen == FSAScreen) {
            fsa.keyPressed(keyCode);
        }
    }

    /**
     * Decrements the selection and wraps below the minimum to the maximum; for example, with both
     * ads on, 0 goes to 2.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu != MaxMenuItem) {
        }
        if (selectedMenu == MaxMenuItem) {
        }
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    /**
     * Increments the selection and wraps past the maximum to the minimum; for example, with both
     * ads on, 2 goes to 0.
     */
    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu != MaxMenuItem) {
        }
        if (selectedMenu == MaxMenuItem) {
        }
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    /**
     * Either ad entry pauses play and requests MenuCanvas.addURL; any other selection unpauses.
     */
    private void HandelOKKey() {
        if (selectedMenu == 0) {
            pausegame = true;
            openTopURl();
        } else if (selectedMenu == MaxMenuItem + 1) {
            pausegame = true;
            openTopURl();
        } else {
            pausegame = false;
        }
    }

    /**
     * Releases clear the matching direction flag whatever the current screen.
     */
    protected void keyReleased(int keyCode) {
        switch (keyCode) {
            case KEY_NUM2:
                boolforUp = false;
                break;
            case KEY_NUM4:
                boolforLeft = false;
                break;
            case KEY_NUM6:
                boolforRight = false;
                break;
            case KEY_NUM8:
                boolforDown = false;
                break;
            // Releasing OK always unpauses, even right after HandelOKKey paused play.
            case -5:
                pausegame = false;
                break;
            case -7:
                // Released after it closed the full-screen ad, whose next-level banner is up.
                if (boolNextLevel) {
                    break;
                }
                boolgamebegin = false;
                midlet.StartMenuScreen();
                break;
            default:
                break;
        }
    }

    public void drawReady(Graphics g) {
        g.drawImage(ready, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawPause(Graphics g) {
        g.drawImage(imgPause, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * Pauses first, so play stays stopped even if the platform request throws.
     */
    void openBottumURl() {
        try {
            pausegame = true;
            midlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    void openTopURl() {
        try {
            pausegame = true;
            midlet.platformRequest(MenuCanvas.addURL);
        } catch (Exception ee) {
            System.out.println("Top not loaded");
        }
    }

    /**
     * Uses the real canvas size, not screenW/screenH, since this runs exactly when the two differ.
     */
    private void showisOrientationChange(Graphics g) {
        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.HCENTER | Graphics.TOP);
        g.drawString("is not supported", W / 2, 75, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER | Graphics.TOP);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * The ad band test does not return, so a tap near the top or bottom can open a link and also
     * set a direction.
     */
    void calculateSelectionitem(int x, int y) {
        if (y < MenuCanvas.addImg.getHeight()) {
            System.out.println("Top ADS");
            openTopURl();
        } else if (y >= (screenH) - (MenuCanvas.addImg.getHeight())) {
            System.out.println("Bottum ADS");
            openBottumURl();
        }
        // Zones are tested in order (top quarter, bottom quarter, left quarter, right quarter), so
        // corners count as up or down. On a 320-pixel screen with a 15-pixel overlap, up is y
        // 16..79 and down is y 242..304. Each zone clears the other three flags.
        if (x > 0 && x < screenW && y > AdsHeightDisplacement && y < screenH / 4) {
            keyPressed(KEY_NUM2);
            boolforDown = false;
            boolforRight = false;
            boolforLeft = false;
        } else if (x > 0 && x < screenW && y > (screenH * 3 / 4) + 1 && y < screenH - AdsHeightDisplacement) {
            keyPressed(KEY_NUM8);
            boolforUp = false;
            boolforLeft = false;
            boolforRight = false;
        } else if (x > 0 && x < screenW / 4 && y > AdsHeightDisplacement && y < screenH - AdsHeightDisplacement) {
            keyPressed(KEY_NUM4);
            boolforUp = false;
            boolforRight = false;
            boolforDown = false;
        } else if (x > (screenW * 3 / 4) + 1 && x < screenW && y > AdsHeightDisplacement && y < screenH - AdsHeightDisplacement) {
            keyPressed(KEY_NUM6);
            boolforUp = false;
            boolforDown = false;
            boolforLeft = false;
        }
    }

    protected void pointerPressed(int x, int y) {
        if (Track.CurrentScreen == Track.GScreen) {
            // The back button area comes from LoadingCanvas.back, whose size drawBack also uses.
            if (x > (screenW - LoadingCanvas.back.getWidth()) && y > (screenH - LoadingCanvas.back.getHeight())) {
                midlet.StartMenuScreen();
            } else {
                calculateSelectionitem(x, y);
            }
        } else if (Track.CurrentScreen == Track.FSAScreen) {
            // Presses on the full-screen ad go to the ad's release handler.
            fsa.pointerReleased(x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        // Any release inside the field between the banners unpauses.
        if (y > 50 - AdsHeightDisplacement && y < screenH - AdsHeightDisplacement) {
            pausegame = false;
        }
        if (x > 0 && x < screenW && y > AdsHeightDisplacement && y < screenH / 4) {
            keyReleased(KEY_NUM2);
        } else if (x > 0 && x < screenW && y > (screenH * 3 / 4) + 1 && y < screenH - AdsHeightDisplacement) {
            keyReleased(KEY_NUM8);
        } else if (x > 0 && x < screenW / 4 && y > AdsHeightDisplacement && y < screenH - AdsHeightDisplacement) {
            keyReleased(KEY_NUM4);
        } else if (x > (screenW * 3 / 4) + 1 && x < screenW && y > AdsHeightDisplacement && y < screenH - AdsHeightDisplacement) {
            keyReleased(KEY_NUM6);
        } else if (x > (screenW - LoadingCanvas.back.getWidth()) && y > (screenH - LoadingCanvas.back.getHeight()) && !boolNextLevel) {
            midlet.StartMenuScreen();
        }
    }

    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    public void drawLevelFinishImg(Graphics g) {
        g.drawImage(levelFinishImage, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawNextLevelImg(Graphics g) {
        g.drawImage(nextLevelImage, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * Each drawCarN sets the car's own strip frame, shows it and places it; painting is left to
     * drawCar.
     */
    public void drawCar1() {
        CarSprite.setFrame(0);
        CarSprite.setVisible(true);
        CarSprite.setPosition(Car1X, Car1Y);
    }

    public void drawCar2() {
        CarSprite1.setFrame(1);
        CarSprite1.setVisible(true);
        CarSprite1.setPosition(Car2X, Car2Y);
    }

    public void drawCar3() {
        CarSprite2.setFrame(2);
        CarSprite2.setVisible(true);
        CarSprite2.setPosition(Car3X, Car3Y);
    }

    public void drawCar4() {
        CarSprite3.setFrame(3);
        CarSprite3.setVisible(true);
        CarSprite3.setPosition(Car4X, Car4Y);
    }

    public void drawCar5() {
        CarSprite4.setFrame(4);
        CarSprite4.setVisible(true);
        CarSprite4.setPosition(Car5X, Car5Y);
    }

    public void drawCar6() {
        CarSprite5.setFrame(5);
        CarSprite5.setVisible(true);
        CarSprite5.setPosition(Car6X, Car6Y);
    }

    /**
     * Step = speed + speed / 30 in integer math; at speed 10 that is 10 + 0 = 10 pixels a frame,
     * and at speed 30 it is 31. The other cars use divisors 20..28, so they gain the extra pixel
     * at lower speeds.
     */
    public void accelarate1() {
        Car1Y = Car1Y + speed / 30 + speed;
    }

    public void accelarate2() {
        Car2Y = Car2Y - speed / 28 - speed;
    }

    public void accelarate3() {
        Car3Y = Car3Y + speed / 25 + speed;
    }

    public void accelarate4() {
        Car4Y = Car4Y - speed / 24 - speed;
    }
    public void accelarate5() {
        Car5Y = Car5Y + speed / 22 + speed;
    }

    public void accelarate6() {
        Car6Y = Car6Y - speed / 20 - speed;
    }

    public void randomCar() {
        // Top-starting cars begin at y = 0 and the others just below the screen. carPattern
        // ends in 0..5 and chooses the pattern in drawCar().
        Car1Y = 0;
        Car3Y = 0;
        Car5Y = 0;
        // With screenH 320, a 50-pixel ad and a 15-pixel overlap, the upward cars start at y 355,
        // below the visible screen.
        Car6Y = screenH + (MenuCanvas.addImg1.getHeight() - AdsHeightDisplacement);
        Car2Y = screenH + (MenuCanvas.addImg1.getHeight() - AdsHeightDisplacement);
        Car4Y = screenH + (MenuCanvas.addImg1.getHeight() - AdsHeightDisplacement);
        // Only the last of the six draws is kept.
        Random ran = new Random();
        for (int i = 0; i < 6; i++) {
            carPattern = ran.nextInt(6);
        }
    }

    public void drawCar(Graphics g) {
            // Each pattern puts specific cars in specific lanes. Calling accelarateN moves a car's
            // Y even in patterns where that car is not painted. All cars are hidden first and
            // drawCarN shows the ones painted, so a car left where it was cannot hit the boy.
            CarSprite.setVisible(false);
            CarSprite1.setVisible(false);
            CarSprite2.setVisible(false);
            CarSprite3.setVisible(false);
            CarSprite4.setVisible(false);
            CarSprite5.setVisible(false);
            // Pattern 0: car 2 (up) in the second lane, car 3 (down) in the third lane, car 4 (up)
            // in the fourth lane.
            if(carPattern==0){
                accelarate1();
                Car2X = 57*screenW / 240;
                drawCar2();
                CarSprite1.paint(g);
                accelarate2();
                Car3X = 11*screenW / 30;
                drawCar3();
                CarSprite2.paint(g);
                accelarate3();
                Car4X = 119*screenW / 240;
                drawCar4();
                CarSprite3.paint(g);
                accelarate4();
            }
            else if(carPattern==1){
                Car1X = 5*screenW / 8;
                drawCar1();
                CarSprite.paint(g);
                accelarate1();

                Car2X = 11*screenW / 30;
                drawCar2();
                CarSprite1.paint(g);
                accelarate2();

                Car4X = 57*screenW / 240;
                drawCar4();
                CarSprite3.paint(g);
                accelarate4();
            }
            else if(carPattern==2){
                Car3X = 119*screenW / 240;
                drawCar3();
                CarSprite2.paint(g);
                accelarate3();

                Car2X = 13*screenW / 120;
                drawCar2();
                CarSprite1.paint(g);
                accelarate2();

                Car1X = 5*screenW / 8;
                drawCar1();
                CarSprite.paint(g);
                accelarate1();

                Car6X = 3*screenW / 4;
                drawCar6();
                CarSprite5.paint(g);
                accelarate6();
            }
            else if(carPattern==3){
                Car4X = 119*screenW / 240;
                drawCar4();
                CarSprite3.paint(g);
                accelarate4();

                Car1X = 13*screenW / 120;
                drawCar1();
                CarSprite.paint(g);
                accelarate1();

                Car5X = 3*screenW / 4;
                drawCar5();
                CarSprite4.paint(g);
                accelarate5();

                Car6X = 57*screenW / 240;
                drawCar6();
                CarSprite5.paint(g);
                accelarate6();
            }
            else if(carPattern==4){
                accelarate1();

                Car3X = 5*screenW / 8;
                drawCar3();
                CarSprite2.paint(g);
                accelarate3();

                Car4X = 11*screenW / 30;
                drawCar4();
                CarSprite3.paint(g);
                accelarate4();

                Car5X = 13*screenW / 120;
                drawCar5();
                CarSprite4.paint(g);
                accelarate5();
            }
            else if(carPattern==5){
                Car2X = 11*screenW / 30;
                drawCar2();
                CarSprite1.paint(g);
                accelarate2();

                Car1X = 57*screenW / 240;
                drawCar1();
                CarSprite.paint(g);
                accelarate1();

                Car4X = 5*screenW / 8;
                drawCar4();
                CarSprite3.paint(g);
                accelarate4();
            }
}

    public void collisionEffect(Graphics g) {
        // Pixel-level test against the cars painted this frame. Any hit ends the run.
        if (boySprite.collidesWith(CarSprite, true) || (boySprite.collidesWith(CarSprite1, true)) || (boySprite.collidesWith(CarSprite2, true)) || (boySprite.collidesWith(CarSprite3, true)) || (boySprite.collidesWith(CarSprite4, true)) || (boySprite.collidesWith(CarSprite5, true))) {
            // Setting gameover makes the later check in drawGamesection call showGameOver in this
            // same paint, and stops play on later frames.
            g.drawImage(gameOverImage, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
            boysprite(g);
            boolgamebegin = false;
            gameover = true;
        }
    }

    void endTimer() {
    }

    /**
     * Runs on every repaint while the game-over state lasts, so each call vibrates again for 1000
     * ms. The best score is written to storage only when beaten.
     */
    public void showGameOver(Graphics g) {
        boolgamebegin = false;
        Display.getDisplay(midlet).vibrate(1000);
        if (score > MAXscore) {
            MAXscore = score;
            rms_counter.Set("MAXscore", "" + MAXscore);
        }
        g.drawImage(backGroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.setFont(ResultFont);
        g.setColor(255, 0, 0);
        // Four lines stacked upward from the screen centre, one font height apart, with the replay
        // hint just above the bottom banner.
        g.drawString("Your Best Score is :", screenW / 2, screenH / 2 - 3 * ResultFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
        g.drawString("" + (int) MAXscore, screenW / 2, screenH / 2 - 2 * ResultFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
        g.drawString("Your Current Score is :", screenW / 2, screenH / 2 - ResultFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
        g.drawString("" + (int) score, screenW / 2, screenH / 2, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Press Back to Play Again", screenW / 2, screenH - MenuCanvas.addImg.getHeight() - ResultFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
        drawAdd(g);
        drawBack(g);

    }

    /**
     * The finish line is the screen width less one sprite height. A crossing scores, resets the
     * boy to the start and, because counter goes from 0 to 1 and is then reset, sets the level
     * banner and adds 2 to speed each time (10 becomes 12).
     */
    void Score() {
        if (boy_x > screenW - boySprite.getHeight()) {
            score = score + 1;
            counter++;
            boySprite.setFrame(0);

            boy_x = screenW / 90;
            boy_y = screenH / 2;

            if (counter == 1) {
                boolLevelFinish = true;
                counter = 0;//reset
                speed = speed + 2;
            }
        }
    }

    /**
     * Right-aligned at 7/8 of the width, level with the top banner's lower edge.
     */
    public void drawScore(Graphics g) {
        g.setColor(255, 0, 0);
        g.drawString("score:" + (int) score, screenW - (screenW / 8), 50 - AdsHeightDisplacement, Graphics.TOP | Graphics.RIGHT);
    }
}
