package com.dalralor.timemanager;

/**
 * Resource IDs for interpolators, in the 0x7f0a block. Load one with
 * AnimationUtils.loadInterpolator. The int itself is not an Interpolator.
 */
public final class R$interpolator {
    public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f0a0000;
    public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f0a0001;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f0a0002;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f0a0003;
    public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7f0a0004;
    public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7f0a0005;
    /**
     * Each ID follows the type byte 0x0a with a per-entry index, so fast_out_slow_in is entry 6.
     */
    public static int fast_out_slow_in = 0x7f0a0006;
    public static int m3_sys_motion_easing_emphasized = 0x7f0a0007;
    public static int m3_sys_motion_easing_emphasized_accelerate = 0x7f0a0008;
    public static int m3_sys_motion_easing_emphasized_decelerate = 0x7f0a0009;
    public static int m3_sys_motion_easing_linear = 0x7f0a000a;
    public static int m3_sys_motion_easing_standard = 0x7f0a000b;
    public static int m3_sys_motion_easing_standard_accelerate = 0x7f0a000c;
    public static int m3_sys_motion_easing_standard_decelerate = 0x7f0a000d;
    public static int mtrl_fast_out_linear_in = 0x7f0a000e;
    public static int mtrl_fast_out_slow_in = 0x7f0a000f;
    public static int mtrl_linear = 0x7f0a0010;
    public static int mtrl_linear_out_slow_in = 0x7f0a0011;

    /**
     * Not instantiable; the class only groups static IDs.
     */
    private R$interpolator() {
    }
}
