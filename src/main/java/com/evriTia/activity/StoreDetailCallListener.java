/*
 * Opens the phone dialer for the phone number of the store shown in StoreDetailActivity, even when
 * the number is stored with separators or several numbers share one string. It first tries the
 * whole string with ordinary spaces removed. If that fails, it checks for one separator at a time,
 * in a fixed order, and dials only the first part, except for two range-style separators whose two
 * parts are joined. A number that still fails UserSession.isValidPhone shows an error toast.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evriTia.mz.util.UserSession;

final class StoreDetailCallListener implements View.OnClickListener{
    
    /** 所属对象 */
    final StoreDetailActivity parent;
    
    StoreDetailCallListener(StoreDetailActivity parent) {
        this.parent = parent;
    }
    
    @Override
    public final void onClick(View v) {
        // All parsing sits inside one try, so an unexpected exception ends the click with no dial
        // and no toast, and the exception is only printed.
        try {
            // A null or empty number does nothing.
            if (parent.phoneNo != null && !"".equals(parent.phoneNo)) {
                // Only ordinary spaces are removed, so "0755 1234 5678" becomes "075512345678";
                // full-width spaces and other separators stay in place.
                String trimmedNo = parent.phoneNo.replace(" ", "").trim();
                if(UserSession.isValidPhone(trimmedNo)){
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + trimmedNo));// $NON-NLS-1$
                    parent.startActivity(callIntent);
                } else if(parent.phoneNo.contains("、")){
                    String[] phoneNo = parent.phoneNo.split("、");
                    if(UserSession.isValidPhone(phoneNo[0])){
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo[0]));// $NON-NLS-1$
                        parent.startActivity(callIntent);
                    } else {
                        parent.showToast("电话号码错误！");
                    }
                } else if(parent.phoneNo.contains(",")){
                    String[] phoneNo = parent.phoneNo.split(",");
                    if(UserSession.isValidPhone(phoneNo[0])){
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo[0]));// $NON-NLS-1$
                        parent.startActivity(callIntent);
                    } else {
                        parent.showToast("电话号码错误！");
                    }
                }else if(parent.phoneNo.contains("，")){
                    String[] phoneNo = parent.phoneNo.split("，");
                    if(UserSession.isValidPhone(phoneNo[0])){
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo[0]));// $NON-NLS-1$
                        parent.startActivity(callIntent);
                    } else {
                        parent.showToast("电话号码错误！");
                    }
                } else if(parent.phoneNo.contains(" ")){
                    String[] phoneNo = parent.phoneNo.split(" ");
                    if(UserSession.isValidPhone(phoneNo[0])){
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo[0]));// $NON-NLS-1$
                        parent.startActivity(callIntent);
                    } else {
                        parent.showToast("电话号码错误！");
                    }
                } else if(parent.phoneNo.contains("　")){
                    String[] phoneNo = parent.phoneNo.split("　");
                    if(UserSession.isValidPhone(phoneNo[0])){
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo[0]));// $NON-NLS-1$
                        parent.startActivity(callIntent);
                    } else {
                        parent.showToast("电话号码错误！");
                    }
                } else if(parent.phoneNo.contains("/")){
                    String[] phoneNo = parent.phoneNo.split("/");
                    if(UserSession.isValidPhone(phoneNo[0])){
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo[0]));// $NON-NLS-1$
                        parent.startActivity(callIntent);
                    } else {
                        parent.showToast("电话号码错误！");
                    }
                } else if(parent.phoneNo.contains("\\")){
                    // split takes a regular expression, so the backslash and the pipe are escaped
                    // here; the other separators have no special meaning in a regex.
                    String[] phoneNo = parent.phoneNo.split("\\\\");
                    if(UserSession.isValidPhone(phoneNo[0])){
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo[0]));// $NON-NLS-1$
                        parent.startActivity(callIntent);
                    } else {
                        parent.showToast("电话号码错误！");
                    }
                } else if(parent.phoneNo.contains("|")){
                    String[] phoneNo = parent.phoneNo.split("\\|");
                    if(UserSession.isValidPhone(phoneNo[0])){
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo[0]));// $NON-NLS-1$
                        parent.startActivity(callIntent);
                    } else {
                        parent.showToast("电话号码错误！");
                    }
                } else if(parent.phoneNo.contains(";")){
                    String[] phoneNo = parent.phoneNo.split(";");
                    if(UserSession.isValidPhone(phoneNo[0])){
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo[0]));// $NON-NLS-1$
                        parent.startActivity(callIntent);
                    } else {
                        parent.showToast("电话号码错误！");
                    }
                } else if(parent.phoneNo.contains("；")){
                    String[] phoneNo = parent.phoneNo.split("；");
                    if(UserSession.isValidPhone(phoneNo[0])){
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo[0]));// $NON-NLS-1$
                        parent.startActivity(callIntent);
                    } else {
                        parent.showToast("电话号码错误！");
                    }
                } else if(parent.phoneNo.contains("~")){
                    String[] phoneNo = parent.phoneNo.split("~");
                    // An empty second part, as in "0755~~1234", dials nothing and shows no toast.
                    if(phoneNo[1] != null && !phoneNo[1].equals("")){
                        if(UserSession.isValidPhone(phoneNo[0] + phoneNo[1])){
                            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo[0] + phoneNo[1]));// $NON-NLS-1$
                            parent.startActivity(callIntent);
                        } else {
                            parent.showToast("电话号码错误！");
                        }
                    }
                } else if(parent.phoneNo.contains("－")){
                    String[] phoneNo = parent.phoneNo.split("－");
                    if(phoneNo[1] != null && !phoneNo[1].equals("")){
                        if(UserSession.isValidPhone(phoneNo[0] + phoneNo[1])){
                            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo[0] + phoneNo[1]));// $NON-NLS-1$
                            parent.startActivity(callIntent);
                        } else {
                            parent.showToast("电话号码错误！");
                        }
                    }
                } else {
                    // With no separator found, only strings shorter than 14 characters are tried;
                    // longer ones get the error toast at once.
                    if (parent.phoneNo.length() < 14) {
                        // 只保留数字字符
                        String phoneNo = "";
                        // Each character is kept only if Integer.parseInt accepts it as a single
                        // digit, so "(0755)1234" becomes "07551234". Any other character throws
                        // and is skipped after its exception is printed.
                        for (int i = 0; i < parent.phoneNo.length(); i++) {
                            char charP = parent.phoneNo.charAt(i);
                            try {
                                int ints = Integer.parseInt(String.valueOf(charP));
                                if (ints >= 0 && ints <= 9) {
                                    phoneNo += charP;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // A string with no digits yields an empty number, which is still passed to
                        // isValidPhone.
                        if(UserSession.isValidPhone(phoneNo)){
                            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));// $NON-NLS-1$
                            parent.startActivity(callIntent);
                        } else {
                            parent.showToast("电话号码错误！");
                        }
                    } else {
                        parent.showToast("电话号码错误！");
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
