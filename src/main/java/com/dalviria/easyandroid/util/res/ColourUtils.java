package com.dalviria.easyandroid.util.res;

import android.graphics.Color;

/**
 * Extends Color only so that its static helpers (rgb, colorToHSV, HSVToColor, red, green, blue)
 * can be called without a class prefix. Nothing is overridden.
 */
public class ColourUtils extends Color {

	public enum ColorScheme {
		ColorSchemeAnalagous,
		ColorSchemeMonochromatic,
		ColorSchemeTriad,
		ColorSchemeComplementary
	}

	/**
	 * Converts color to HSV once and passes the array to the chosen generator, which always
	 * returns four colors. Every result comes from HSVToColor(float[]), so it is fully opaque and
	 * the input's alpha is dropped. A null colorScheme throws NullPointerException at the switch.
	 */
	public static int[] getSchemeColors(int color, ColorScheme colorScheme) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		int[] colors = null;
		switch (colorScheme) {
		case ColorSchemeAnalagous:
			colors = getAnalogousColors(hsv);
			break;
		case ColorSchemeMonochromatic:
			colors = getMonochromaticColors(hsv);
			break;
		case ColorSchemeTriad:
			colors = getTriadColors(hsv);
			break;
		case ColorSchemeComplementary:
			colors = getComplementaryColors(hsv);
			break;
		// Reached only by a ColorScheme constant that has no case above; the method then returns
		// null.
		default:
			break;
		}
		return colors;
	}

	/**
	 * Returns 4 possible colors that are analogous to the given HSV. Analogous
	 * colors are next to each other on the color wheel.
	 * 
	 * @param hsv
	 *            base hue to calculate colours from
	 * @return array of 4 colors that are analogous to hsv
	 */
	public static int[] getAnalogousColors(float[] hsv) {
		// Hues sit 15 and 30 degrees either side of the base. Saturation drops by 0.05 and value
		// by 0.05 or 0.10. Example: hue 350, s 0.8, v 0.9 gives color2 at hue 20 (380 wrapped), s
		// 0.75, v 0.8.
		float[] color1 = new float[] { shiftHue(hsv[0], 15),
				(float) (hsv[1] - .05), (float) (hsv[2] - .05) };
		float[] color2 = new float[] { shiftHue(hsv[0], 30),
				(float) (hsv[1] - .05), (float) (hsv[2] - .10) };
		float[] color3 = new float[] { shiftHue(hsv[0], -15),
				(float) (hsv[1] - .05), (float) (hsv[2] - .05) };
		float[] color4 = new float[] { shiftHue(hsv[0], -30),
				(float) (hsv[1] - .05), (float) (hsv[2] - .10) };
		return new int[] { HSVToColor(color1), HSVToColor(color2),
				HSVToColor(color3), HSVToColor(color4) };
	}

	// Calculate 4 possible color combinations that are the same hue.
	public static int[] getMonochromaticColors(float[] hsv) {
		// The hue stays fixed and only saturation and value are divided, so input in range stays
		// in range. Example with s 0.6, v 0.9: (0.6, 0.45), (0.3, 0.3), (0.2, 0.6), (0.6, 0.72).
		float[] color1 = new float[] { hsv[0], hsv[1], hsv[2] / 2 };
		float[] color2 = new float[] { hsv[0], hsv[1] / 2, hsv[2] / 3 };
		float[] color3 = new float[] { hsv[0], hsv[1] / 3, 2 * hsv[2] / 3 };
		float[] color4 = new float[] { hsv[0], hsv[1], 4 * hsv[2] / 5 };
		return new int[] { HSVToColor(color1), HSVToColor(color2),
				HSVToColor(color3), HSVToColor(color4) };
	}

	// Calculate 4 possible color combinations that are evenly spaced around the
	// color wheel.
	public static int[] getTriadColors(float[] hsv) {
		// Two colors use base hue +120 and two use +240. Each pair has one copy with the original
		// s and v, and one with saturation times 7/6 and value minus 0.05. Example: hue 200 gives
		// 320 and 80 (440 wrapped).
		float[] color1 = new float[] { shiftHue(hsv[0], 120), hsv[1], hsv[2] };
		float[] color2 = new float[] { shiftHue(hsv[0], 120), hsv[1] * 7 / 6,
				(float) (hsv[2] - .05) };
		float[] color3 = new float[] { shiftHue(hsv[0], 240), hsv[1], hsv[2] };
		float[] color4 = new float[] { shiftHue(hsv[0], 240), hsv[1] * 7 / 6,
				(float) (hsv[2] - .05) };
		return new int[] { HSVToColor(color1), HSVToColor(color2),
				HSVToColor(color3), HSVToColor(color4) };
	}

	// Calculate 4 possible color combinations from the hue and its opposite
	// on the color wheel.
	public static int[] getComplementaryColors(float[] hsv) {
		// The first two keep the base hue and the last two use the opposite hue (base +180).
		// Saturation is scaled by 5/7 (0.7 becomes 0.5) or value by 4/5 (0.9 becomes 0.72).
		float[] color1 = new float[] { hsv[0], hsv[1] * 5 / 7, hsv[2] };
		float[] color2 = new float[] { hsv[0], hsv[1], hsv[2] * 4 / 5 };
		float[] color3 = new float[] { shiftHue(hsv[0], 180), hsv[1], hsv[2] };
		float[] color4 = new float[] { shiftHue(hsv[0], 180), hsv[1] * 5 / 7,
				hsv[2] };
		return new int[] { HSVToColor(color1), HSVToColor(color2),
				HSVToColor(color3), HSVToColor(color4) };
	}

	/**
	 * shiftHue works with the HSV system. Hue is a range from 0 to 360. This
	 * method adds the shift to the hue, subtracts 360 when the result is above
	 * 360 and adds 360 when it is below 0.
	 * 
	 * @param hue
	 *            the current hue 0-360
	 * @param shift
	 *            the amount to shift 0-360
	 * @return shifted hue
	 */
	public static float shiftHue(float hue, float shift) {
		float newHue = hue + shift;
		// Only one subtraction is done, so the result is back under 360 only while hue + shift is
		// below 720. The callers here add at most 240 to, or take at most 30 from, a colorToHSV hue below 360. A sum of
		// exactly 360 is returned as 360.
		if (newHue > 360) {
			newHue = newHue - 360;
		} else if (newHue < 0) {
			newHue = newHue + 360;
		}
		return newHue;
	}

	/**
	 * This method will find out how to display content on a certain color. If
	 * you have a colored background you should show black or white foreground
	 * (Textviews) based on the background color. This method will give you the
	 * appropiate color for that. If you are familiar with css/html then this
	 * method returns fontcolor for a given background color.
	 * 
	 * @param color
	 *            any color.
	 * @return a color in black or white for the best contrast on given color
	 */
	public static int getContrastColor(int color) {
		int[] rgb = { Color.red(color), Color.green(color), Color.blue(color) };
		// The weights 0.299/0.587/0.114 are scaled by 1/255, so luminance runs from 0 for black
		// to 1 for white. Alpha is not read.
		double luminance = (0.299 * rgb[0] + 0.587 * rgb[1]
				+ 0.114 * rgb[2]) / 255;
		// Black is chosen when luminance exceeds 0.5, that is, when the weighted channel average
		// is above 127.5 of 255. Example: grey 192 gives 0.75 and black text; grey 64 gives 0.25
		// and white text.
		return (1 - luminance < 0.5) ? Color.BLACK : Color.WHITE; // bright
																	// colors ->
																	// black
																	// font
	}

	/**
	 * Gets the complement color to the color passed. Adds 180 to the hue to
	 * find the opposite color in the colorsystem and shifts the hue with
	 * shiftHue() to keep it in the range 0-360.
	 * 
	 * @param color
	 *            a color
	 * @return the complement color to the color passed.
	 */
	public static int getComplementColor(int color) {
		float[] hsv = new float[3];
		colorToHSV(color, hsv);
		// 180 plus a hue below 360 stays under 540, so shiftHue's single wrap is enough. Example:
		// hue 200 gives 20. The result is opaque whatever the input's alpha.
		hsv[0] = shiftHue(180, hsv[0]);
		return HSVToColor(hsv);
	}

	public static int getRoyalBlue() {
		// Every named color below is built with rgb(), so each is fully opaque.
		return rgb(47, 112, 225);
	}

	public static int getLightGreen() {
		return rgb(83, 215, 106);
	}

	public static int getMustardYellow() {
		return rgb(221, 170, 59);
	}

	public static int getCrimsonRed() {
		return rgb(229, 0, 15);
	}

	public static int getAntiqueWhite() {
		return rgb(250, 235, 215);
	}

	public static int getOldLace() {
		return rgb(253, 245, 230);
	}

	public static int getIvory() {
		return rgb(255, 255, 240);
	}

	public static int getSeashell() {
		return rgb(255, 245, 238);
	}

	public static int getGhostWhite() {
		return rgb(248, 248, 255);
	}

	public static int getSnow() {
		return rgb(255, 250, 250);
	}

	public static int getLinen() {
		return rgb(250, 240, 230);
	}

	public static int getDarkGray() {
		return rgb(64, 64, 64);
	}

	public static int getGray() {
		return rgb(128, 128, 128);
	}

	public static int getSilver() {
		return rgb(192, 192, 192);
	}

	public static int getTaupe() {
		return rgb(133, 117, 112);
	}

	public static int getSlateGray() {
		return rgb(118, 122, 133);
	}

	public static int getNearBlack() {
		return rgb(34, 34, 34);
	}

	public static int getTealBlue() {
		return rgb(28, 160, 170);
	}

	public static int getSteelBlue() {
		return rgb(103, 153, 170);
	}

	public static int getLightSkyBlue() {
		return rgb(141, 218, 247);
	}

	public static int getLightCornflowerBlue() {
		return rgb(99, 161, 247);
	}

	public static int getAquamarine() {
		return rgb(112, 219, 219);
	}

	public static int getDeepSkyBlue() {
		return rgb(0, 178, 238);
	}

	public static int getNavyBlue() {
		return rgb(13, 79, 139);
	}

	public static int getSlateBlue() {
		return rgb(67, 114, 170);
	}

	public static int getIndigoBlue() {
		return rgb(89, 113, 173);
	}

	public static int getCornflowerBlue() {
		return rgb(100, 149, 237);
	}

	public static int getPowderBlue() {
		return rgb(190, 220, 230);
	}

	public static int getMidnightInk() {
		return rgb(13, 26, 35);
	}

	public static int getDarkCyan() {
		return rgb(23, 137, 155);
	}

	public static int getMistBlue() {
		return rgb(200, 213, 219);
	}

	public static int getPaleBlue() {
		return rgb(102, 169, 251);
	}

	public static int getJadeGreen() {
		return rgb(1, 152, 117);
	}

	public static int getGrassGreen() {
		return rgb(99, 214, 74);
	}

	public static int getMintGreen() {
		return rgb(126, 242, 124);
	}

	public static int getSeaGreen() {
		return rgb(77, 226, 140);
	}

	public static int getSageGreen() {
		return rgb(176, 226, 172);
	}

	public static int getOliveGray() {
		return rgb(99, 111, 87);
	}

	public static int getChartreuseDark() {
		return rgb(69, 139, 0);
	}

	public static int getForestGreen() {
		return rgb(32, 87, 14);
	}

	public static int getDarkOlive() {
		return rgb(91, 114, 34);
	}

	public static int getOliveDrab() {
		return rgb(107, 142, 35);
	}

	public static int getPaleGreen() {
		return rgb(134, 198, 124);
	}

	public static int getHoneydew() {
		return rgb(216, 255, 231);
	}

	public static int getBrightGreen() {
		return rgb(56, 237, 56);
	}

	public static int getPineGreen() {
		return rgb(87, 121, 107);
	}

	public static int getCoral() {
		return rgb(233, 87, 95);
	}

	public static int getBrickRed() {
		return rgb(151, 27, 16);
	}

	public static int getRosyPink() {
		return rgb(241, 167, 162);
	}

	public static int getRed() {
		return rgb(228, 31, 54);
	}

	public static int getBubblegum() {
		return rgb(255, 95, 154);
	}

	public static int getIndianRed() {
		return rgb(205, 92, 92);
	}

	public static int getFireBrick() {
		return rgb(190, 38, 37);
	}

	public static int getLightCoral() {
		return rgb(240, 128, 128);
	}

	public static int getDeepMaroon() {
		return rgb(80, 4, 28);
	}

	public static int getVermilion() {
		return rgb(242, 71, 63);
	}

	public static int getTomato() {
		return rgb(255, 99, 71);
	}

	public static int getHotPink() {
		return rgb(255, 105, 180);
	}

	public static int getMistyRose() {
		return rgb(255, 228, 225);
	}

	public static int getCarmine() {
		return rgb(187, 18, 36);
	}

	public static int getDarkPlum() {
		return rgb(105, 5, 98);
	}

	public static int getOrchidPurple() {
		return rgb(207, 100, 235);
	}

	public static int getPalePlum() {
		return rgb(229, 180, 235);
	}

	public static int getAmethyst() {
		return rgb(140, 93, 228);
	}

	public static int getElectricPurple() {
		return rgb(191, 95, 255);
	}

	public static int getMutedPlum() {
		return rgb(139, 102, 139);
	}

	public static int getSoftPlum() {
		return rgb(204, 153, 204);
	}

	public static int getMutedMaroon() {
		return rgb(135, 38, 87);
	}

	public static int getDeepPink() {
		return rgb(255, 20, 147);
	}

	public static int getDeepViolet() {
		return rgb(54, 11, 88);
	}

	public static int getPeriwinkle() {
		return rgb(135, 159, 237);
	}

	public static int getOrchid() {
		return rgb(218, 112, 214);
	}

	public static int getGoldenYellow() {
		return rgb(215, 170, 51);
	}

	public static int getLimeYellow() {
		return rgb(192, 242, 39);
	}

	public static int getLemonYellow() {
		return rgb(229, 227, 58);
	}

	public static int getDarkGoldenrod() {
		return rgb(205, 171, 45);
	}

	public static int getPaleYellow() {
		return rgb(254, 241, 181);
	}

	public static int getOliveGold() {
		return rgb(139, 117, 18);
	}

	public static int getWheatCream() {
		return rgb(240, 226, 187);
	}

	/**
	 * Returns the same value as getLightYellowCream.
	 */
	public static int getPaleGoldenrod() {
		return rgb(240, 238, 215);
	}

	public static int getLightYellowCream() {
		return rgb(240, 238, 215);
	}

	public static int getBeige() {
		return rgb(245, 245, 220);
	}

	public static int getSandyOrange() {
		return rgb(242, 187, 97);
	}

	public static int getBurntOrange() {
		return rgb(184, 102, 37);
	}

	public static int getPeach() {
		return rgb(248, 197, 143);
	}

	public static int getApricot() {
		return rgb(250, 154, 79);
	}

	public static int getTangerine() {
		return rgb(237, 145, 33);
	}

	public static int getCarrotOrange() {
		return rgb(247, 145, 55);
	}

	public static int getRustRed() {
		return rgb(199, 63, 23);
	}

	public static int getDarkRust() {
		return rgb(138, 54, 15);
	}

	public static int getBurntUmber() {
		return rgb(94, 38, 5);
	}

	public static int getSiennaLight() {
		return rgb(141, 60, 15);
	}

	public static int getCopperBrown() {
		return rgb(123, 63, 9);
	}

	public static int getCamel() {
		return rgb(196, 142, 72);
	}

	public static int getPeachCream() {
		return rgb(252, 230, 201);
	}

	public static int getPaleTan() {
		return rgb(222, 182, 151);
	}

	public static int getDarkBrown() {
		return rgb(70, 45, 29);
	}

	public static int getSienna() {
		return rgb(160, 82, 45);
	}

	public static int getShellPink() {
		return rgb(236, 214, 197);
	}

}
