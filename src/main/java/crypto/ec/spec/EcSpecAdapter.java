package crypto.ec.spec;

import java.math.BigInteger;
import java.security.spec.ECField;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.field.FiniteField;
import org.bouncycastle.math.field.Polynomial;
import org.bouncycastle.math.field.PolynomialExtensionField;
import org.bouncycastle.util.Arrays;

/**
 * Named curve parameters converted to a java.security ECParameterSpec.
 */
public class EcSpecAdapter
    extends ECParameterSpec
{
    private String              name;

    /**
     * Base Domain configuration.
     *
     * @param name the name of the curve
     * @param curve the curve.
     * @param basePoint the base point on the curve.
     * @param n the order of the base point.
     */
    public EcSpecAdapter(
        String       name,
        ECCurve      curve,
        org.bouncycastle.math.ec.ECPoint       basePoint,
        BigInteger   n)
    {
        super(buildCurve(curve, null), buildGenerator(basePoint), n, 1);

        this.name = name;
    }

    private static EllipticCurve buildCurve(ECCurve curve, byte[] seed)
    {
        ECField field = buildField(curve.getField());
        BigInteger a = curve.getA().toBigInteger();
        BigInteger b = curve.getB().toBigInteger();

        return new EllipticCurve(field, a, b, seed);
    }

    private static ECField buildField(FiniteField field_)
    {
        if (ECAlgorithms.isFpField(field_))
        {
            return new ECFieldFp(field_.getCharacteristic());
        }
        else
        {
            // binary field: reduction exponents without the highest and lowest term, in reverse order
            PolynomialExtensionField field = (PolynomialExtensionField) field_;
            Polynomial trinomials = field.getMinimalPolynomial();

            int[] indexes = trinomials.getExponentsPresent();
            int[] bits = Arrays.reverse(Arrays.copyOfRange(indexes, 1, indexes.length - 1));

            return new ECFieldF2m(trinomials.getDegree(), bits);
        }
    }

    private static ECPoint buildGenerator(org.bouncycastle.math.ec.ECPoint point)
    {
        org.bouncycastle.math.ec.ECPoint normed = point.normalize();

        return new ECPoint(normed.getAffineXCoord().toBigInteger(), normed.getAffineYCoord().toBigInteger());
    }
}
