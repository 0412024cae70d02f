/*
 * Stores precomputed viewing-condition parameters for a color appearance model and builds one
 * DEFAULT instance in its static block. That block takes the white point, background luminance and
 * cone matrix from ColorMath and turns the white point into three cone responses. From these it
 * derives the degree of adaptation, the luminance factor fl, the background terms n, z and nbb,
 * and the achromatic response of white. Instances only keep the values passed to the constructor.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float achromaticWhite;
    public final float backgroundRatio;
    public final float fl;
    public final float flRoot;
    public final float nbb;
    public final float ncb;
    public final float[] rgbFactors;
    public final float surroundC;
    public final float surroundNc;
    public final float z;

    /**
     * Stores the values without checks. In DEFAULT, backgroundRatio receives n, and ncb receives
     * the same value as nbb.
     */
    public ViewingConditions(float backgroundRatio, float achromaticWhite, float nbb, float ncb, float surroundC, float surroundNc, float[] rgbFactors, float fl, float flRoot, float z) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticWhite = achromaticWhite;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surroundC = surroundC;
        this.surroundNc = surroundNc;
        this.rgbFactors = rgbFactors;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    static {
        float[] whitePoint = ColorMath.WHITE_POINT;
        // Adapting luminance: background luminance times the given constant, divided by 100.
        float adaptingLuminance = (float) (ColorMath.backgroundLuminance() * 63.66197723675813 / 100.0);
        float[][] matrix = ColorMath.CONE_MATRIX;
        // Each matrix row is dotted with the white point to give the red, green and blue cone
        // responses of white.
        float whiteX = whitePoint[0];
        float[] row0 = matrix[0];
        float redPartX = row0[0] * whiteX;
        float whiteY = whitePoint[1];
        float redPartXY = row0[1] * whiteY + redPartX;
        float whiteZ = whitePoint[2];
        float redWhite = row0[2] * whiteZ + redPartXY;
        float[] row1 = matrix[1];
        float greenPartX = row1[0] * whiteX;
        float greenPartXY = row1[1] * whiteY + greenPartX;
        float greenWhite = row1[2] * whiteZ + greenPartXY;
        float[] row2 = matrix[2];
        float bluePartX = whiteX * row2[0];
        float bluePartXY = whiteY * row2[1] + bluePartX;
        float blueWhite = whiteZ * row2[2] + bluePartXY;
        // Both sides are constants, so surroundC is always 0.69 here.
        float surroundC = 1.0F >= 0.9 ? 0.69F : 0.655F;
        // Degree of adaptation is 1 - 0.2777778 * exp((-L - 42) / 92), where L is the adapting
        // luminance, times a surround factor of 1.0, then clamped to the range 0 to 1 below.
        float degree = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Each factor blends full adaptation (100 divided by the white response) with none (1) by
        // the degree. For example, degree 0.9 and a white response of 95 give 100 / 95 * 0.9 + 0.1
        // ≈ 1.047.
        float redFactor = 100.0F / redWhite * degree + 1.0F - degree;
        float greenFactor = 100.0F / greenWhite * degree + 1.0F - degree;
        float blueFactor = 100.0F / blueWhite * degree + 1.0F - degree;
        float[] rgbFactors = {redFactor, greenFactor, blueFactor};
        // With k = 1 / (5L + 1), fl adds k^4 * L to 0.1 * (1 - k^4)^2 * cbrt(5L), so fl grows with
        // luminance.
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float fl = 0.1F * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        // n is background luminance over the white point's Y. Then z = 1.48 + sqrt(n) and nbb =
        // 0.725 / n^0.2. For example, n = 0.2 gives z ≈ 1.927 and nbb ≈ 1.0.
        float n = ColorMath.backgroundLuminance() / whitePoint[1];
        double nValue = n;
        float z = (float) Math.sqrt(nValue) + 1.48F;
        float nbb = 0.725F / (float) Math.pow(nValue, 0.2);
        // Each adapted white response is scaled by fl / 100 and raised to the power 0.42.
        float[] rgbAFactors = {(float) Math.pow(rgbFactors[0] * fl * redWhite / 100.0, 0.42),
                (float) Math.pow(rgbFactors[1] * fl * greenWhite / 100.0, 0.42), (float) Math.pow(rgbFactors[2] * fl * blueWhite / 100.0, 0.42)};
        float redA = rgbAFactors[0];
        float greenA = rgbAFactors[1];
        float blueA = rgbAFactors[2];
        // Each value x is compressed with 400x / (x + 27.13), so x = 27.13 gives 200 and large x
        // approaches 400.
        float[] rgbA = {redA * 400.0F / (redA + 27.13F), greenA * 400.0F / (greenA + 27.13F), 400.0F * blueA / (blueA + 27.13F)};
        float redGreenSum = rgbA[0] * 2.0F + rgbA[1];
        // The achromatic response of white is (2R + G + 0.05B) * nbb, using the compressed
        // responses.
        float achromaticWhite = (rgbA[2] * 0.05F + redGreenSum) * nbb;
        // flRoot is fl^0.25, computed once here, and surroundNc is fixed at 1.0.
        DEFAULT = new ViewingConditions(n, achromaticWhite, nbb, nbb, surroundC, 1.0F, rgbFactors, fl, (float) Math.pow(fl, 0.25), z);
    }
}
