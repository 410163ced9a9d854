package cn.drabevex.android.user;

import java.io.Serializable;

/**
 * The logged-in user as the user endpoints send it; the app's own bean (R.string.user_bean)
 * extends it. userId and token authorize the user's requests.
 */
public class UserBase implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userId;
    private String token;
    private String nickName;
    private String avatar;
    private String signature;
    private String phone;
    private String masterId;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }

    public String getPhone() {
        return phone;
    }

    public String getMasterId() {
        return masterId;
    }
}
