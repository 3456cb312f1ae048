package crypto.ec.spec;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

/**
 * Elliptic curve domain parameters.
 */
public class DomainParameters
    implements AlgorithmParameterSpec
{
    private ECCurve   curve;
    private ECPoint  basePoint;
    private BigInteger      n;
    private BigInteger      cofactor;
    private byte[]          seed;

    /**
     * Base Domain configuration.
     *
     * @param curve the curve.
     * @param basePoint the base point on the curve.
     * @param n the order of the base point.
     * @param cofactor the cofactor.
     * @param seed the seed bytes for the curve.
     */
    public DomainParameters(
        ECCurve   curve,
        ECPoint  basePoint,
        BigInteger n,
        BigInteger cofactor,
        byte[]     seed)
    {
        this.curve = curve;
        this.basePoint = basePoint.normalize();
        this.n = n;
        this.cofactor = cofactor;
        this.seed = seed;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof DomainParameters))
        {
            return false;
        }

        DomainParameters other = (DomainParameters)o;

        return getCurve().equals(other.getCurve()) && getBasePoint().equals(other.getBasePoint());
    }

    public ECCurve getCurve()
    {
        return curve;
    }

    /**
     * Return the base point.
     *
     * @return the base point on the curve.
     */
    public ECPoint getBasePoint()
    {
        return basePoint;
    }

    /**
     * Return the order of the base point.
     * @return the order of the base point.
     */
    public BigInteger getN()
    {
        return n;
    }

    @Override
    public int hashCode()
    {
        return getCurve().hashCode() ^ getBasePoint().hashCode();
    }
}
