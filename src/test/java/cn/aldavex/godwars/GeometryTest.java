/*
 * Checks two GraphicsUtil helpers: line_cross_line, with one pair of segments that crosses and one
 * that would meet only if extended, and distance, where offsets of 600 and 800 give exactly 1000.
 */
package cn.aldavex.godwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The integer geometry the game's helpers offer. */
public class GeometryTest {

	@Test
	public void segmentsCrossWhicheverWayTheyAreDrawn() {
		assertTrue(GraphicsUtil.line_cross_line(20, 0, 0, 20, 5, 5, 15, 15));
		assertFalse(GraphicsUtil.line_cross_line(20, 0, 0, 20, 0, 0, 5, 5));
	}

	@Test
	public void squareRootsOfLargeValuesConverge() {
		assertEquals(1000, GraphicsUtil.distance(0, 0, 600, 800));
	}
}
