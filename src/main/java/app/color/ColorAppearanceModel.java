package app.color;

import static java.lang.Math.cbrt;
import static java.lang.Math.exp;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

/**
 * Viewing-condition constants for CAM16; every field is a precomputed term so per-colour
 * conversions need not recompute it.
 */
public final class ColorAppearanceModel {

    /** Background luminance relative to the white point: <code>Y_b</code> / <code>Y_w</code>. */
    public final float backgroundRatio;
    /** Achromatic response: <code>A_w</code>. */
    public final float achromaticResponse;
    /** Nonlinearity: <code>z</code>. */
    public final float baseExponent;
    /** Brightness induction factor: <code>N_bb</code>. */
    public final float brightnessInduction;
    /** Chromatic induction factor: <code>N_cb</code>. */
    public final float chromaticInduction;
    /** Surround amount: <code>c</code>. */
    public final float surroundImpact;
    /** Chromaticity scale: <code>N_c</code>. */
    public final float chromaticityScale;
    /** Adapted chromatic responses: <code>R_c</code>, <code>G_c</code>, <code>B_c</code>. */
    public final float[] adaptedRgb;
    /** Luminance adaptation: <code>F_L</code>. */
    public final float luminanceAdaptation;
    /** The fourth root of {@link #luminanceAdaptation}: <code>F_L^(1/4)</code>. */
    public final float luminanceAdaptationRoot;

    /**
     * The default viewing conditions for a CAM16 model.
     *
     * <p>The parameters are defined as:
     *
     * <ul>
     *   <li>{@code Y_b = ColorMath.backgroundLuminance()} - The luminance of the background.
     *   <li>{@code L_A = 200.0 / PI * (Y_b / 100.0)} - The achromatic luminance of the adapting
     *       field.
     *   <li>{@code white_point = ColorMath.WHITE_POINT} - The XYZ white point of the viewing
     *       conditions.
     *   <li>{@code surround = 1.0} - The average surround.
     * </ul>
     */
    public static final ColorAppearanceModel DEFAULT;

    static {
        final float[] whiteXyz = ColorMath.WHITE_POINT;
        // 63.66197723675813 is 200 / PI
        final float adaptLum = (float) (ColorMath.backgroundLuminance() * 63.66197723675813 / 100.0);

        // Transform white point XYZ to 'cone'/'rgb' responses
        final float[][] matrix = ColorMath.XYZ_TO_CONE_RGB;
        // White point mapped to cone responses by multiplying each matrix row with the XYZ vector.
        final float rW = whiteXyz[0] * matrix[0][0] + whiteXyz[1] * matrix[0][1] + whiteXyz[2] * matrix[0][2];
        final float gW = whiteXyz[0] * matrix[1][0] + whiteXyz[1] * matrix[1][1] + whiteXyz[2] * matrix[1][2];
        final float bW = whiteXyz[0] * matrix[2][0] + whiteXyz[1] * matrix[2][1] + whiteXyz[2] * matrix[2][2];

        final float f = 1.0f;
        // With the average surround f = 1.0 this always picks 0.69.
        final float c = f >= 0.9f ? 0.69f : 0.655f;

        // Degree of adaptation; it rises toward f as adapting luminance grows, then is clamped
        // into [0, 1].
        float d = f * (1f - ((1f / 3.6f) * (float) exp((-adaptLum - 42f) / 92f)));
        d = (d > 1f) ? 1f : (d < 0f) ? 0f : d;

        // Scales each channel so the white point maps to 100 at full adaptation; with d = 0 the
        // factor is exactly 1.
        final float rD = 100f / rW * d + 1f - d;
        final float gD = 100f / gW * d + 1f - d;
        final float bD = 100f / bW * d + 1f - d;

        // With adaptLum = 0, k = 1 and k4F = 0, so fL collapses to k4 * adaptLum = 0.
        final float k = 1f / (5f * adaptLum + 1f);
        final float k4 = k * k * k * k;
        final float k4F = 1f - k4;


        final float fL = (k4 * adaptLum) + (0.1f * k4F * k4F * (float) cbrt(5.0 * adaptLum));

        // Ratio of background to white luminance; it feeds z and nbb, and nbb divides by n^0.2, so
        // n must be positive.
        final float n = ColorMath.backgroundLuminance() / whiteXyz[1];
        final float z = 1.48f + (float) sqrt(n);
        final float nbb = 0.725f / (float) pow(n, 0.2);

        // Post-adaptation compression with exponent 0.42, done before the 27.13 saturation step
        // below.
        final float rAFactor = (float) pow((fL * rD * rW) / 100.0, 0.42);
        final float gAFactor = (float) pow((fL * gD * gW) / 100.0, 0.42);
        final float bAFactor = (float) pow((fL * bD * bW) / 100.0, 0.42);

        final float rA = 400 * rAFactor / (rAFactor + 27.13f);
        final float gA = 400 * gAFactor / (gAFactor + 27.13f);
        final float bA = 400 * bAFactor / (bAFactor + 27.13f);

        // Blue is weighted 0.05 and red twice green in the achromatic response of the white.
        final float aW = nbb * (2 * rA + gA + 0.05f * bA);

        // Argument order differs from field order: baseExponent z is passed last, and nbb fills
        // both induction factors.
        DEFAULT = new ColorAppearanceModel(
                n,
                aW,
                nbb,
                nbb,
                c,
                1.0f,
                new float[] {rD, gD, bD},
                fL,
                (float) pow(fL, 0.25),
                z
        );
    }

    /**
     * Stores adaptedRgb by reference, so later changes to the caller's array show through this
     * instance.
     */
    public ColorAppearanceModel(
            float backgroundRatio,
            float achromaticResponse,
            float brightnessInduction,
            float chromaticInduction,
            float surroundImpact,
            float chromaticityScale,
            float[] adaptedRgb,
            float luminanceAdaptation,
            float luminanceAdaptationRoot,
            float baseExponent) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.baseExponent = baseExponent;
        this.brightnessInduction = brightnessInduction;
        this.chromaticInduction = chromaticInduction;
        this.surroundImpact = surroundImpact;
        this.chromaticityScale = chromaticityScale;
        this.adaptedRgb = adaptedRgb;
        this.luminanceAdaptation = luminanceAdaptation;
        this.luminanceAdaptationRoot = luminanceAdaptationRoot;
    }
}
