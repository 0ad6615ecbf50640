package geometry;

/**
 * Grows a box, kept as {minX, maxX, minY, maxY}, to cover points transformed by a 4x4
 * column-major matrix.
 */
public final class BoundsAccumulator {
    private final boolean affine;
    private final double[] matrix;
    private final double[] bounds;

    public BoundsAccumulator(boolean affine, double[] matrix, double[] bounds) {
        this.affine = affine;
        this.matrix = matrix;
        this.bounds = bounds;
    }

    public void addPoint(double x, double y) {
        double[] m = matrix;
        // A projective matrix divides by w = m3*x + m7*y + m15. When w is zero the result is
        // infinite or NaN bounds.
        double w = affine ? 1.0 : 1.0 / (m[3] * x + m[7] * y + m[15]);
        double tx = (m[0] * x + m[4] * y + m[12]) * w;
        double ty = (m[1] * x + m[5] * y + m[13]) * w;
        // The box only grows and its starting values stay included. To cover just the points,
        // start from +inf and -inf.
        bounds[0] = Math.min(bounds[0], tx);
        bounds[1] = Math.max(bounds[1], tx);
        bounds[2] = Math.min(bounds[2], ty);
        bounds[3] = Math.max(bounds[3], ty);
    }
}
