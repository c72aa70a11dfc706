/*
 * The two group-buying levels, with the same numbers as GroupBuyConst's levels.
 */
package com.melnevik.ec.constant;

public class GroupBuyingLevelConst {
    public static final int LEVEL_FIRST = 1;

    public static final int LEVEL_SECOND = 2;
}
