/*
 * Supplies one-argument functions whose result depends only on the variant number fixed when each
 * is built; the argument itself is ignored. Variants 0 through 2 return true and every other
 * variant returns Unit. The companion object holds thirty shared instances, one for each variant
 * from 0 to 29, all with arity 1, so callers reuse them instead of building new ones.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/**
 * arity goes to the Kotlin Lambda base, which reports it as the parameter count; variant alone
 * chooses the result.
 */
public class ConfigLambda2(
    arity: Int,
    val variant: Int
) : Lambda<Any>(arity), Function1<Any, Any> {
  // Variants 0-2 confirm every sheet state change; the others are empty request configurations.
  override fun invoke(p1: Any): Any {
    // p1 is never read, so noOpConfig2 returns true and noOpConfig3 returns Unit whatever value is
    // passed in.
    return when(variant) {
      0-> true
      1-> true
      2-> true
      else-> Unit
    }
  }

  public companion object {
    @JvmField
    public val noOpConfig0: ConfigLambda2 = ConfigLambda2(1, 0)

    @JvmField
    public val noOpConfig1: ConfigLambda2 = ConfigLambda2(1, 1)

    @JvmField
    public val noOpConfig2: ConfigLambda2 = ConfigLambda2(1, 2)

    @JvmField
    public val noOpConfig3: ConfigLambda2 = ConfigLambda2(1, 3)

    @JvmField
    public val noOpConfig4: ConfigLambda2 = ConfigLambda2(1, 4)

    @JvmField
    public val noOpConfig5: ConfigLambda2 = ConfigLambda2(1, 5)

    @JvmField
    public val noOpConfig6: ConfigLambda2 = ConfigLambda2(1, 6)

    @JvmField
    public val noOpConfig7: ConfigLambda2 = ConfigLambda2(1, 7)

    @JvmField
    public val noOpConfig8: ConfigLambda2 = ConfigLambda2(1, 8)

    @JvmField
    public val noOpConfig9: ConfigLambda2 = ConfigLambda2(1, 9)

    @JvmField
    public val noOpConfig10: ConfigLambda2 = ConfigLambda2(1, 10)

    @JvmField
    public val noOpConfig11: ConfigLambda2 = ConfigLambda2(1, 11)

    @JvmField
    public val noOpConfig12: ConfigLambda2 = ConfigLambda2(1, 12)

    @JvmField
    public val noOpConfig13: ConfigLambda2 = ConfigLambda2(1, 13)

    @JvmField
    public val noOpConfig14: ConfigLambda2 = ConfigLambda2(1, 14)

    @JvmField
    public val noOpConfig15: ConfigLambda2 = ConfigLambda2(1, 15)

    @JvmField
    public val noOpConfig16: ConfigLambda2 = ConfigLambda2(1, 16)

    @JvmField
    public val noOpConfig17: ConfigLambda2 = ConfigLambda2(1, 17)

    @JvmField
    public val noOpConfig18: ConfigLambda2 = ConfigLambda2(1, 18)

    @JvmField
    public val noOpConfig19: ConfigLambda2 = ConfigLambda2(1, 19)

    @JvmField
    public val noOpConfig20: ConfigLambda2 = ConfigLambda2(1, 20)

    @JvmField
    public val noOpConfig21: ConfigLambda2 = ConfigLambda2(1, 21)

    @JvmField
    public val noOpConfig22: ConfigLambda2 = ConfigLambda2(1, 22)

    @JvmField
    public val noOpConfig23: ConfigLambda2 = ConfigLambda2(1, 23)

    @JvmField
    public val noOpConfig24: ConfigLambda2 = ConfigLambda2(1, 24)

    @JvmField
    public val noOpConfig25: ConfigLambda2 = ConfigLambda2(1, 25)

    @JvmField
    public val noOpConfig26: ConfigLambda2 = ConfigLambda2(1, 26)

    @JvmField
    public val noOpConfig27: ConfigLambda2 = ConfigLambda2(1, 27)

    @JvmField
    public val noOpConfig28: ConfigLambda2 = ConfigLambda2(1, 28)

    @JvmField
    public val noOpConfig29: ConfigLambda2 = ConfigLambda2(1, 29)
  }
}
