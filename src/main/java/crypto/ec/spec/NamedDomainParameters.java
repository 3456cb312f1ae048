package crypto.ec.spec;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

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
        ECCurve   curve,
        ECPoint  basePoint,
        BigInteger n,
        BigInteger cofactor,
        byte[]  seed)
    {
        super(curve, basePoint, n, cofactor, seed);

        this.name = name;
    }
}
