package crypto.ec.spec;

import java.math.BigInteger;

import ecmath.Curve;
import ecmath.CurvePoint;

/**
 * Domain parameters with a name.
 */
public class NamedDomainParameters
    extends DomainParameters
{
    private String name;

    /**
     * Base Domain configuration.
     *
     * @param name the name of the curve.
     * @param curve the curve.
     * @param basePoint the base point on the curve.
     * @param n the order of the base point.
     * @param cofactor the cofactor.
     * @param seed the seed bytes for the curve.
     */
    public NamedDomainParameters(
        String name,
        Curve   curve,
        CurvePoint  basePoint,
        BigInteger n,
        BigInteger cofactor,
        byte[]  seed)
    {
        super(curve, basePoint, n, cofactor, seed);

        this.name = name;
    }
}
