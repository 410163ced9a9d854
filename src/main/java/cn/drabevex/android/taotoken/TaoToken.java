/*
 * Serializable holder for a generated token and its links, keyed by originalUrl. equals and
 * hashCode look at that field only, so two tokens for the same original URL are equal whatever
 * their other fields hold.
 */
package cn.drabevex.android.taotoken;

import java.io.Serializable;

public class TaoToken implements Serializable {

    private static final long serialVersionUID = 1L;

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getTbSpuId() {
        return tbSpuId;
    }

    public void setTbSpuId(String tbSpuId) {
        this.tbSpuId = tbSpuId;
    }

    public String getTokenContent() {
        return tokenContent;
    }

    public void setTokenContent(String tokenContent) {
        this.tokenContent = tokenContent;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TaoToken taoToken = (TaoToken) o;
        // Null-safe: two null originalUrls count as equal.
        return originalUrl != null ? originalUrl.equals(taoToken.originalUrl) : taoToken.originalUrl == null;
    }

    @Override
    public int hashCode() {
        // 0 for a null originalUrl, matching equals.
        return originalUrl != null ? originalUrl.hashCode() : 0;
    }

    private String originalUrl;
    private String tbSpuId;
    private String tokenContent;
    private String shortUrl;
}
