/*
 * Handles the password login reply. On flag "1" it saves the user from the first "app" entry,
 * optionally remembers the credentials, and navigates according to the activity's skipFlag. Flags
 * "2", "3" and "4" only show a toast. Any exception raised while reading the reply is swallowed
 * and leaves the screen unchanged.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

import org.json.JSONObject;

import com.evriTia.mz.util.ActivityJumper;
import com.evriTia.mz.util.CryptoUtils;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;
import com.evriTia.mz.util.ParamBean;
import com.evriTia.mz.util.UserSession;

final class LoginResultCallback implements MapCallback {
    final LoginActivity activity;
    /**
     * The username and password typed when the request was made, kept for the remember-me step.
     */
    private final String username;
    private final String password;

    LoginResultCallback(LoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void onResult(HashMap result) {
        try {
            if (result != null) {
                JSONObject data = (JSONObject) result
                        .get("data");
                if (data != null) {
                    String flag = JsonUtil.getString(data,
                            "flag");
                    // Any flag value other than "1" to "4" produces no visible reaction.
                    if (flag.equals("1")) {
                        JSONObject app = JsonUtil
                                .getObjectAt(JsonUtil.getArray(data, "app"), 0);
                        // ParamBean fields are filled crosswise: title gets the server username,
                        // cardNo the server phone number, and phone the activity's pendingName.
                        // Readers of the saved user must use these same setter slots.
                        ParamBean paramBean = new ParamBean();
                        paramBean.setTitle(JsonUtil.getString(
                                app, "username"));
                        paramBean.setCardNo(JsonUtil.getString(
                                app, "phoneno"));
                        paramBean.setPhone(this.activity.pendingName);
                        UserSession.saveUser(paramBean);
                        this.activity.showToast("登录成功！");
                        // With the remember box checked, the plain username and the password
                        // encrypted by CryptoUtils.desEncrypt under LoginActivity.DES_KEY go to
                        // the session preferences. commit writes them synchronously before
                        // navigation starts.
                        if (this.activity.rememberCheck.isChecked()) {
                            SharedPreferences preferences = UserSession
                                    .getPreferences(this.activity);
                            SharedPreferences.Editor editor = preferences
                                    .edit();
                            editor.putString("username", this.username);
                            editor.putString("password",
                                    CryptoUtils.desEncrypt(this.password,
                                            LoginActivity.DES_KEY));
                            editor.commit();
                        }
                        // Example: skipFlag "cardbind_login" returns result code 34 to the caller
                        // and closes the screen. "cardcollection_login" and "recommend_login" open
                        // their screens, and "cardbindLogin_login" opens CardBindActivity with
                        // skip_flag "main_cardbind". Any other flag just closes.
                        if (this.activity.skipFlag.equals("cardcollection_login")) {
                            ActivityJumper.openActivity(this.activity,
                                    new Intent(this.activity, CardCollectionActivity.class),
                                    true);
                        } else if (this.activity.skipFlag.equals("cardbind_login")) {
                            this.activity.setResult(34);
                            this.activity.exitActivity();
                        } else if (this.activity.skipFlag.equals("cardbindLogin_login")) {
                            ActivityJumper.openActivityWithExtras(
                                    this.activity,
                                    new Intent(this.activity, CardBindActivity.class),
                                    new String[] {
                                    "skip_flag"
                            }, new String[] {
                                    "main_cardbind"
                            }, true);
                        } else if (this.activity.skipFlag.equals("recommend_login")) {
                            ActivityJumper.openActivity(this.activity,
                                    new Intent(this.activity, RecommendActivity.class),
                                    true);
                        } else {
                            this.activity.exitActivity();
                        }
                    } else if ("2".equals(flag)) {
                        this.activity.showToast("传递参数失败！");
                    } else if (flag.equals("3")) {
                        this.activity.showToast("用户名密码不匹配!");
                    } else if (flag.equals("4")) {
                        this.activity.showToast("账户已冻结!");
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
