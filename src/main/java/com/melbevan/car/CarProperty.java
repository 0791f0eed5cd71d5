/*
 * Defines integer codes 0 to 13 for vehicle model variants and string codes for body colours, plus
 * two private arrays that line up with the model codes by position.
 */
package com.melbevan.car;

public class CarProperty {
    public static final int CAR_MODEL_CD542H = 0;
    public static final int CAR_MODEL_CD542M = 1;
    public static final int CAR_MODEL_CD542L = 2;
    public static final int CAR_MODEL_CX727H = 3;
    public static final int CAR_MODEL_CX727L = 4;
    public static final int CAR_MODEL_U725H = 5;
    public static final int CAR_MODEL_U725L = 6;
    public static final int CAR_MODEL_P702 = 7;
    public static final int CAR_MODEL_U554H = 8;
    public static final int CAR_MODEL_U554L = 9;
    public static final int CAR_MODEL_U625H = 10;
    public static final int CAR_MODEL_U625M = 11;
    public static final int CAR_MODEL_U625L = 12;
    public static final int CAR_MODEL_CD764 = 13;

    public static final String CAR_COLOR_BLACK = "black";//黑色
    public static final String CAR_COLOR_WHITE = "white";//白色

    public static final String CAR_COLOR_RED = "red";//红色
    public static final String CAR_COLOR_SILVER = "silver";//银色
    /**
     * Entry i labels model code i; for example CAR_MODEL_U625M (11) maps to U625-Middle. A new
     * code needs an entry at the same index here and in CAR_NAMES.
     */
    private static final String[] CAR_MODELS = {
            "CD542-High","CD542-Middle",
            "CD542-Low","CX727-High",
            "CX727-Low","U725-High",
            "U725-Low","P702",
            "U554-High","U554-Low",
            "U625-High","U625-Middle","U625-Low",
            "CD764"};
    /**
     * Uses the same 14 positions as CAR_MODELS; several codes share a name, and codes 10 to 13 map
     * to empty strings.
     */
    private static final String[] CAR_NAMES = {
            "Mondeo","Mondeo",
            "Mondeo","Mustang",
            "Mustang","Bronco",
            "Bronco","F150",
            "林肯Navigator","林肯Navigator",
            "","","",""};
}
