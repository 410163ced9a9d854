/*
 * Serializable data holder for a share token as the server returns it, with plain getters and
 * setters. Being Serializable lets it travel in a Bundle to ShareTokenDialogFragment. Identity in
 * equals and hashCode rests on the shareToken string alone, so other fields never affect
 * comparison or hashing.
 */
package cn.drabevex.android.sharetoken;

import java.io.Serializable;
import java.util.List;

public class ShareToken implements Serializable {

    private static final long serialVersionUID = 1L;

    private String shareTokenId;

    private String shareToken;

    private String userId;

    private String title;

    /**
     * Image URLs; the dialog shows only the first, and hides its image when this is null or empty.
     */
    private List<String> img;

    private String type;

    private String action;

    private String args;

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getShareTokenId() {
        return shareTokenId;
    }

    public String getShareToken() {
        return shareToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public String getArgs() {
        return args;
    }

    public void setShareTokenId(String shareTokenId) {
        this.shareTokenId = shareTokenId;
    }

    public void setShareToken(String shareToken) {
        this.shareToken = shareToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setArgs(String args) {
        this.args = args;
    }

    /**
     * Hashes only shareToken, matching equals: a null token gives 31, otherwise 31 plus the
     * string's hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((shareToken == null) ? 0 : shareToken.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ShareToken other = (ShareToken) obj;
        // Two instances with the same shareToken string are equal even if title, images or target
        // differ; two null tokens are equal too.
        if (shareToken == null) {
            if (other.shareToken != null)
                return false;
        } else if (!shareToken.equals(other.shareToken))
            return false;
        return true;
    }
}
