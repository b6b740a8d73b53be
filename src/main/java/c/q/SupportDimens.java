/*
 * Defines a fixed table of named int constants that other code reads by field name; nothing here
 * computes or changes state, and each value is set once when the class loads.
 */
package c.q;

/**
 * Being final with only static fields, it serves as a namespace for the constants.
 */
public final class SupportDimens {
    /**
     * These fields are initialized at their declaration, so they are compile-time constants that
     * Java copies into any class reading them; changing one means recompiling those readers.
     */
    public static final int compat_button_inset_horizontal_material = 2131165924;
    public static final int compat_button_inset_vertical_material = 2131165925;
    public static final int compat_button_padding_horizontal_material = 2131165926;
    public static final int compat_button_padding_vertical_material = 2131165927;
    public static final int compat_control_corner_material = 2131165928;
    public static final int compat_notification_large_icon_max_height = 2131165929;
    public static final int compat_notification_large_icon_max_width = 2131165930;
    /**
     * These three are left blank and assigned in the static block below, so they are not
     * compile-time constants and other classes read their values at runtime.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165987;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165988;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165989;
    public static final int notification_action_icon_size = 2131166060;
    public static final int notification_action_text_size = 2131166061;
    public static final int notification_big_circle_margin = 2131166062;
    public static final int notification_content_margin_start = 2131166063;
    public static final int notification_large_icon_height = 2131166064;
    public static final int notification_large_icon_width = 2131166065;
    public static final int notification_main_column_padding_top = 2131166066;
    public static final int notification_media_narrow_margin = 2131166067;
    public static final int notification_right_icon_size = 2131166068;
    public static final int notification_right_side_padding_top = 2131166069;
    public static final int notification_small_icon_background_padding = 2131166070;
    public static final int notification_small_icon_size_as_large = 2131166071;
    public static final int notification_subtext_size = 2131166072;
    public static final int notification_top_pad = 2131166073;
    public static final int notification_top_pad_large_text = 2131166074;

    static {
        // Each blank final must be assigned exactly once here, or the class will not compile.
        fastscroll_default_thickness = 2131165977;
        fastscroll_margin = 2131165978;
        fastscroll_minimum_range = 2131165979;
    }
}
