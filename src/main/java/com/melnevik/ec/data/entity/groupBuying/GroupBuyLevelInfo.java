/*
 * Holds two tiers of a group-buy rule, each a count and a price, all as strings that are stored
 * and returned unchanged with no parsing.
 */
package com.melnevik.ec.data.entity.groupBuying;

import java.io.Serializable;

/**
 * Serializable so that the Serializable holders GroupBuyRuleInfo and JoinGroupDialogInfo can be
 * serialized with a non-null level field; a non-serializable value there would throw
 * NotSerializableException.
 */
public class GroupBuyLevelInfo implements Serializable {
    private String levelCount1;
    private String levelCount2;
    private String levelPrice1;
    private String levelPrice2;

    public String getLevelCount1() {
        return levelCount1;
    }

    public String getLevelCount2() {
        return levelCount2;
    }

    public String getLevelPrice1() {
        return levelPrice1;
    }

    public String getLevelPrice2() {
        return levelPrice2;
    }

    public void setLevelCount1(String levelCount1) {
        this.levelCount1 = levelCount1;
    }

    public void setLevelCount2(String levelCount2) {
        this.levelCount2 = levelCount2;
    }

    public void setLevelPrice1(String levelPrice1) {
        this.levelPrice1 = levelPrice1;
    }

    public void setLevelPrice2(String levelPrice2) {
        this.levelPrice2 = levelPrice2;
    }
}
