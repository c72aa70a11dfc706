/*
 * Holds the privacy policy the app currently shows and decides whether the user has accepted it,
 * by comparing its version with the one stored in prefs. Until setPolicy supplies another policy,
 * it is a local default with version -99.
 */
package app.checkout;

import com.melnevik.ec.data.entity.privacy.PrivacyPolicyUpdateResult;

import app.helper.StringFormatter;
import app.res.StringIds;
import app.util.PrefsUtil;

public class PrivacyPolicyStore {

    private PrivacyPolicyUpdateResult policy;

    public PrivacyPolicyStore(){

        this.policy = createDefaultPolicy();
    }

    public static PrivacyPolicyStore getInstance(){
        return PrivacyPolicyStoreHolder.getInstance();
    }

    private static class PrivacyPolicyStoreHolder{
        private static final PrivacyPolicyStore instance = new PrivacyPolicyStore();

        static PrivacyPolicyStore getInstance(){

            return instance;
        }
    }

    private PrivacyPolicyUpdateResult createDefaultPolicy(){

        PrivacyPolicyUpdateResult policy = new PrivacyPolicyUpdateResult();
        policy.setVersion(-99);
        policy.setTitle(StringFormatter.getString(StringIds.default_private_policy_title));
        policy.setDescription(StringFormatter.getString(StringIds.default_private_policy_desc));
        return policy;
    }


    public PrivacyPolicyUpdateResult getPolicy(){

        return this.policy;
    }

    public boolean isPolicyAccepted(){

        // The policy counts as accepted when the stored version equals the current policy's
        // version. Otherwise it counts only when "first_start" is true and the stored value is
        // -99. Example: for policy version 3, a stored 2 gives false and a stored 3 gives true.
        int version = PrefsUtil.getInt2("privacy_policy_update");
        if(this.policy != null){
            if(version == this.policy.getVersion()){
                return true;
            }
        }

        return PrefsUtil.getBoolean2("first_start")
                &&  version ==  -99;

    }

    public void setPolicy(PrivacyPolicyUpdateResult policy){
        this.policy = policy;
    }

}
