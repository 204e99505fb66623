/*
 * Handles the login reply for LoginActivity. On flag 1 it stores a user built from the first app
 * entry into UserSession, shows a toast and routes onward by skipFlag. Flags 2, 3 and 4 each only
 * show a toast. Any other flag, a null map or null data does nothing.
 */
package com.evriTia.activity;

import android.content.Intent;

import com.evriTia.mz.util.ActivityJumper;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;
import com.evriTia.mz.util.ParamBean;
import com.evriTia.mz.util.UserSession;

import java.util.HashMap;

import org.json.JSONObject;

final class LoginResultListener implements MapCallback {
    final LoginActivity loginActivity;

    LoginResultListener(LoginActivity loginactivity) {
        loginActivity = loginactivity;
    }

    public void onResult(HashMap hashmap) {
        try {
            if (hashmap != null) {
                JSONObject jsonobject = (JSONObject) hashmap.get("data");
                if (jsonobject != null) {
                    String flag = JsonUtil.getString(jsonobject, "flag");
                    if (flag.equals("1")) {
                        // Only the first element of the app array is read. Its username becomes
                        // the title, phoneno becomes the card number, and the phone field takes
                        // loginActivity.pendingName.
                        JSONObject jsonobject1 = JsonUtil.getObjectAt(JsonUtil.getArray(jsonobject, "app"), 0);
                        ParamBean parambean = new ParamBean();
                        parambean.setTitle(JsonUtil.getString(jsonobject1, "username"));
                        parambean.setCardNo(JsonUtil.getString(jsonobject1, "phoneno"));
                        parambean.setPhone(loginActivity.pendingName);
                        // The user is saved before routing, so the next screen already sees a
                        // current user; the card-number checks in CardCollectionClickListener and
                        // LogoutClickListener read the value set here.
                        UserSession.saveUser(parambean);
                        loginActivity.showToast("\u767B\u9646\u6210\u529F\uFF01");
                        // The value cardcollection_login comes from CardCollectionClickListener;
                        // on a match, CardCollectionActivity opens with true as the third
                        // argument.
                        if (loginActivity.skipFlag.equals("cardcollection_login")) {
                            Intent intent = new Intent(loginActivity, CardCollectionActivity.class);
                            ActivityJumper.openActivity(loginActivity, intent, true);
                        } else if (loginActivity.skipFlag.equals("cardbind_login")) {
                            // For cardbind_login the login screen does not navigate; it returns
                            // result code 34 to its caller and closes.
                            loginActivity.setResult(34);
                            loginActivity.exitActivity();
                        } else if (loginActivity.skipFlag.equals("cardbindLogin_login")) {
                            Intent intent = new Intent(loginActivity, CardBindActivity.class);
                            ActivityJumper.openActivityWithExtras(loginActivity, intent, new String[]{"skip_flag"}, new String[]{"main_cardbind"}, true);
                        } else if (loginActivity.skipFlag.equals("recommend_login")) {
                            Intent intent = new Intent(loginActivity, RecommendActivity.class);
                            ActivityJumper.openActivity(loginActivity, intent, true);
                        } else {
                            // Unmatched flags, such as login_to_login from LogoutClickListener,
                            // just close the screen.
                            loginActivity.exitActivity();
                        }
                    } else if ("2".equals(flag)) {
                        loginActivity.showToast("\u4F20\u9012\u53C2\u6570\u5931\u8D25\uFF01");
                    } else if (flag.equals("3")) {
                        loginActivity.showToast("\u7528\u6237\u540D\u5BC6\u7801\u4E0D\u5339\u914D!");
                    } else if (flag.equals("4")) {
                        loginActivity.showToast("\u8D26\u6237\u5DF2\u51BB\u7ED3!");
                    }
                }
            }
        } catch (Exception exception) {
            // malformed responses are ignored
        }
    }
}
