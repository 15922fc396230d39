import java.util.Arrays;

import org.netbeans.modules.riceoptions.RiceOptionsOptionsPanelController;
import org.obvavik.mathprocessor.BasicMath;
import org.openide.util.NbPreferences;

/**
 * Stores a cminreal factor as the rice options panel would, then prints the sum, the sample
 * variance and the centimetres of some pixel counts. Words that are not numbers are skipped.
 */
public class Example
{
    public static void main(String[] args)
    {
        if (args.length < 2)
        {
            System.out.println("usage: Example CMINREAL PIXELS...");
            return;
        }
        NbPreferences.forModule(RiceOptionsOptionsPanelController.class).put("cminreal", args[0]);
        double[] pixels = new double[args.length - 1];
        int n = 0;
        for (int i = 1; i < args.length; i++)
        {
            if (BasicMath.isdouble(args[i]))
                pixels[n++] = Double.parseDouble(args[i]);
            else
                System.out.println("skipped, not a number: " + args[i]);
        }
        pixels = Arrays.copyOf(pixels, n);
        System.out.println("sum: " + BasicMath.sum(pixels));
        System.out.println("sample variance: " + BasicMath.variance(pixels));
        for (double p : pixels)
            System.out.println(p + " px = " + BasicMath.pixels2centimeter(p) + " cm");
    }
}
