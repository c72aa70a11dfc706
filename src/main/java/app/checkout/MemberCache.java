/*
 * Caches the logged-in Member in memory, backed by a JSON copy in prefs under ConfigKey.MEMBER.
 * getMember loads that copy lazily on first use. setMember and setPhone change only memory, so
 * saveMember must be called to persist the change. clear drops both copies.
 */
package app.checkout;

import android.text.TextUtils;

import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.store.core.global.ConfigKey;

import app.util.JsonUtil;
import app.util.PrefsUtil;

public class MemberCache {
    private Member member;

    public static MemberCache getInstance(){
        return MemberCacheHolder.getInstance();
    }

    private static class MemberCacheHolder{
        private static final MemberCache instance = new MemberCache();

        static MemberCache getInstance(){
            return instance;
        }
    }

    public void clear(){
        this.member = null;
        removeStoredMember();
    }

    /**
     * Goes through getMember, so it can load the member from prefs. It returns "" rather than null
     * when no member exists. The agent and login uuid getters work the same way.
     */
    public String getAccount(){
        Member member = getMember();
        if(member == null){
            return "";
        }
        return member.getAccount();
    }

    public String getAgentName(){
        Member member = getMember();
        if(member == null){
            return "";
        }
        return member.getAgentName();
    }

    public String getAgentPhone(){
        Member member = getMember();
        if(member == null){
            return "";
        }
        return member.getAgentPhone();
    }

    /**
     * Unlike the "" getters, this method, getPhone and getUserId read the field directly. Before
     * anything calls getMember or setMember, they return null even if prefs hold a member.
     */
    public String getMemberId(){
        return member == null ? null : member.getMemberId();
    }

    public String getPhone(){
        return member == null ? null : member.getPhone();
    }

    public Long getUserId(){
        return member == null ? null : member.getUserId();
    }


    public Member getMember(){
        if(member == null){
            String memberStr = PrefsUtil.getStringByEnum(ConfigKey.MEMBER);
            // An empty or missing stored string leaves member null, so the next call reads prefs
            // again.
            if(!TextUtils.isEmpty(memberStr)){
                member = JsonUtil.fromJson(memberStr, Member.class);
            }
        }

        return member;
    }

    public String getLoginUuid(){
        Member member = getMember();
        if(member == null){
            return "";
        }
        return member.getLoginUuid();
    }


    public void removeStoredMember(){
        PrefsUtil.removeByEnum(ConfigKey.MEMBER);
    }


    public void saveMember(){
        if(this.member != null){
            String json = JsonUtil.toJson(this.member);
            PrefsUtil.putStringByEnum(ConfigKey.MEMBER, json);
        }
    }

    public void setMember(Member member){

        this.member = member;
    }

    public void setPhone(String phone){

        if( this.member == null){
            return;
        }

        this.member.setPhone(phone);

    }

}
