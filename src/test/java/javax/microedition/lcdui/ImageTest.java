/*
 * Builds the shared Graphics without a real GL surface and gives it an 800x480 size in setUp. The
 * tests check that images are shared by path and freed on their last recycle, and that a region
 * maps its own coordinates into its base's texture. They also check that a label takes its
 * caption's size, and that tangential acceleration turns a particle's velocity.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.aldavex.godwars.GameRunner;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.lcdui.game.ParticleSystem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The rules of the drawing layer, through the factories the game calls. GL calls are no-ops here.
 */
@RunWith(GameRunner.class)
public class ImageTest {
    /**
     * Every size and texture coordinate below rests on this asset being 57 by 57.
     */
    private static final String ICON = "godswar_icon_button0.png";  // 57 x 57
    private Graphics mGraphics;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        GameHelper.setContext(app);
        // The Canvas is not kept; the test reads the Graphics from Image.sGraphics straight after
        // building it.
        new Canvas(app) {
            @Override
            public void paint(Graphics g) {
            }
        };
        mGraphics = Image.sGraphics;
        // The GL callbacks get null for the GL object and config, and the surface size matches the
        // landscape screen.
        mGraphics.onSurfaceCreated(null, null);
        mGraphics.onSurfaceChanged(null, 800, 480);
    }

    @Test
    public void samePathIsOneImageFreedByItsLastRecycle() {
        Image a = Image.createImage(ICON);
        Image b = Image.createImage(ICON);
        // Two creates of one path give one object, and it takes two recycles to free it, as the
        // lines below show.
        assertSame(a, b);
        assertEquals(57, a.getWidth());
        assertEquals(57, a.getHeight());

        a.recycle();
        assertEquals(57, b.getWidth());
        b.recycle();
        // The second recycle matches the second create, so the image is freed and reports width 0.
        assertEquals(0, b.getWidth());
        b.recycle();  // a further recycle does nothing

        Image c = Image.createImage(ICON);
        // Once freed, the same path is loaded again as a new object.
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
        // U maps region x into the base texture: x 0 gives 10/57, about 0.175, and x 30 gives (10
        // + 30)/57. V does the same with offset 20 and height 17.
        assertEquals(10 / 57f, region.getU(0), 1e-6f);
        assertEquals(40 / 57f, region.getU(30), 1e-6f);
        assertEquals(20 / 57f, region.getV(0), 1e-6f);
        assertEquals(37 / 57f, region.getV(17), 1e-6f);

        base.recycle();
        // The region keeps its own hold on the base, so the base is freed only when the region is
        // recycled too.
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

    @Test
    public void tangentialAccelerationPushesParticlesSideways() throws Exception {
        // ByteBuffer.allocate leaves every byte not written below at zero, which the fields left
        // out rely on.
        ByteBuffer config = ByteBuffer.allocate(128).order(ByteOrder.LITTLE_ENDIAN);
        config.putInt(0).putInt(10);  // header; 10 particles a second
        config.putFloat(-1f).putFloat(10f).putFloat(10f).putFloat(0f).putFloat(0f);  // endless; each lives 10 s
        config.putInt(0);  // not relative, then padding
        config.putFloat(0f).putFloat(0f).putFloat(0f).putFloat(0f).putFloat(0f).putFloat(0f);  // speed, gravity, radial
        config.putFloat(50f).putFloat(50f);  // tangential; size, spin and colours stay 0
        ParticleSystem particles = new ParticleSystem(null, new ByteArrayInputStream(config.array()));
        particles.fireAt(0, 0);
        // At 10 particles a second, 0.1 s emits exactly one.
        particles.update(0.1f);  // one particle at rest within 2 px of (0, 0)
        // Emission is stopped, so the second update adds no particle and exactly one stays alive.
        particles.stop(false);
        particles.moveTo(-100, 0, false);  // the emitter now lies 100 px left of it
        particles.update(0.1f);

        assertEquals(1, (int) ReflectionHelpers.getField(particles, "mParticlesAlive"));
        Object particle = ((Object[]) ReflectionHelpers.getField(particles, "mParticles"))[0];
        float[] velocity = ReflectionHelpers.getField(particle, "mVelocity");
        assertEquals(0f, velocity[0], 0.2f);
        assertEquals(5f, velocity[1], 0.2f);  // 50 * 0.1 s, at right angles to the radius
    }
}
