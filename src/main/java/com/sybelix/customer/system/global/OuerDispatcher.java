/*
 * Static helpers route the app between screens. Each helper checks its context or activity for
 * null and then starts an Activity through an explicit Intent with named extras, starts the app's
 * Service, sends an in-process broadcast, or swaps order-list fragments inside a
 * BaseFragmentActivity's content container. The class keeps no fields, so the helpers can be
 * called in any order, and every helper that takes a context or activity does nothing when it is
 * null. Extra keys such as "address", "orderInfo" and "url" must match the names the receiving
 * screens read back.
 */
package com.sybelix.customer.system.global;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.OrderInfo;
import com.sybelix.customer.data.bean.table.ReceiveAddressDetail;
import com.sybelix.customer.system.service.OuerService;
import com.sybelix.customer.ui.activity.AboutActivity;
import com.sybelix.customer.ui.activity.AccountDetailActivity;
import com.sybelix.customer.ui.activity.ActivitiesActivity;
import com.sybelix.customer.ui.activity.AddInvoiceActivity;
import com.sybelix.customer.ui.activity.AheckAgreementActivity;
import com.sybelix.customer.ui.activity.BillActivity;
import com.sybelix.customer.ui.activity.CashActivity;
import com.sybelix.customer.ui.activity.CashDetailsActivity;
import com.sybelix.customer.ui.activity.CustomActivity;
import com.sybelix.customer.ui.activity.DeclareActivity;
import com.sybelix.customer.ui.activity.EditAddressActivity;
import com.sybelix.customer.ui.activity.EvaluateActivity;
import com.sybelix.customer.ui.activity.IntegralActivity;
import com.sybelix.customer.ui.activity.LoginAcivity;
import com.sybelix.customer.ui.activity.MainOrderActivity;
import com.sybelix.customer.ui.activity.MainTabActivity;
import com.sybelix.customer.ui.activity.ManageAddressActivity;
import com.sybelix.customer.ui.activity.ManageInvoiceActivity;
import com.sybelix.customer.ui.activity.ManageReceiveAddressActivity;
import com.sybelix.customer.ui.activity.MoreActivity;
import com.sybelix.customer.ui.activity.MyWalletActivity;
import com.sybelix.customer.ui.activity.OrderCommitActivity;
import com.sybelix.customer.ui.activity.OrderCommitResultActivity;
import com.sybelix.customer.ui.activity.OrderStatusActivity;
import com.sybelix.customer.ui.activity.ResetPwdActivity;
import com.sybelix.customer.ui.activity.SettingActivity;
import com.sybelix.customer.ui.activity.ShareMyActivty;
import com.sybelix.customer.ui.activity.TestActivity;
import com.sybelix.customer.ui.activity.WaterKnowledgeActivity;
import com.sybelix.customer.ui.activity.WebActivity;
import com.sybelix.customer.ui.base.BaseFragment;
import com.sybelix.customer.ui.base.BaseFragmentActivity;
import com.sybelix.customer.ui.fragment.HomeFragment;
import com.sybelix.customer.ui.fragment.OrderAllFragment;
import com.sybelix.customer.ui.fragment.OrderOnWayFragment;
import com.sybelix.customer.ui.fragment.OrderReceivedFragment;
import com.sybelix.customer.ui.fragment.OrderWaitPayFragment;
import com.torbeno.android.agnetty.utils.StringUtil;

/**
 * 整个app的分配中心,根据不同传回的调度信息，分配执行对应的Activity或者Fragment Service等之间的调用关系
 */
public class OuerDispatcher {

    /**
     * goMainTabActivity
     * 
     * @param context
     */
    public static void goMainTabActivity(Context context) {
        // A null context skips the launch instead of throwing; every launcher below uses the same
        // guard.
        if (context != null) {
            // No task flag is added here, so the caller's context must be an Activity for
            // startActivity to work; goLoginActivity is the only launcher that adds
            // FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent(context, MainTabActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 根据传来的Fragment类类型信息,分配执行对应的Activity
     * 
     * @param context
     * @param currFragmentName
     */
    public static void goCustomActivity(Context context, Class<? extends BaseFragment> currFragmentName) {
        // Both arguments are required, because getName on a null class would throw.
        if (context != null && currFragmentName != null) {
            Intent intent = new Intent(context, CustomActivity.class);
            // CustomActivity receives the fully qualified class name as text, for example
            // "com.sybelix.customer.ui.fragment.HomeFragment" for HomeFragment.class.
            intent.putExtra("className", currFragmentName.getName());
            context.startActivity(intent);
        }
    }

    /**
     * goLoginActivity: opens the login page, also from a non-activity context.
     *
     * @param context
     */
    public static void goLoginActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, LoginAcivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from an Application or Service
            // context, not only from an Activity, which is why this launcher can be reached from
            // non-screen code.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * goTestActivity
     * 
     * @param context
     */
    public static void goTestActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, TestActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * goAccountDetailActivity
     * 
     * @param context
     */
    public static void goAccountDetailActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, AccountDetailActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * goActivitiesActivity
     * 
     * @param context
     */
    public static void goActivitiesActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, ActivitiesActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * goAddInvoiceActivity
     * 
     * @param context
     */
    public static void goAddInvoiceActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, AddInvoiceActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * goEditAddressActivity
     * 
     * @param context
     */
    public static void goEditAddressActivity(Context context, ReceiveAddressDetail raDetail) {
        if (context != null) {
            Intent intent = new Intent(context, EditAddressActivity.class);
            // raDetail is not checked, so a null detail still opens the edit screen with an empty
            // "address" extra.
            intent.putExtra("address", raDetail);
            context.startActivity(intent);
        }
    }

    /**
     * goMainOrderActivity
     * 
     * @param context
     */
    public static void goMainOrderActivity(Context context, int intvalue) {
        if (context != null) {
            Intent intent = new Intent(context, MainOrderActivity.class);
            // intvalue goes through unchecked under "index"; this method does not validate any
            // range.
            intent.putExtra("index", intvalue);
            context.startActivity(intent);
        }
    }

    /**
     * goManageAddressActivity
     * 
     * @param context
     */
    public static void goManageAddressActivity(Context context, boolean address) {
        if (context != null) {
            Intent intent = new Intent(context, ManageAddressActivity.class);
            // This "address" key carries a boolean, while goEditAddressActivity and
            // goManageReceiveAddressActivity use the same key for a ReceiveAddressDetail, so each
            // target screen must read the type its own sender writes.
            intent.putExtra("address", address);
            context.startActivity(intent);
        }
    }

    /**
     * goManageInvoiceActivity
     * 
     * @param context
     */
    public static void goManageInvoiceActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, ManageInvoiceActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * goMoreActivity
     * 
     * @param context
     */
    public static void goMoreActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, MoreActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * goResetPwdActivity
     * 
     * @param context
     */
    public static void goResetPwdActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, ResetPwdActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * goSettingActivity
     * 
     * @param context
     */
    public static void goSettingActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, SettingActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * goShareActivty
     * 
     * @param context
     */
    public static void goShareActivty(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, ShareMyActivty.class);
            context.startActivity(intent);
        }
    }

    /**
     * goIntegralActivity
     * 
     * @param context
     */
    public static void goIntegralActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, IntegralActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * goIntegraCosh
     * 
     * @param context
     */
    public static void goIntegraCosh(Context context, String count) {
        if (context != null) {
            Intent intent = new Intent(context, CashActivity.class);
            // The count travels as a String, so CashActivity must read it with getStringExtra, not
            // as an int.
            intent.putExtra("unusedCouponCount",count);
            context.startActivity(intent);
        }
    }

    /**
     * goWalletActivty
     * 
     * @param context
     */
    public static void goWalletActivty(Context context, boolean codeinteger) {
        if (context != null) {
            Intent intent = new Intent(context, MyWalletActivity.class);
            // The boolean is stored under "codeinfo", and MyWalletActivity must read it back as a
            // boolean under that key.
            intent.putExtra("codeinfo", codeinteger);
            context.startActivity(intent);
        }
    }

    /**
     * goAboutActivity
     * 
     * @param context
     */
    public static void goAboutActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, AboutActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * goaheckAgreement
     * 
     * @param context
     */
    public static void goaheckAgreement(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, AheckAgreementActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * goDeclareActivity
     * 
     * @param context
     */
    public static void goDeclareActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, DeclareActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * goBillActivity
     * 
     * @param context
     */
    public static void goBillActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, BillActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * goWaterKnowledge
     * 
     * @param context
     */
    public static void goWaterKnowledge(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, WaterKnowledgeActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * goWebActivity
     * 
     * @param context
     */
    public static void goWebActivity(Context context, String title, String href, String eventName) {
        // Nothing opens when StringUtil.isBlank rejects href; title and eventName are not checked
        // and may arrive as null.
        if (context != null && !StringUtil.isBlank(href)) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", href);
            // All three values are stored as String extras under "title", "url" and "eventName",
            // the keys WebActivity has to read.
            intent.putExtra("eventName", eventName);
            context.startActivity(intent);
        }
    }

    /**
     * goCashDetailsActivity
     * 
     * @param context
     */
    public static void goCashDetailsActivity(CashActivity context, String title, String startDate,
                                             String endDate, String amount, String typeName, String remark, String subheading) {
        // The parameter type restricts callers to CashActivity itself; the seven strings are
        // passed on unchecked, so any of them can be null.
        if (context != null) {
            Intent intent = new Intent(context, CashDetailsActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("startDate", startDate);
            intent.putExtra("endDate", endDate);
            intent.putExtra("amount", amount);
            intent.putExtra("typeName", typeName);
            intent.putExtra("remark", remark);
            intent.putExtra("subheading", subheading);
            context.startActivity(intent);
        }
    }

    /**
     * goEvaluateActivity
     * 
     * @param context
     */
    public static void goEvaluateActivity(Context context, OrderInfo orderInfo) {
        if (context != null) {
            Intent intent = new Intent(context, EvaluateActivity.class);
            // orderInfo is not checked here, unlike goOrderStatusActivity, so a null order still
            // opens the evaluate screen.
            intent.putExtra("orderInfo", orderInfo);
            context.startActivity(intent);
        }
    }

    /**
     * goOrderStatusActivity
     * 
     * @param context
     */
    public static void goOrderStatusActivity(Context context, OrderInfo orderInfo) {
        // The status screen opens only when an order is supplied.
        if (context != null && orderInfo != null) {
            Intent intent = new Intent(context, OrderStatusActivity.class);
            intent.putExtra("orderInfo", orderInfo);
            context.startActivity(intent);
        }
    }

    /**
     * startOuerService
     * 
     * @param context
     */
    public static void startOuerService(Context context) {
        if (context != null) {
            Intent serviceIntent = new Intent(context, OuerService.class);
            // startService delivers another start request when the service is already running, so
            // calling this again does not create a second service.
            context.startService(serviceIntent);
        }
    }

    /**
     * sendLoginedBroadcast
     * 
     * @param context
     */
    public static void sendLoginedBroadcast(Context context) {
        if (context != null) {
            Intent intent = new Intent();
            // Only receivers registered for this exact action string with LocalBroadcastManager
            // receive it; the broadcast does not leave the app's process.
            intent.setAction("com.sybelix.customer.BROADCAST_ACTION.LOGINED_ACTION");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * sendUnLoginedBroadcast
     * 
     * @param context
     */
    public static void sendUnLoginedBroadcast(Context context) {
        if (context != null) {
            Intent intent = new Intent();
            // This action differs from the logged-in one, so receivers can tell the two states
            // apart by action alone.
            intent.setAction("com.sybelix.customer.BROADCAST_ACTION.UNLOGIN_ACTION");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * sendMessageBroadcast
     * 
     * @param context
     */
    public static void sendMessageBroadcast(Context context) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setAction("com.sybelix.customer.BROADCAST_ACTION.MESSAGE_ACTION");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * sendMessageBroadcast
     * 
     * @param context
     */
    public static void sendMessageBroadcast(Context context, Intent intent) {
        if (context != null && intent != null) {
            // The caller builds the whole intent, so its action and extras decide who receives it.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * goGoodsFragment
     * 
     * @param activity
     */
    public static void goGoodsFragment(BaseFragmentActivity activity) {
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // When the manager returns a fragment list, the replace is added to the back stack, so
            // Back brings the previous fragment back.
            if (fm.getFragments() != null) {
                ft.addToBackStack(null);
            }
            // Custom animations apply only to operations added after this call, so it must come
            // before replace; the four values are enter, exit, pop-enter and pop-exit.
            ft.setCustomAnimations(R.anim.common_push_left_in, R.anim.common_push_left_out, R.anim.common_push_right_in,
                    R.anim.common_push_right_out);
            // replace removes whatever is in the container, unlike the add/show helpers below;
            // commit only schedules the work and throws if the activity has already saved its
            // state.
            ft.replace(activity.getContentId(), new HomeFragment()).commit();
        }
    }

    /**
     * goOrderAllFragment
     * 
     * @param activity
     */
    public static void goOrderAllFragment(BaseFragmentActivity activity) {
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            // The fragment is looked up by the same class-name tag that add assigns below, so
            // after the first call later calls find and reuse that instance.
            Fragment fragment = fm.findFragmentByTag(OrderAllFragment.class.getName());
            FragmentTransaction ft = fm.beginTransaction();
            if (fragment == null) {
                fragment = new OrderAllFragment();
                // add leaves the other fragments in the container in place, so the caller must
                // hide the fragment currently shown with its hide helper first, or both stay
                // visible.
                ft.add(activity.getContentId(), fragment, OrderAllFragment.class.getName());
            } else {
                // show reverses an earlier hide and keeps the fragment's existing state.
                ft.show(fragment);
            }
            ft.commit();
        }
    }

    /**
     * hideOrderAllFragment
     * 
     * @param activity
     */
    public static void hideOrderAllFragment(BaseFragmentActivity activity) {
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            Fragment fragment = fm.findFragmentByTag(OrderAllFragment.class.getName());
            // If the fragment was never added, there is nothing to hide and no transaction is
            // created.
            if (fragment != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.hide(fragment).commit();
            }
        }
    }

    /**
     * goOrderPayFragment
     * 
     * @param activity
     */
    public static void goOrderPayFragment(BaseFragmentActivity activity) {
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            // This is the same find-or-add pattern as goOrderAllFragment, keyed by
            // OrderWaitPayFragment's class name.
            Fragment fragment = fm.findFragmentByTag(OrderWaitPayFragment.class.getName());
            FragmentTransaction ft = fm.beginTransaction();
            if (fragment == null) {
                fragment = new OrderWaitPayFragment();
                ft.add(activity.getContentId(), fragment, OrderWaitPayFragment.class.getName());
            } else {
                ft.show(fragment);
            }
            ft.commit();
        }
    }

    /**
     * hideOrderPayFragment
     * 
     * @param activity
     */
    public static void hideOrderPayFragment(BaseFragmentActivity activity) {
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            // This hides only the wait-pay fragment; the other order fragments keep their current
            // visibility.
            Fragment fragment = fm.findFragmentByTag(OrderWaitPayFragment.class.getName());
            if (fragment != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.hide(fragment).commit();
            }
        }
    }

    /**
     * goOrderReceiveFragment 已签收订单
     * 
     * @param activity
     */
    public static void goOrderReceiveFragment(BaseFragmentActivity activity) {
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            // This is the same find-or-add pattern, keyed by OrderReceivedFragment's class name.
            Fragment fragment = fm.findFragmentByTag(OrderReceivedFragment.class.getName());
            FragmentTransaction ft = fm.beginTransaction();
            if (fragment == null) {
                fragment = new OrderReceivedFragment();
                ft.add(activity.getContentId(), fragment, OrderReceivedFragment.class.getName());
            } else {
                ft.show(fragment);
            }
            ft.commit();
        }
    }

    /**
     * hideOrderReceiveFragment
     * 
     * @param activity
     */
    public static void hideOrderReceiveFragment(BaseFragmentActivity activity) {
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            Fragment fragment = fm.findFragmentByTag(OrderReceivedFragment.class.getName());
            if (fragment != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.hide(fragment).commit();
            }
        }
    }

    /**
     * goOrderEvaluateFragment
     * 
     * @param activity
     */
    public static void goOrderEvaluateFragment(BaseFragmentActivity activity) {
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            // This pair of helpers manages OrderOnWayFragment under its class-name tag, the same
            // fragment hideOrderEvaluateFragment hides.
            Fragment fragment = fm.findFragmentByTag(OrderOnWayFragment.class.getName());
            FragmentTransaction ft = fm.beginTransaction();
            if (fragment == null) {
                fragment = new OrderOnWayFragment();
                ft.add(activity.getContentId(), fragment, OrderOnWayFragment.class.getName());
            } else {
                ft.show(fragment);
            }
            ft.commit();
        }
    }

    /**
     * hideOrderEvaluateFragment
     * 
     * @param activity
     */
    public static void hideOrderEvaluateFragment(BaseFragmentActivity activity) {
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            // The lookup uses the OrderOnWayFragment tag, matching the fragment that
            // goOrderEvaluateFragment adds.
            Fragment fragment = fm.findFragmentByTag(OrderOnWayFragment.class.getName());
            if (fragment != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.hide(fragment).commit();
            }
        }
    }

    /**
     * Opens the order-commit screen with no extras.
     */
    public static void goOrderCommitActivity(BaseFragmentActivity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, OrderCommitActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转提交结果页面
     * 
     * @param activity
     */
    public static void goOrderCommitResult(BaseFragmentActivity activity, int type, String orderId, String money,
                                           String prdname) {
        if (activity != null) {
            Intent intent = new Intent(activity, OrderCommitResultActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("money", money);
            // orderId is stored under "order_info" and prdname under "list_prd", so the result
            // screen must use these keys, not the parameter names.
            intent.putExtra("order_info", orderId);
            intent.putExtra("list_prd", prdname);
            activity.startActivity(intent);
        }
    }

    /**
     * 地址管理页面
     *
     * @param activity
     */
    public static void goManageReceiveAddressActivity(BaseFragmentActivity activity, ReceiveAddressDetail flag) {
        if (activity != null) {
            Intent intent = new Intent(activity, ManageReceiveAddressActivity.class);
            intent.putExtra("address", flag);
            // Request code 2 is returned to this activity's onActivityResult when the address
            // screen finishes, which is how the caller recognizes the result.
            activity.startActivityForResult(intent, 2);
        }
    }

    public static void loadWebUri() {
    }

    /**
     * 通知消息
     */
    public static void notifyMessage() {

    }

}
