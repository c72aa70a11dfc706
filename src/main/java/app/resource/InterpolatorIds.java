/*
 * Integer resource ids for two interpolators, kept as constants.
 */
package app.resource;

public abstract class InterpolatorIds {
    public static final int mr_fast_out_slow_in = 2131492878;
    public static final int mr_linear_out_slow_in = 2131492879;
}
