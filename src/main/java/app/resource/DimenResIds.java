/*
 * Declares nineteen fixed int constants in an abstract class, so the values are read only through
 * static field access and never from an instance.
 */
package app.resource;

/**
 * Each field is static final with a literal initializer, so Java copies the value into any code
 * that reads it, and changing a number requires recompiling those readers.
 */
public abstract class DimenResIds {
	/**
	 * Values rise by exactly one per field down to the last, so no two names here share a value.
	 */
	public static final int mediarouter_chooser_list_item_padding_bottom = 2131165872;
	public static final int mediarouter_chooser_list_item_padding_end = 2131165873;
	public static final int mediarouter_chooser_list_item_padding_start = 2131165874;
	public static final int mediarouter_chooser_list_item_padding_top = 2131165875;
	public static final int mr_cast_group_volume_seekbar_height = 2131165876;
	public static final int mr_cast_meta_art_size = 2131165877;
	public static final int mr_cast_meta_subtitle_text_size = 2131165878;
	public static final int mr_cast_route_volume_seekbar_height = 2131165879;
	public static final int mr_cast_seekbar_thumb_size = 2131165880;
	public static final int mr_controller_volume_group_list_item_height = 2131165881;
	public static final int mr_controller_volume_group_list_item_icon_size = 2131165882;
	public static final int mr_controller_volume_group_list_max_height = 2131165883;
	public static final int mr_controller_volume_group_list_padding_top = 2131165884;
	public static final int mr_dialog_fixed_width_major = 2131165885;
	public static final int mr_dialog_fixed_width_minor = 2131165886;
	public static final int mr_dynamic_dialog_header_text_size = 2131165887;
	public static final int mr_dynamic_dialog_route_text_size = 2131165888;
	public static final int mr_dynamic_dialog_row_height = 2131165889;
	public static final int mr_dynamic_volume_group_list_item_height = 2131165890;
}
