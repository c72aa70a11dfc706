/*
 * Holds the logged-in member in one shared instance; the getters return null and
 * updateBindPhoneNum does nothing while no member is set, and clearCache returns to that state.
 */
package com.melnevik.ec.manager;

import com.melnevik.ec.entity.login.Member;

public class UserInfoManager {

    private Member mMember;

    public static UserInfoManager getInstance() {
        return MemberManagerHolder.INSTANCE;
    }

    public Member getUserInfo() {
        return mMember;
    }

    public void setUserInfo(Member member) {
        this.mMember = member;
    }

    public void clearCache() {
        mMember = null;
    }

    public String getPhoneNum() {
        if (null == mMember) {
            return null;
        }
        return mMember.getPhone();
    }

    public String getMemberId() {
        if (null == mMember) {
            return null;
        }
        return mMember.getMemberId();
    }

    public void updateBindPhoneNum(String phoneStr) {
        if (null == mMember) {
            return;
        }
        // Changes the stored Member in place, so any other holder of the same reference sees the
        // new phone number.
        mMember.setPhone(phoneStr);
    }

    private static final class MemberManagerHolder {
        private static final UserInfoManager INSTANCE = new UserInfoManager();
    }
}
