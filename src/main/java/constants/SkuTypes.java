/*
 * Integer codes for commodity sku types, with NORMAL as the default, plus a global
 * test-environment flag that reads false until start-up sets it.
 */
package constants;

/**
 * Sku types of a commodity, and whether the app runs against the test environment.
 */
public final class SkuTypes {
    public static final int NORMAL = 1;
    public static final int GIFT = 2;
    public static final int SPECIAL = 3;
    public static final int TYPE_B = 4;
    public static final int DEFAULT_SKU_TYPE = NORMAL;

    /**
     * Set once at start-up from the debug configuration.
     */
    public static boolean isTestEnv;

    private SkuTypes() {
    }
}
