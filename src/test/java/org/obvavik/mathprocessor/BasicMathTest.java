/*
 * Exercises BasicMath's static helpers through JUnit 4 assertions. The helpers cover statistics
 * over int and double arrays and matrices, line geometry on java.awt.Point, rounding, typed string
 * checks and pixel-to-length conversion. The conversion tests store "cminreal" in the preferences
 * node that NbPreferences gives for the options controller class, and removeFactor deletes that
 * key after each test. The locale test restores the default locale in a finally block.
 */
package org.obvavik.mathprocessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.Locale;
import java.util.prefs.Preferences;

import org.junit.After;
import org.junit.Test;
import org.netbeans.modules.riceoptions.RiceOptionsOptionsPanelController;
import org.openide.util.NbPreferences;

public class BasicMathTest
{
    /**
     * Tolerance for results reached through division or square roots; exact results are compared
     * with a delta of zero.
     */
    private static final double EPS = 1e-9;

    private final Preferences prefs = NbPreferences.forModule(RiceOptionsOptionsPanelController.class);

    @After
    public void removeFactor()
    {
        // Runs after every test, passed or failed, so a factor stored by one conversion test
        // cannot shift another test's expected values.
        prefs.remove("cminreal");
    }

    @Test
    public void varianceOfSeriesIsSampleVariance()
    {
        // {1,2,3} has mean 2 and squared deviations 1+0+1=2, and dividing by n-1=2 gives 1; a
        // single value leaves n-1=0, so the expected result is NaN.
        assertEquals(1.0, BasicMath.variance(new double[] {1, 2, 3}), EPS);
        assertTrue(Double.isNaN(BasicMath.variance(new double[] {5})));
    }

    @Test
    public void varianceOfMatrixCountsEveryCell()
    {
        // All four cells form one sample: mean 2.5, squared deviations 2.25+0.25+0.25+2.25=5,
        // divided by n-1=3.
        assertEquals(5.0 / 3, BasicMath.varinace(new double[][] {{1, 2}, {3, 4}}), EPS);
    }

    @Test
    public void perpendicularBySlopeOrByAxes()
    {
        Point o = new Point(0, 0);
        // Slopes 1 and -1 multiply to -1.
        assertTrue(BasicMath.IsPerpendicular(o, new Point(2, 2), new Point(0, 2), new Point(2, 0)));
        // Slopes 1 and 0.5 share the origin but are not perpendicular.
        assertFalse(BasicMath.IsPerpendicular(o, new Point(100, 100), o, new Point(100, 50)));
        // Near-axis lines fail the slope rule; the horizontal-and-vertical rule decides, either way round.
        assertTrue(BasicMath.IsPerpendicular(o, new Point(100, 4), o, new Point(1, 30)));
        assertTrue(BasicMath.IsPerpendicular(o, new Point(1, 30), o, new Point(100, 4)));
    }

    @Test
    public void lineDirection()
    {
        Point o = new Point(0, 0);
        assertEquals(1.0, BasicMath.getSlop(o, new Point(2, 2)), EPS);
        assertEquals(0.5, BasicMath.getSlop(o, new Point(100, 50)), EPS);
        // Expected as run over rise, 100/50, the reciprocal of the slope above.
        assertEquals(2.0, BasicMath.getSlopinv(o, new Point(100, 50)), EPS);
        assertTrue(BasicMath.isHorizontal(o, new Point(100, 0)));
        assertFalse(BasicMath.isVertical(o, new Point(100, 0)));
        assertTrue(BasicMath.isVertical(o, new Point(0, 100)));
        Point p = new Point(40, 40);
        // A zero-length segment counts as both horizontal and vertical.
        assertTrue(BasicMath.isHorizontal(p, new Point(p)) && BasicMath.isVertical(p, new Point(p)));
    }

    @Test
    public void roundsToTwoDecimalsUnderAnyLocale()
    {
        assertEquals(3.14, BasicMath.roundTwoDecimals(3.14159), 0);
        Locale saved = Locale.getDefault();
        try
        {
            Locale.setDefault(Locale.GERMANY);
            // With Germany's decimal comma the result must still be 3.15, so rounding cannot
            // depend on locale-formatted text.
            assertEquals(3.15, BasicMath.roundTwoDecimals(3.14859), 0);
        }
        finally
        {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void roundsToFiveDecimals()
    {
        assertEquals(1.23457, BasicMath.roundTO5Decimals(1.234567), 0);
        assertEquals(1.23457, BasicMath.roundTO5Decimals2(1.234567), 0);
    }

    @Test
    public void pixelsToCentimetresByCminreal()
    {
        prefs.remove("cminreal");
        // With no factor stored, and below with a non-number, pixels come back unchanged.
        assertEquals(100.0, BasicMath.pixels2centimeter(100), 0);
        prefs.put("cminreal", "0.0264");
        // 100 * 0.0264 = 2.64.
        assertEquals(2.64, BasicMath.pixels2centimeter(100), 0);
        prefs.put("cminreal", "wide");
        assertEquals(100.0, BasicMath.pixels2centimeter(100), 0);
    }

    @Test
    public void pixelsToInchesDividesCentimetresBy254()
    {
        prefs.put("cminreal", "0.0264");
        // 123 * 0.0264 = 3.2472 cm, divided by 2.54 gives 1.2784, rounded to 1.28.
        assertEquals(1.28, BasicMath.pixels2Inches(123), 0);
    }

    @Test
    public void sums()
    {
        assertEquals(6.0, BasicMath.sum(new int[] {1, 2, 3}), 0);
        assertEquals(2.0, BasicMath.sum(new double[] {0.5, 1.5}), 0);
        assertEquals(10.0, BasicMath.sum(new int[][] {{1, 2}, {3, 4}}), 0);
    }

    @Test
    public void means()
    {
        assertEquals(2.5, BasicMath.mean(new int[] {1, 2, 3, 4}), 0);
        assertEquals(2.5, BasicMath.mean(new int[][] {{1, 2}, {3, 4}}), 0);
        // An empty array has no values to average, so the expected mean is NaN.
        assertTrue(Double.isNaN(BasicMath.mean(new int[0])));
    }

    @Test
    public void deviationsArePopulationDeviations()
    {
        // {1,3} has mean 2 and squared deviations summing to 2; dividing by n=2 gives 1, whereas
        // n-1 would give the square root of 2.
        assertEquals(1.0, BasicMath.STD(new int[] {1, 3}, 2), EPS);
        assertEquals(1.0, BasicMath.STD(new int[][] {{1, 3}, {3, 1}}, 2), EPS);
    }

    @Test
    public void typedInputChecks()
    {
        assertTrue(BasicMath.isInteger("42"));
        assertFalse(BasicMath.isInteger("4.2"));
        assertTrue(BasicMath.isdouble("4.2"));
        assertFalse(BasicMath.isdouble("abc"));
        assertTrue(BasicMath.isBoolean("true") && BasicMath.isBoolean("false"));
        assertFalse(BasicMath.isBoolean("yes"));
    }

    @Test
    public void swapXYLeavesCallersPoint()
    {
        Point p = new Point(3, 7);
        assertEquals(new Point(7, 3), BasicMath.swapXY(p));
        // The caller's point keeps its coordinates; only the returned point is swapped.
        assertEquals(new Point(3, 7), p);
    }

    @Test
    public void distances()
    {
        // (1,3) lies 3 above the segment on the x-axis.
        assertEquals(3.0, BasicMath.pointToLineDistance(new Point(0, 0), new Point(4, 0), new Point(1, 3)), EPS);
        assertEquals(5.0, BasicMath.eculidian(new Point(0, 0), new Point(3, 4)), EPS);
    }

    @Test
    public void pointInLineTestsXWithBothEndsInside()
    {
        Point a = new Point(10, 0);
        Point b = new Point(50, 0);
        // The y coordinate is not compared: (30,5) is accepted because its x lies between the
        // ends, inclusive, in either order.
        assertTrue(BasicMath.pointInLine(a, b, new Point(30, 5)));
        assertTrue(BasicMath.pointInLine(b, a, new Point(10, 0)));
        assertTrue(BasicMath.pointInLine(a, b, new Point(50, 0)));
        assertTrue(BasicMath.pointInLine(new Point(0, 10), new Point(0, 50), new Point(0, 30)));
        assertFalse(BasicMath.pointInLine(a, b, new Point(51, 0)));
    }

    @Test
    public void angleInDegrees()
    {
        // Measured from the second point: straight up is 90 degrees, straight left 180.
        assertEquals(90.0, BasicMath.angle(new Point(0, 10), new Point(0, 0)), EPS);
        assertEquals(180.0, BasicMath.angle(new Point(-10, 0), new Point(0, 0)), EPS);
    }

    @Test
    public void maxOfNegativeMatrix()
    {
        // Every cell is negative, so the expected maximum is -2, not 0.
        assertEquals(-2.0, BasicMath.max(new double[][] {{-5, -2}, {-7, -3}}), 0);
    }
}
