package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.aldavex.godwars.GameRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules of the drawing layer, through the factories the game calls. GL calls are no-ops here.
 */
@RunWith(GameRunner.class)
public class ImageTest {
    private static final String ICON = "godswar_icon_button0.png";  // 57 x 57
    private Graphics mGraphics;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        GameHelper.setContext(app);
        new Canvas(app) {
            @Override
            public void paint(Graphics g) {
            }
        };
        mGraphics = Image.sGraphics;
        mGraphics.onSurfaceCreated(null, null);
        mGraphics.onSurfaceChanged(null, 800, 480);
    }

    @Test
    public void samePathIsOneImageFreedByItsLastRecycle() {
        Image a = Image.createImage(ICON);
        Image b = Image.createImage(ICON);
        assertSame(a, b);
        assertEquals(57, a.getWidth());
        assertEquals(57, a.getHeight());

        a.recycle();
        assertEquals(57, b.getWidth());
        b.recycle();
        assertEquals(0, b.getWidth());
        b.recycle();  // a further recycle does nothing

        Image c = Image.createImage(ICON);
        assertNotSame(a, c);
        assertEquals(57, c.getWidth());
        c.recycle();
    }

    @Test
    public void regionHasItsOwnSizeAndMapsIntoTheBase() {
        Image base = Image.createImage(ICON);
        Image region = Image.createImage(ICON, 10, 20, 30, 17);
        assertTrue(region instanceof ImageRegion);
        assertEquals(30, region.getWidth());
        assertEquals(17, region.getHeight());
        assertEquals(10 / 57f, region.getU(0), 1e-6f);
        assertEquals(40 / 57f, region.getU(30), 1e-6f);
        assertEquals(20 / 57f, region.getV(0), 1e-6f);
        assertEquals(37 / 57f, region.getV(17), 1e-6f);

        base.recycle();
        assertEquals(57, base.getWidth());  // the region still holds the base
        region.recycle();
        assertEquals(0, base.getWidth());
    }

    @Test
    public void labelTakesTheSizeOfItsCaption() {
        LabelTTF label = Image.createLabelTTF("label.ttf");
        label.setCaption("Gods War");
        mGraphics.drawLableTTF(label, 0, 0, Graphics.LEFT | Graphics.TOP);
        assertTrue(label.getWidth() > 0);
        assertEquals(label.stringWidth("Gods War"), label.getWidth());
        assertEquals(label.getFontHeight(), label.getHeight());
        label.recycle();
    }
}
