/*
 * Maps a numeric color index to a Color, and converts between Color values and their localized
 * names taken from tcmerge.locResource. Thirteen colors are covered: the seven java.awt.Color
 * constants plus the six custom colors held in the public fields. Each method falls back
 * differently on unknown input. An unknown index gives white, an unknown Color gives the name for
 * white, and an unknown name gives gray, so a round trip through unknown values does not return
 * what went in.
 */
package com.ibm.vatc.tcmerge;

import java.awt.Color;

/**
 * Converts between color indices, Color objects (standard and
 * custom colors) and their localized names, e.g. for combo box
 * updates.
 */



public class ConvertColors {

    /**
     * These custom colors are instance fields, so each ConvertColors object holds its own copies.
     * Matching in the methods uses equals, so copies from different instances still compare equal
     * because their RGB values are the same.
     */
    public Color burgundy 		= new Color (115, 0, 0); 
    public Color steelblue 		= new Color (0, 154, 206);
    public Color brightblue 		= new Color (99, 48, 255);
    public Color mediumgray 		= new Color (99, 101, 99);
    public Color lightestgray 	= new Color (220, 220, 220);
    public Color green 			= new Color (0, 153, 51);

    /**
     * Indices 0 to 6 are AWT constants and 7 to 12 are the custom fields, in a different order
     * from their declarations. For example, 9 gives mediumgray (99, 101, 99) and 12 gives
     * brightblue. Any other value, including a negative one, returns white.
     */
    public  Color ConvertIntToColor (int i) {

        switch (i) {
        case 0 :
            return Color.black;
        case 1 :
            return Color.blue;
        case 2 :
            return Color.cyan;
        case 3 :
            return Color.darkGray;
        case 4 :
            return Color.gray;
        case 5 :
            return Color.lightGray;
        case 6 :
            return Color.white;
        case 7 :
            return burgundy;
        case 8 :
            return steelblue;
        case 9 :
            return mediumgray;
        case 10 :
            return lightestgray;
        case 11 :
            return green;
        case 12 :
            return brightblue;

        default :
            return Color.white;
        }

    } /* ConvertIntToColor */

    /**
     * Color.equals compares the packed RGB and alpha value, so new Color(0, 154, 206) built
     * anywhere returns the steelblue name, and a translucent version of it does not. The checks
     * run in order and the first match wins.
     */
    public String ConvertColorToString (Color  color) {

        if (color.equals(Color.black)) {
            return tcmerge.locResource.getString("STR_BLACK");
        } else if (color.equals(Color.blue)) {
            return tcmerge.locResource.getString("STR_BLUE");
        } else if (color.equals(Color.cyan)) {
            return tcmerge.locResource.getString("STR_CYAN");
        } else if (color.equals(Color.darkGray)) {
            return tcmerge.locResource.getString("STR_DARKGRAY");
        } else if (color.equals(Color.gray)) {
            return tcmerge.locResource.getString("STR_GRAY");
        } else if (color.equals(Color.lightGray)) {
            return tcmerge.locResource.getString("STR_LIGHTGRAY");
        } else if (color.equals(Color.white)) {
            return tcmerge.locResource.getString("STR_WHITE");
        }
        else if (color.equals(burgundy)) {
            return tcmerge.locResource.getString("STR_BURGUNDY");
        }
        else if (color.equals(steelblue)) {
            return tcmerge.locResource.getString("STR_STEELBLUE");
        }
        else if (color.equals(mediumgray)) {
            return tcmerge.locResource.getString("STR_MEDIUMGRAY");
        }
        else if (color.equals(lightestgray)) {
            return tcmerge.locResource.getString("STR_LIGHTESTGRAY");
        }
        else if (color.equals(green)) {
            // The key STR_GREEEN must stay the same as the one in ConvertStringToColor, otherwise
            // green would no longer round-trip between its Color and its name.
            return tcmerge.locResource.getString("STR_GREEEN");
        }
        else if (color.equals(brightblue)) {
            return tcmerge.locResource.getString("STR_BRIGHTBLUE");
        }
        else {
            return tcmerge.locResource.getString("STR_WHITE");
        }

    } /* ConvertColorToString */

    /**
     * Compares the string against each localized name in turn, reading the resource on every
     * comparison. Matching is exact and case-sensitive, and a name that matches nothing returns
     * gray rather than white.
     */
    public Color ConvertStringToColor (String str) {

        if (str.equals(tcmerge.locResource.getString("STR_BLACK"))) {
            return Color.black;
        } else if (str.equals(tcmerge.locResource.getString("STR_BLUE"))) {
            return Color.blue;
        } else if (str.equals(tcmerge.locResource.getString("STR_CYAN"))) {
            return Color.cyan;
        } else if (str.equals(tcmerge.locResource.getString("STR_DARKGRAY"))) {
            return Color.darkGray;
        } else if (str.equals(tcmerge.locResource.getString("STR_GRAY"))) {
            return Color.gray;
        } else if (str.equals(tcmerge.locResource.getString("STR_LIGHTGRAY"))) {
            return Color.lightGray;
        } else if (str.equals(tcmerge.locResource.getString("STR_WHITE"))) {
            return Color.white;
        } else if (str.equals(tcmerge.locResource.getString("STR_BURGUNDY"))) {
            return burgundy;
        } else if (str.equals(tcmerge.locResource.getString("STR_STEELBLUE"))) {
            return steelblue;
        } else if (str.equals(tcmerge.locResource.getString("STR_MEDIUMGRAY"))) {
            return mediumgray;
        } else if (str.equals(tcmerge.locResource.getString("STR_LIGHTESTGRAY"))) {
            return lightestgray;
        } else if (str.equals(tcmerge.locResource.getString("STR_GREEEN"))) {
            return green;
        } else if (str.equals(tcmerge.locResource.getString("STR_BRIGHTBLUE"))) {
            return brightblue;
        } else {
            return Color.gray;
        }

    } /* ConvertStringToColor */
    
} /* ConvertColors */
