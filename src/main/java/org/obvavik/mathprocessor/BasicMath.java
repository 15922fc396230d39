/*
 * Static helpers for sample and population statistics, geometry on integer points, rounding,
 * string-parse checks and pixel-to-length conversion. Methods keep no state and work only on their
 * arguments, except pixels2centimeter, which reads the module preference "cminreal" as a scale
 * factor and feeds pixels2Inches. Rounding tries DecimalFormat first and falls back to multiply,
 * round and divide if that throws. IsPerpendicular combines getSlop, getSlopinv, isHorizontal and
 * isVertical.
 */
package org.obvavik.mathprocessor;

import java.awt.Point;
import java.text.DecimalFormat;

import org.netbeans.modules.riceoptions.RiceOptionsOptionsPanelController;
import org.openide.util.NbPreferences;

public class BasicMath 
{
    /**
     * One-pass sample variance from the sum and the sum of squares, divided by n-1: {1,2,3} gives
     * (14-36/3)/2 = 1. A single element gives 0/0, which is NaN.
     */
    public static double variance (double [] data)
    {
        double sum = 0;
        double square_sum = 0;
        int n = data.length;

        for (int i=0; i <n;i++)
        {
            sum+=data[i];
            square_sum+=(data [i]*data[i]);
        }
       
        double variance = (square_sum-(sum*sum/n))/(n-1);


        return variance;
    }

    /**
     * Treats every cell as one sample of rows*cols values, taking the column count from row 0, so
     * every row must have at least that many cells and any extra cells are ignored.
     */
    public static double varinace (double [][] data)
    {
        double sum = 0;
        double square_sum = 0;
        int rows = data.length;
        int cols = data[0].length;
        int n = rows * cols;
        for (int i=0; i <rows;i++)
        {
            for (int j=0; j <cols;j++)
            {
                sum+=data[i][j];
                square_sum+=(data [i][j]*data[i][j]);
            }
        }
       
        double variance = (square_sum-(sum*sum/n))/(n-1);


        return variance;
    }

    public static boolean IsPerpendicular(Point p1, Point p2, Point p3, Point p4)
    {
        double slop1 = getSlop(p1, p2);
        double slop2 = getSlop(p3, p4);
        double precision = 0.05;
        // Two slopes count as perpendicular if either is within 0.05 of the negative reciprocal of
        // the other. A zero slope makes its reciprocal infinite, so that half of the test cannot
        // pass; the other half or the axis check below decides.
        if (Math.abs(slop1 + 1.0/slop2) <= precision || Math.abs(slop2 + 1.0/slop1) <= precision)
        {
            return true;
        }

        // The axis check covers a vertical segment, whose slope is infinite, against a horizontal
        // one.
        if ((isHorizontal(p1, p2) && isVertical(p3, p4)) || (isHorizontal(p3, p4) && isVertical(p1, p2)))
            return true;
        return false;
    }

    /**
     * Returns dy/dx as a double, so (0,0),(2,1) gives 0.5 and a vertical segment gives ±Infinity.
     * Equal points give 0.
     */
    public static double getSlop(Point p1, Point p2)
    {
        if (p1.equals(p2))
            return 0.0;
        return (double)(p1.y - p2.y)/(p1.x - p2.x);
    }

    public static boolean isHorizontal(Point p1, Point p2)
    {
        double precision = 0.05;
        // A zero-length segment has slope 0 here, so it counts as horizontal.
        return (Math.abs(getSlop(p1, p2)) <= precision);
    }

    public static boolean isVertical(Point p1, Point p2)
    {
        double precision = 0.05;
        // Uses dx/dy, so a horizontal segment gives Infinity and fails, while equal points give 0
        // and count as vertical too.
        return (Math.abs(getSlopinv(p1, p2)) <= precision);
    }

    public static double getSlopinv(Point p1, Point p2)
    {
        if (p1.equals(p2))
            return 0.0;
        return (double)(p1.x - p2.x)/(p1.y - p2.y);
    }

    public static double roundTwoDecimals(double d)
    {
        try
        {
            DecimalFormat twoDForm = new DecimalFormat("#.##");
            // DecimalFormat rounds half-even by default and formats with the default locale. Where
            // that locale writes a decimal comma, valueOf throws and the arithmetic fallback is
            // used.
            return Double.valueOf(twoDForm.format(d));
        }
        catch(Exception ex)
        {
            return roundTwoDecimals2(d);
        }
    }

    public static double roundTwoDecimals2(double d)
    {
        // Scales by 100, rounds to a whole number and scales back: 1.2345 becomes 123.45, then
        // 123, then 1.23.
        double result = d * 100;
        try
        {
            result = Math.round(result);
            result = result / 100;
            return result;
        }
        catch(Exception ex)
        {
            try
            {
                return Math.round(d);
            }
            catch(Exception ex2)
            {
                return d;
            }
        }
    }
    
    public static double roundTO5Decimals(double d)
    {
        try
        {
            DecimalFormat fiveDForm = new DecimalFormat("#.#####");
            return Double.valueOf(fiveDForm.format(d));
        }
        catch(Exception ex)
        {
            return roundTO5Decimals2(d);
        }
    }

    public static double roundTO5Decimals2(double d)
    {
        // Same steps as roundTwoDecimals2 with a factor of 100000, keeping five decimals.
        double result = d * 100000;
        try
        {
            result = Math.round(result);
            result = result / 100000;
            return result;
        }
        catch(Exception ex)
        {
            try
            {
                return Math.round(d);
            }
            catch(Exception ex2)
            {
                return d;
            }
        }
    }

    public static double pixels2centimeter(double pixels)
    {
        // A missing preference defaults to the empty string, which fails isdouble, so the scale
        // stays 1.0. With "0.02", 150 pixels becomes 3.0.
        String prop = NbPreferences.forModule(RiceOptionsOptionsPanelController.class).get("cminreal", "");
        double propd = 1.0;
        if (prop != null && isdouble(prop))
            propd = Double.parseDouble(prop);

        return roundTO5Decimals(pixels * propd);
    }

    public static double pixels2Inches (double pixels)
    {
        // Divides centimetres by 2.54 per inch, rounding again to two decimals after the
        // five-decimal step.
        return roundTwoDecimals(pixels2centimeter(pixels) / 2.54);
    }

    /**
     * Basic Functions
     */

    public static double sum (int []vect)
    {
        int size = vect.length;
        double sumval=0;
        for (int i=0; i<size; i++)
            sumval+=vect[i];
        return sumval;
        
    }

    public static double sum (double []vect)
    {
        int size = vect.length;
        double sumval=0;
        for (int i=0; i<size; i++)
            sumval+=vect[i];
        return sumval;

    }


    public static double sum (int [][]mat)
    {
        int size = mat.length;
        double sumval=0;
        // Sums each row by its own length, so ragged rows are handled here.
        for (int i=0; i<size; i++)
            sumval+=sum(mat[i]);
        return sumval;
    }

    public static double mean (int []mat)
    {
        return sum(mat)/mat.length;
    }


    public static double mean (int [][]mat)
    {
        // Divides by rows times the length of row 0, which assumes all rows have that length.
        return sum(mat)/(mat.length*mat[0].length);
    }

    public static double STD (int []mat, double mean)
    {
        int size = mat.length;
        double stdval=0;
        for (int i=0; i<size; i++)
            stdval +=Math.pow(mat[i]-mean, 2);
        // Population deviation, dividing by size rather than the n-1 used in variance: {1,3} with
        // mean 2 gives sqrt(2/2) = 1.
        return Math.sqrt(stdval/(size));
    }

    public static double STD (int [][]mat, double mean)
    {
        int rsize = mat.length;
        int csize = mat[0].length;
        int totalsize = rsize*csize;
        double stdval=0;
        for (int i=0; i<rsize; i++)
            for (int j=0; j<csize; j++)
                stdval +=Math.pow(mat[i][j]-mean, 2);
        return Math.sqrt(stdval/(totalsize));
    }

    public static boolean isInteger(String input)
    {
        try
        {
            Integer.parseInt(input);
            return true;
        }
        catch(Exception ex)
        {
            return false;
        }
    }

    public static boolean isdouble(String input)
    {
        try
        {
            // A null input throws inside parseDouble and is caught, giving false.
            Double.parseDouble(input);
            return true;
        }
        catch(Exception ex)
        {
            return false;
        }
    }

    public static boolean isBoolean(String input)
    {
        try
        {
            // parseBoolean accepts only "true" in any case, and the second test adds "false". For
            // null the equalsIgnoreCase call throws, and the catch returns false.
            return Boolean.parseBoolean(input) || input.equalsIgnoreCase("false");
        }
        catch(Exception ex)
        {
            return false;
        }
    }

    public static Point swapXY(Point point)
    {
        // Works on a copy so the caller's point is left unchanged.
        Point newPoint = new Point(point);
        int tmp = newPoint.x;
        newPoint.x = newPoint.y;
        newPoint.y = tmp;
        return newPoint;
    }

    public static double pointToLineDistance(Point A, Point B, Point P)
    {
        // Divides the cross-product magnitude by the length of AB: A(0,0), B(4,0), P(1,3) gives
        // |1*0-3*4|/4 = 3. If A equals B, both parts are 0 and the result is NaN.
        double normalLength = Math.sqrt((B.x-A.x)*(B.x-A.x)+(B.y-A.y)*(B.y-A.y));
        return Math.abs((P.x-A.x)*(B.y-A.y)-
                         (P.y-A.y)*(B.x-A.x))/normalLength;
    }

    public static boolean pointInLine(Point A, Point B, Point P)
    {
        int maxX = Math.max(A.x, B.x);
        int minX = Math.min(A.x, B.x);
        // Only x is tested, and both ends are inclusive, so either end of the segment is inside.
        if (P.x >= minX && P.x <= maxX)
            return true;
        return false;
    }

   public static double eculidian (Point A, Point B)
   {
       return Math.sqrt(Math.pow((A.x - B.x), 2 ) + Math.pow((A.y - B.y), 2));
   }

   public static double angle (Point A, Point B)
   {
       // Returns the direction of the vector from B to A in degrees, from -180 to 180: A(1,1),
       // B(0,0) gives 45.
       return ((Math.atan2((A.y - B.y), (A.x - B.x)))*180)/Math.PI;
   }

    static public double max(double[][] matrix)
    {
        // Starting at -Double.MAX_VALUE lets the first cell replace it. NaN cells never replace
        // the current value because the comparison is false.
        double max = -Double.MAX_VALUE;
        int matrix_h = matrix.length;
        int matrix_w = matrix[0].length;
        for (int i=0; i<matrix_h; i++)
            for (int j=0; j<matrix_w; j++)
                if (max < matrix[i][j])
                    max = matrix[i][j];

        return max;
    }

}
