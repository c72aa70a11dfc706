/*
 * Declares five int constants, rising by one per field, in a class that cannot be instantiated
 * directly.
 */
package app.resource;

public abstract class IntegerResIds {
	public static final int mr_cast_volume_slider_layout_animation_duration_ms = 2131427370;
	public static final int mr_controller_volume_group_list_animation_duration_ms = 2131427371;
	public static final int mr_controller_volume_group_list_fade_in_duration_ms = 2131427372;
	public static final int mr_controller_volume_group_list_fade_out_duration_ms = 2131427373;
	public static final int mr_update_routes_delay_ms = 2131427374;
}
