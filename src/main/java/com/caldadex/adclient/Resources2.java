/*
 * Holds fixed integer resource IDs for the ad pop-up's layouts, views and animations, grouped into
 * nested classes by resource kind. Each value is a static final int constant, so it is inlined
 * into calling code at compile time. Changing a value here therefore means recompiling every class
 * that uses it.
 */
package com.caldadex.adclient;

/**
 * 预先定义广告弹窗资源的ID,与该工程自身的资源ID处于同一个包名空间下.
*/
public final class Resources2 {

	public static final class Layout{
		public static final int dexcrossadlayout = 2130903067;
		public static final int layout_ads_4_1 = 2130903105;
		public static final int layout_ads_4_2 = 2130903106;
		public static final int layout_ads_4_3 = 2130903107;
		public static final int layout_ads_9_1 = 2130903108;
		public static final int layout_ads_9_2 = 2130903109;
		public static final int layout_ads_9_3 = 2130903110;
	}

	/**
	 * View IDs looked up inside the ad layouts, kept as plain int constants.
	 */
	public static final class Id{
		public static final int relfulladlayout = 2131427512;
		public static final int adcloser = 2131427511;
		public static final int about_ads = 2131427519;
		public static final int imageview_ad = 2131427518;
		// RelLayout ID ad data, 4 applications
		public static final int app_icon_1 = 2131427618;
		public static final int app_name_1 = 2131427619;
		public static final int app_icon_2 = 2131427620;
		public static final int app_name_2 = 2131427621;
		public static final int app_icon_3 = 2131427622;
		public static final int app_name_3 = 2131427623;
		public static final int app_icon_4 = 2131427624;
		public static final int app_name_4 = 2131427625;
		public static final int btn_exit = 2131427626;
		public static final int btn_cancel = 2131427627;
		// RelLayout ID ad data, 9 applications
		public static final int app_icon_5 = 2131427628;
		public static final int app_name_5 = 2131427629;
		public static final int app_icon_6 = 2131427630;
		public static final int app_name_6 = 2131427631;
		public static final int app_icon_7 = 2131427632;
		public static final int app_name_7 = 2131427633;
		public static final int app_icon_8 = 2131427634;
		public static final int app_name_8 = 2131427635;
		public static final int app_icon_9 = 2131427636;
		public static final int app_name_9 = 2131427637;
		public static final int none = 2131427352;
		public static final int adjust_width = 2131427351;
		public static final int adjust_height = 2131427350;
	}

	/**
	 * Each trailing comment names the XML file that the animation ID refers to.
	 */
	public static final class Anim {
		public static final int wobble = 2130968585; // <res>\anim\wobble.xml
		public static final int wobble_zoom = 2130968586; // <res>\anim\wobble_zoom.xml
		public static final int zoom_in_out = 2130968587; // <res>\anim\zoom_in_out.xml
	}
}
